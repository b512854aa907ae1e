package app.ui;

public interface OnStateChangedListener {
    /**
     * Single-method callback that receives the DriveFragment as its argument.
     */
    void onStateChanged(DriveFragment driveFragment);
}
