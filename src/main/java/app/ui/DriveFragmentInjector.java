/*
 * A component implementing this supplies a DriveFragment's dependencies through inject.
 */
package app.ui;

public interface DriveFragmentInjector {
    void inject(DriveFragment driveFragment);
}
