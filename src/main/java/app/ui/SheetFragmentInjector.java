package app.ui;

public interface SheetFragmentInjector {

    /**
     * SheetFragmentBase casts its generated component to this and calls it once to inject.
     */
    void inject(SheetFragment fragment);
}
