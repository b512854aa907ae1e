/*
 * Expandable titled group of tone ItemDetails, visible by default and collapsed at first.
 */
package app.model;

import java.util.ArrayList;

public final class ToneGroup {

    public String title;
    public ArrayList<ItemDetails> tones;
    public boolean expanded;

    public boolean visible  = true;

}
