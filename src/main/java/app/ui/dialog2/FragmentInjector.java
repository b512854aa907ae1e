package app.ui.dialog2;

/**
 * InjectableFragmentBase casts its generated component to this to inject AddLockGroupDialog.
 */
public interface FragmentInjector {
    void inject(AddLockGroupDialog fragment);
}
