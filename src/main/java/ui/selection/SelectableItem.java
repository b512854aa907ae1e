package ui.selection;

/**
 * An item that can be picked in a selection list: a stable id for matching and a description for display.
 */
public interface SelectableItem {
    Object getGroupId();

    Object getDescription();
}
