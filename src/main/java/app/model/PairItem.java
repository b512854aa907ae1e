/*
 * Plain mutable pair of label and value strings.
 */
package app.model;

public class PairItem {
    public String label, value;
}
