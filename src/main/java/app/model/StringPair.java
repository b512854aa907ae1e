/*
 * Plain label and value text pair, both starting as empty text.
 */
package app.model;

public final class StringPair {
    public String label = "";
    public String value = "";

}
