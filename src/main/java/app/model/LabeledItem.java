/*
 * Base for items that expose a display label; AppGroup and NotificationRecord implement it.
 */
package app.model;

public abstract class LabeledItem {
    public abstract String getLabel();
}
