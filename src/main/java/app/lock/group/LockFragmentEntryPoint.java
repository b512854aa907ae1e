/*
 * Declares the component method that injects the group lock fragment.
 */
package app.lock.group;

public interface LockFragmentEntryPoint {
    void injectLockFragment(GroupLockFragment groupLockFragment);
}
