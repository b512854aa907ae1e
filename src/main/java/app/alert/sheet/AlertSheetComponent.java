/*
 * Injection interface that AlertSheetBase.injectMembers casts its component to before calling
 * inject.
 */
package app.alert.sheet;

public interface AlertSheetComponent {
    void inject(AlertBottomSheet alertBottomSheet);
}
