/*
 * Plain mutable pair of key and value strings.
 */
package app.model;

public class TextPair {

    public String key, value;
}
