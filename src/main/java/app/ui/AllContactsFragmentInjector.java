package app.ui;

/**
 * Called with the fragment in which the selection happened.
 */
public interface AllContactsFragmentInjector {
    public void inject(AllContactsFragment fragment);

}
