/*
 * Declares the component method that injects the lock group fragment.
 */
package app.lock.group;

public interface LockGroupFragmentEntryPoint {
    void injectLockFragment(LockGroupFragment lockGroupFragment);
}
