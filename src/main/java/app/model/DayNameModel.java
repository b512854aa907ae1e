package app.model;

/**
 * One weekday in the day picker: its Calendar day-of-week constant, its short name and whether it
 * is picked. Two models are the same day when their dayId matches, whatever their selection.
 */
public final class DayNameModel {
    public final int dayId;
    public final String dayText;
    public boolean isSelected;

    public DayNameModel(int dayId, String dayText, boolean isSelected) {
        this.dayId = dayId;
        this.dayText = dayText;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DayNameModel && ((DayNameModel) o).dayId == dayId;
    }

    @Override
    public int hashCode() {
        return dayId;
    }
}
