package app.ui;

public interface OnEventListener {
    /**
     * Single-method callback that receives a BaseFragment as its argument.
     */
    void onEvent(BaseFragment fragment);
}
