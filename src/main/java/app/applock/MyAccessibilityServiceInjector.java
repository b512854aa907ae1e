/*
 * Injection entry point taking a MyAccessibilityService whose members it fills.
 */
package app.applock;

import landatro.device.manager.applock.MyAccessibilityService;

public interface MyAccessibilityServiceInjector {

    void injectService(MyAccessibilityService service);
}
