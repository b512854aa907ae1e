package app.ui;

public interface OnSelectedListener {
    /**
     * Single-method callback that receives the ScreenTimeFragment as its argument.
     */
    void onSelected(ScreenTimeFragment screenTimeFragment);
}
