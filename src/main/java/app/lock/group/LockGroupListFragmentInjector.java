package app.lock.group;

/**
 * Listed in the fragment component (ManagerBindings). No class injects through it, so it declares no method.
 */
public interface LockGroupListFragmentInjector {
}
