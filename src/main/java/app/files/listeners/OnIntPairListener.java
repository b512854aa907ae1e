package app.files.listeners;

/**
 * Receives a pair of ints, e.g. progress as (current index, last index).
 */
public interface OnIntPairListener {
    void onRangeChanged(int first, int second);
}
