package app.shared.core.model;

/**
 * An alarm tone the user can pick: its name, its uri and whether it is a file from the phone.
 */
public final class Tone {
    public final String title;
    public final String uri;
    public final boolean fromPhone;

    public Tone(String title, String uri, boolean fromPhone) {
        this.title = title;
        this.uri = uri;
        this.fromPhone = fromPhone;
    }
}
