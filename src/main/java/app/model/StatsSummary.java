/*
 * Plain holder for a titled group of attachments and their totals.
 */
package app.model;

import java.util.ArrayList;

public class StatsSummary {
    public String title;
    public int count;
    public double percentage;
    public double totalSize;
    public ArrayList<AttachmentItem> items;
}
