/*
 * Holder for an optional numeric id with title and description text.
 */
package app.model;

public final class IdTextItem {

    public Integer id;
    public String title;
    public String desc;
}
