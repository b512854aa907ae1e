/*
 * Declares one abstract type that joins the injector interfaces for the app's fragments, dialogs
 * and sheets with Hilt's fragment entry point and GeneratedComponent. Alongside the injectors it
 * lists callback and listener types, CleanerFragmentCallback, ItemChoiceListener,
 * PageReadyListener and AlertSheetComponent, whose abstract methods the concrete subclass must
 * implement as well. It has no body, so every binding is left to that subclass. Through
 * DefaultViewModelFactories.FragmentEntryPoint the type carries the hook Hilt reads to build
 * view-model factories for fragments.
 */
package app.injection;

import app.applock.login.ChoosePasswordTypeInjector;
import app.applock.login.ConfirmDialogFragmentInjector;
import app.applock.login.ConfirmPatternFragmentInjector;
import app.applock.login.FingerprintToggleFragmentInjector;
import app.applock.login.InfoDialogFragmentInjector;
import app.ui.sheet2.PermissionSheetInjector;
import app.ui.sheet2.PurchaseSheetInjector;
import app.sheets.SheetInjector;
import app.ui.dialog2.DurationDialogInjector;
import app.dialogs.FragmentInjector;
import app.ui.dialog2.WeekdayPickerDialogInjector;
import app.filemanager.fragments.FileListFragmentInjector;
import app.filemanager.fragments.ListFragmentInjector;
import app.ui.ContactsFragmentInjector;
import app.ui.AppUnlockInsightFragmentInjector;
import app.ui.AppStatsFragmentInjector;
import app.ui.LeastUsedAppsFragmentInjector;
import app.ui.AppsStatsChildFragmentInjector;
import app.ui.AppsFragmentInjector;
import app.ui.AppsActivityFragmentInjector;
import app.ui.BaseFragmentInjector;
import app.ui.CameraInfoFragmentInjector;
import app.ui.CleanerFragmentCallback;
import app.ui.JunkCleanerFragmentInjector;
import app.ui.FileBrowserFragmentInjector;
import app.ui.AppListFragmentInjector;
import app.ui.DriveFragmentInjector;
import app.ui.DisabledAppsFragmentInjector;
import app.ui.HideAppsFragmentInjector;
import app.ui.UserAppsFragmentInjector;
import app.ui.NoPhoneContactsFragmentInjector;
import app.ui.ItemChoiceListener;
import app.ui.AllContactsFragmentInjector;
import app.ui.SystemAppsFragmentInjector;
import app.ui.ScreenTimeFragmentInjector;
import app.ui.DuplicateFilesFragmentInjector;
import app.ui.SheetFragmentInjector;
import app.ui.PageReadyListener;
import app.alert.sheet.AlertSheetComponent;
import app.lock.group.LockGroupFragmentInjector;
import app.lock.group.LockGroupListFragmentInjector;
import app.files.coroutines.FilesInjector;
import app.inject.drawer.NavigationDrawerInjector;
import app.ui.home.HomeFragmentInjector;
import app.tools.antitheft.ToolsFragmentInjector;
import app.settings.ui.SettingsFragmentInjector;
import app.storage.ui.StorageFragmentInjector;

/**
 * Append a new fragment or dialog injector to this list to wire it in, since the order of an
 * implements clause has no effect. Interfaces that declare identical method signatures share one
 * implementation in the subclass, and clashing return types stop compilation. Dropping an
 * interface makes any cast of the component to it throw ClassCastException. FragmentInjector here
 * is the one from app.dialogs, and CleanerFragmentCallback, ItemChoiceListener and
 * PageReadyListener are implemented by the component itself, not by a fragment.
 */
public abstract class ManagerBindings implements ChoosePasswordTypeInjector, ConfirmDialogFragmentInjector,
        ConfirmPatternFragmentInjector, FingerprintToggleFragmentInjector, InfoDialogFragmentInjector, PermissionSheetInjector,
        PurchaseSheetInjector, SheetInjector, DurationDialogInjector, FragmentInjector, WeekdayPickerDialogInjector,
        FileListFragmentInjector, ListFragmentInjector, ContactsFragmentInjector, AppUnlockInsightFragmentInjector, AppStatsFragmentInjector,
        LeastUsedAppsFragmentInjector, AppsStatsChildFragmentInjector, AppsFragmentInjector, AppsActivityFragmentInjector, BaseFragmentInjector,
        CameraInfoFragmentInjector, CleanerFragmentCallback, JunkCleanerFragmentInjector, FileBrowserFragmentInjector, AppListFragmentInjector,
        DriveFragmentInjector, DisabledAppsFragmentInjector, HideAppsFragmentInjector, UserAppsFragmentInjector,
        NoPhoneContactsFragmentInjector, ItemChoiceListener, AllContactsFragmentInjector, SystemAppsFragmentInjector, ScreenTimeFragmentInjector,
        DuplicateFilesFragmentInjector, SheetFragmentInjector, PageReadyListener, AlertSheetComponent, LockGroupFragmentInjector,
        LockGroupListFragmentInjector, FilesInjector, NavigationDrawerInjector, HomeFragmentInjector,
        ToolsFragmentInjector, SettingsFragmentInjector, StorageFragmentInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
