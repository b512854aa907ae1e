/*
 * Declares one abstract type that joins the application's injector interfaces from the async task,
 * app-lock, file manager, password backup, focus, hardware test, launcher and other UI packages
 * with three Hilt framework interfaces. It has no body, so every abstract method inherited from
 * those interfaces is left for a concrete subclass to implement. That subclass alone decides how
 * each injected class receives its dependencies. Through
 * DefaultViewModelFactories.ActivityEntryPoint the type also carries the hook Hilt reads to build
 * view-model factories for activities. Through
 * FragmentComponentManager.FragmentComponentBuilderEntryPoint it exposes the builder for
 * fragment-level components, and GeneratedComponent marks it as a Hilt component type.
 */
package app.injection;

import app.async.tasks.AccountSelectionInjector;
import app.async.tasks.AdminAppsInjector;
import app.async.tasks.AdvanceLockInjector;
import app.async.tasks.AppAdsInjector;
import app.async.tasks.AppCategoryInjector;
import app.async.tasks.AppCategoryListInjector;
import app.async.tasks.AppPermissionInjector;
import app.async.tasks.AppStatsInjector;
import app.async.tasks.ApplicationFolderInjector;
import app.async.tasks.ApplicationSubFolderInjector;
import app.async.tasks.BaseActivityInjector;
import app.async.tasks.ContactListInjector;
import app.async.tasks.ContactManagementInjector;
import app.async.tasks.ContactsImportExportInjector;
import app.async.tasks.CustomizeDashboardInjector;
import app.async.tasks.DeveloperSupportInjector;
import app.async.tasks.DeviceDetailsInjector;
import app.async.tasks.DeviceStorageAnalyzerInjector;
import app.async.tasks.DuplicateContactsInjector;
import app.async.tasks.DuplicateFileInjector;
import app.async.tasks.DuplicateTypeOptionInjector;
import app.async.tasks.ExportContactsInjector;
import app.async.tasks.ExtractVcfInjector;
import app.async.tasks.FaqInjector;
import app.async.tasks.FacebookMediaFilesInjector;
import app.async.tasks.FileLogsInjector;
import app.async.tasks.FileLogsOptimizedInjector;
import app.async.tasks.FileManagerInjector;
import app.async.tasks.GalleryInjector;
import app.async.tasks.HideAppsInjector;
import app.async.tasks.ImageViewerInjector;
import app.async.tasks.InformativeInjector;
import app.async.tasks.JunkFilesInjector;
import app.async.tasks.LockedAppListInjector;
import app.async.tasks.MainActivityInjector;
import app.async.tasks.MaliciousAppsInjector;
import app.async.tasks.MyDeviceInjector;
import app.async.tasks.NewFilesInjector;
import app.async.tasks.NotificationInjector;
import app.async.tasks.OptionInjector;
import app.async.tasks.PermissionSecurityInjector;
import app.async.tasks.PrivacyInjector;
import app.async.tasks.PrivateCameraInjector;
import app.async.tasks.PrivateNotificationInjector;
import app.async.tasks.ReferralInjector;
import app.async.tasks.SelectSchedulesInjector;
import app.async.tasks.SensorDetailsInjector;
import app.async.tasks.SideLinedAppsInjector;
import app.async.tasks.SpecificAccountInjector;
import app.async.tasks.SpecificAppPermissionInjector;
import app.async.tasks.SpecificAppsInjector;
import app.async.tasks.SplashInjector;
import app.async.tasks.SuspiciousAppsInjector;
import app.async.tasks.TabHostInjector;
import app.async.tasks.TranslationHelpInjector;
import app.async.tasks.TranslationProfileInjector;
import app.async.tasks.UnusedContactInjector;
import app.async.tasks.VaultInjector;
import app.async.tasks.VaultLockedGalleryInjector;
import app.async.tasks.VaultShareFileLockInjector;
import app.async.tasks.VideoPlayerInjector;
import app.async.tasks.WebViewInjector;
import app.async.tasks.WhatsSpecificCategoryInjector;
import app.async.tasks.WhatsappMediaInjector;
import app.applock.CreatePasswordInjector;
import app.applock.ForgotPasswordInjector;
import app.applock.VerifyPasswordInjector;
import app.filemanager.FileBrowserInjector;
import app.filemanager.FileViewerInjector;
import app.filemanager.AdvanceSearchInjector;
import app.filemanager.AdvancedSearchedDataInjector;
import app.filemanager.activities.CategoryFilesInjector;
import app.filemanager.MediaFolderInjector;
import app.passmanager.backup.AddPasswordInjector;
import app.passmanager.backup.BasePasswordInjector;
import app.passmanager.backup.PasswordSettingsInjector;
import app.passmanager.backup.PasswordsInjector;
import app.draderia.ui.DradeRiaInjector;
import app.melrarel.ui.MelraRelInjector;
import app.antitheft.ui.AntiTheftInjector;
import app.appinfo.ui.AppInfoInjector;
import app.lock.group.LockGroupEditInjector;
import app.lock.group.LockGroupInjector;
import app.ui.backup.BackupAppsInjector;
import app.ui.bluetooth.BluetoothInjector;
import app.inject.earproximity.EarProximityInjector;
import app.inject.earspeaker.EarSpeakerInjector;
import app.inject.fingerprint.FingerPrintInjector;
import app.inject.flashlight.FlashlightTestInjector;
import app.focus.ui.AppsGroupInjector;
import app.focus.ui.CreateScheduleInjector;
import app.focus.ui.FocusModeInjector;
import app.ui.hardware.HardwareTestInjector;
import app.drive.download.ImportDriveContactsInjector;
import app.launcher.ui.LauncherInjector;
import app.loudspeaker.base.LoudSpeakerComponent;
import app.microphone.ui.MicrophoneTestInjector;
import app.paused.dialog.PausedAppComponent;
import app.quamelia.ui.QuameLiaInjector;
import app.milarel.ui.MilaRelModeInjector;
import app.limit.dialog.AppUsageLimitInjector;
import app.ui.vibrate.VibrateTestInjector;
import app.ui.touch.TouchTestInjector;
import app.ui.display.DisplayTestInjector;
import app.ui.volume.VolumeDownInjector;
import app.ui.volume.VolumeUpInjector;
import app.ui.walkthrough.WalkthroughInjector;

/**
 * To wire in a new class, import its injector interface and append it to this list; Java ignores
 * the order of an implements clause, so position carries no meaning. If two listed interfaces
 * declare a method with the same name and parameters, one implementation in the subclass satisfies
 * both, but return types that cannot be reconciled make the type fail to compile. Removing an
 * interface drops its methods from the component's type, so code that casts the component to it
 * then throws ClassCastException at run time. AntiTheftInjector here comes from app.antitheft.ui,
 * while ConfigBindings uses the one in app.service; the two simple names cannot both be imported
 * into one file.
 */
public abstract class AppEntryPoints implements AccountSelectionInjector, AdminAppsInjector, AdvanceLockInjector,
        AppAdsInjector, AppCategoryInjector, AppCategoryListInjector, AppPermissionInjector, AppStatsInjector,
        ApplicationFolderInjector, ApplicationSubFolderInjector, BaseActivityInjector, ContactListInjector,
        ContactManagementInjector, ContactsImportExportInjector, CustomizeDashboardInjector,
        DeveloperSupportInjector, DeviceDetailsInjector, DeviceStorageAnalyzerInjector, DuplicateContactsInjector,
        DuplicateFileInjector, DuplicateTypeOptionInjector, ExportContactsInjector, ExtractVcfInjector, FaqInjector,
        FacebookMediaFilesInjector, FileLogsInjector, FileLogsOptimizedInjector, FileManagerInjector, GalleryInjector,
        HideAppsInjector, ImageViewerInjector, InformativeInjector, JunkFilesInjector,
        LockedAppListInjector, MainActivityInjector, MaliciousAppsInjector, MyDeviceInjector, NewFilesInjector,
        NotificationInjector, OptionInjector, PermissionSecurityInjector, PrivacyInjector, PrivateCameraInjector,
        PrivateNotificationInjector, ReferralInjector, SelectSchedulesInjector, SensorDetailsInjector,
        SideLinedAppsInjector, SpecificAccountInjector, SpecificAppPermissionInjector, SpecificAppsInjector,
        SplashInjector, SuspiciousAppsInjector, TabHostInjector, TranslationHelpInjector,
        TranslationProfileInjector, UnusedContactInjector, VaultInjector, VaultLockedGalleryInjector,
        VaultShareFileLockInjector, VideoPlayerInjector, WebViewInjector, WhatsSpecificCategoryInjector,
        WhatsappMediaInjector, CreatePasswordInjector, ForgotPasswordInjector, VerifyPasswordInjector,
        FileBrowserInjector, FileViewerInjector, AdvanceSearchInjector, AdvancedSearchedDataInjector,
        CategoryFilesInjector, MediaFolderInjector, AddPasswordInjector, BasePasswordInjector,
        PasswordSettingsInjector, PasswordsInjector, DradeRiaInjector, MelraRelInjector, AntiTheftInjector,
        AppInfoInjector, LockGroupInjector, LockGroupEditInjector, BackupAppsInjector, BluetoothInjector,
        EarProximityInjector, EarSpeakerInjector, FingerPrintInjector, FlashlightTestInjector, AppsGroupInjector,
        CreateScheduleInjector, FocusModeInjector, HardwareTestInjector, ImportDriveContactsInjector,
        LauncherInjector, LoudSpeakerComponent, MicrophoneTestInjector, PausedAppComponent, QuameLiaInjector,
        MilaRelModeInjector, AppUsageLimitInjector, VibrateTestInjector, TouchTestInjector,
        DisplayTestInjector, VolumeDownInjector, VolumeUpInjector, WalkthroughInjector, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    
}
