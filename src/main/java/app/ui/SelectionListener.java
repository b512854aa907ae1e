package app.ui;

/**
 * A single-method callback that receives a CameraInfoFragment instance.
 */
public interface SelectionListener {
    void onSelected(CameraInfoFragment fragment);
}
