/*
 * Text entry with an enabled flag that starts true.
 */
package app.model;

public final class TextFlag {

    public String text;
    public boolean enabled = true;

    public boolean isEnabled() { return enabled; }
}
