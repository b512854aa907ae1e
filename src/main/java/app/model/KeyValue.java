/*
 * Plain mutable pair of key and value strings, both initially null.
 */
package app.model;

public class KeyValue {
    public String key, value;
}
