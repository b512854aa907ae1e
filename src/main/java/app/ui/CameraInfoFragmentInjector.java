/*
 * Declares one method, inject, that receives a CameraInfoFragment instance.
 */
package app.ui;

public interface CameraInfoFragmentInjector {
    void inject(CameraInfoFragment fragment);
}
