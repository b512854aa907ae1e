/*
 * Resolves an Android layout resource id, together with the tag on the inflated root view, into a
 * newly constructed ViewDataBinding subclass for this module. A static SparseIntArray first turns
 * each R.layout id into a dense internal id from 1 to 249. getDataBinder handles ids 1 to 50 in
 * its own switch and sends the rest, in blocks of 50 chosen by (id - 1) / 50, to getDataBinder1,
 * createFilesAndFragmentBinding, createItemBinding and createLayoutBinding. Each case accepts one
 * exact tag string of the form layout/<name>_0 and throws IllegalArgumentException for anything
 * else. Two nested tables map tag strings back to layout ids and small BR ids to property names,
 * and collectDependencies lists two further mappers.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import landatro.device.manager.pro.R;

import app.ui.binding.AddPasswordBindingImpl;
import app.ui.binding.RecyclerToolbarBinding;
import app.ui.binding.RecyclerPanelBindingImpl;
import app.ui.binding.ScreenTimeBindingImpl;
import app.ui.binding.DradeRiaBindingImpl;
import app.ui.binding.ToolbarSeekBarBinding;
import app.ui.binding.AntiListBinding;
import app.ui.binding.FenreMexSettingsBinding;
import app.ui.binding.RecyclerToolbarBinding2;
import app.ui.binding.LockGroupsBinding;
import app.ui.binding.RecyclerGuidelineBinding;
import app.ui.binding.AppsListBinding2;
import app.ui.binding.HardwareTestBindingImpl;
import app.ui.binding.RecOptionsBinding;
import app.ui.binding.ToolbarRecyclerBindingImpl;
import app.ui.binding.PlainLinearBindingImpl;
import app.ui.binding.TabRearrangeBinding;
import app.ui.binding.DuplicateFilesBinding;
import app.ui.binding.SensorBinding;
import app.ui.binding.HardwareResultBinding;
import app.ui.binding.FileSearchBinding;
import app.ui.binding.StorageInfoBinding2;
import app.ui.binding.HardwareTestBinding2;
import app.ui.binding.HardwareTestBinding4;
import app.ui.binding.ScheduleBinding;
import app.ui.binding.ScheduleEditBinding;
import app.ui.binding.EmailScreenBinding;
import app.ui.binding.LockOptionBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.HardwareScreenBinding;
import app.ui.binding.PrivacyConsentBinding;
import app.ui.binding.AlarmSettingsBinding;
import app.ui.binding.HardwareTestBinding;
import app.ui.binding.HardwareTestBinding3;
import app.ui.binding.HomeScreenBinding2;
import app.ui.binding.SearchTabsBindingImpl;
import app.ui.binding.DeviceInfoBinding;
import app.ui.binding.ToolbarRecyclerFragmentBindingImpl;
import app.ui.binding.PatternLockBindingImpl;
import app.ui.binding.BackupSettingsBinding;
import app.ui.binding.PasswordsBinding;
import app.ui.binding.GuidelineListBinding;
import app.ui.binding.CameraActivityBindingImpl;
import app.ui.binding.ReferCodeBinding;
import app.ui.binding.AppsListBinding;
import app.ui.binding.ToolbarListBinding2;
import app.ui.binding.SchedulesBinding;
import app.ui.binding.ShareDialogBinding;
import app.ui.binding.SwipeListBinding2;
import app.ui.binding.TabsViewPagerBinding;
import app.ui.binding.SplashBindingImpl;
import app.ui.binding.LockScreenBinding;
import app.ui.binding.PlayProtectBinding;
import app.ui.binding.AppUninstallBinding;
import app.ui.binding.VaultBinding2;
import app.ui.binding.OptionListBindingImpl;
import app.ui.binding.PlaceholderBinding;
import app.ui.binding.HardwareCheckBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.FingerprintResultBindingImpl;
import app.ui.binding.FingerprintBinding;
import app.ui.binding.IntroPagerBindingImpl;
import app.ui.binding.CategoryListBinding;
import app.ui.binding.ZipExtractBindingImpl;
import app.ui.binding.SelectableHeaderBinding;
import app.ui.binding.FileInfoBinding;
import app.ui.binding.AdvanceSearchBinding2;
import app.ui.binding.AppDetailsBinding;
import app.ui.binding.ContactsBindingImpl;
import app.ui.binding.AppCategoryBinding;
import app.ui.binding.TabbedMainBinding;
import app.ui.binding.SavedAppBinding;
import app.ui.binding.ConfirmDialogBindingImpl;
import app.ui.binding.TimerBinding;
import app.ui.binding.OptionsDialogBindingImpl;
import app.ui.binding.FeatureInfoBinding;
import app.ui.binding.PasswordTypeChooseBindingImpl;
import app.ui.binding.ContinueButtonBinding;
import app.ui.binding.AppDetailBinding;
import app.ui.binding.ActionButtonBinding;
import app.ui.binding.SingleRootBinding;
import app.ui.binding.LoadingButtonBindingImpl;
import app.ui.binding.FilterHeaderBinding;
import app.ui.binding.BusinessContactBinding;
import app.ui.binding.ContactItemBinding;
import app.ui.binding.StorageBrowserBinding;
import app.ui.binding.GroupNameDialogBindingImpl;
import app.ui.binding.MemoryBoostBinding;
import app.ui.binding.ExploreDialogBindingImpl;
import app.ui.binding.UsageAccessDialogBindingImpl;
import app.ui.binding.CleanerHomeBinding;
import app.ui.binding.InfoTextBindingImpl;
import app.ui.binding.ProgressMessageBinding;
import app.ui.binding.PinCodeDialogBinding;
import app.ui.binding.DaysDialogBinding;
import app.ui.binding.UsageAccessBinding;
import app.ui.binding.UsageLimitDialogBinding2;
import app.ui.binding.DuplicateContactsBinding;
import app.ui.binding.OptionsMenuBinding;
import app.ui.binding.ContactsBinding;
import app.ui.binding.FileListBinding;
import app.ui.binding.CleanerCardsBinding;
import app.ui.binding.HeadingBinding;
import app.ui.binding.OrganizeAppsBinding;
import app.ui.binding.RecentFilesBinding2;
import app.ui.binding.SearchBindingImpl;
import app.ui.binding.StorageInfoBinding;
import app.ui.binding.ClipboardListBinding;
import app.ui.binding.MediaToolbarBinding;
import app.ui.binding.FilterToggleBindingImpl;
import app.ui.binding.FolderItemBinding;
import app.ui.binding.AppInfoItemBindingImpl;
import app.ui.binding.IconOverlayBinding;
import app.ui.binding.LargeDetailsItemBindingImpl;
import app.ui.binding.ListItemBinding;
import app.ui.binding.AppListItemBinding;
import app.ui.binding.ImagePagerBinding2;
import app.ui.binding.InfoItemBinding2;
import app.ui.binding.NotificationItemBindingImpl;
import app.ui.binding.IconItemBinding;
import app.ui.binding.FileItemBinding;
import app.ui.binding.PrimaryInfoBinding;
import app.ui.binding.PrimaryInfoOverlayBindingImpl;
import app.ui.binding.UninstallToolbarBinding;
import app.ui.binding.NoteEditBindingImpl;
import app.ui.binding.UnlockSessionsBinding;
import app.ui.binding.NavHostBinding;
import app.ui.binding.PermissionsPagerBinding;
import app.ui.binding.TabPagerBinding2;
import app.ui.binding.FeaturesBinding;
import app.ui.binding.MusicPlayerBindingImpl;
import app.ui.binding.SetupAccountBinding;
import app.ui.binding.StorageGuideBinding;
import app.ui.binding.RecyclerViewBinding;
import app.ui.binding.CreatedFilesChartBindingImpl;
import app.ui.binding.CreatedFilesChartBinding;
import app.ui.binding.FileHistoryBindingImpl;
import app.ui.binding.MainListBinding;
import app.ui.binding.ChartDashboardBinding;
import app.ui.binding.DashboardBinding;
import app.ui.binding.UsageStatsBinding;
import app.ui.binding.AppSelectionBinding;
import app.ui.binding.UserProfileBinding;
import app.ui.binding.PasswordGenBinding;
import app.ui.binding.UsageStatsBinding2;
import app.ui.binding.PatternLockBinding2;
import app.ui.binding.PinLockBinding2;
import app.ui.binding.WeeklyChartBindingImpl;
import app.ui.binding.InsightBinding;
import app.ui.binding.StatsBindingImpl;
import app.ui.binding.FileCreatedBinding;
import app.ui.binding.StatsChartBinding;
import app.ui.binding.AccountSetupBinding;
import app.ui.binding.RecyclerInfoBinding;
import app.ui.binding.SavedAppsBinding;
import app.ui.binding.GridAppBinding;
import app.ui.binding.ListHeaderBinding;
import app.ui.binding.SearchHeaderBinding;
import app.ui.binding.SavedAppsBinding2;
import app.ui.binding.PhotoViewBinding;
import app.ui.binding.ImagePagerBindingImpl;
import app.ui.binding.DataUsageBinding;
import app.ui.binding.AppItemBindingImpl;
import app.ui.binding.SwitchItemBinding3;
import app.ui.binding.SwitchCardBinding;
import app.ui.binding.AppItemBinding;
import app.ui.binding.AppAlertBinding;
import app.ui.binding.FileListItemBinding;
import app.ui.binding.FileGridItemBinding;
import app.ui.binding.CardViewBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.IconTextItemBinding;
import app.ui.binding.CheckItemBinding3;
import app.ui.binding.DuplicateFilesBinding2;
import app.ui.binding.FileItemBinding2;
import app.ui.binding.IconHeadingBinding;
import app.ui.binding.ItemImageNameBinding;
import app.ui.binding.ColorLabelBinding;
import app.ui.binding.ActionTextBinding;
import app.ui.binding.AppToggleBinding;
import app.ui.binding.AppInfoItemBinding;
import app.ui.binding.EventItemBinding;
import app.ui.binding.SyncItemBinding;
import app.ui.binding.SyncImageItemBinding;
import app.ui.binding.SensorItemBinding;
import app.ui.binding.TitleTextBinding2;
import app.ui.binding.AlertAppBinding;
import app.ui.binding.LabelItemBinding;
import app.ui.binding.TitleDescBinding;
import app.ui.binding.SysCacheCardBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.BreachInfoBinding;
import app.ui.binding.ShimmerDetailBinding;
import app.ui.binding.GridItemBinding;
import app.ui.binding.AppItemBinding2;
import app.ui.binding.ClickableItemBinding;
import app.ui.binding.ImageTitleDescBinding;
import app.ui.binding.UserAccountBinding;
import app.ui.binding.PasswordCategoryBindingImpl;
import app.ui.binding.UsernameBinding;
import app.ui.binding.MaskedCardItemBinding;
import app.ui.binding.CheckBoxItemBinding;
import app.ui.binding.HeadingArrowBinding;
import app.ui.binding.RecentFilesBinding;
import app.ui.binding.ImageCardItemBinding;
import app.ui.binding.ShimmerCardBinding;
import app.ui.binding.SingleTextBinding2;
import app.ui.binding.RadioItemBinding2;
import app.ui.binding.DataBreachBinding2;
import app.ui.binding.ShimmerCardBinding2;
import app.ui.binding.CheckableCardBinding;
import app.ui.binding.ShimmerAppItemBinding;
import app.ui.binding.AppInfoBinding;
import app.ui.binding.MaterialCardItemBinding;
import app.ui.binding.IconHeadingBinding2;
import app.ui.binding.InfoItemBinding;
import app.ui.binding.ImportDataBinding;
import app.ui.binding.IconTitleBinding;
import app.ui.binding.AppStatsBinding;
import app.ui.binding.AppDialogBinding;
import app.ui.binding.PermissionDialogBinding;
import app.ui.binding.ModeSelectBinding;
import app.ui.binding.DateNavigationBinding;
import app.ui.binding.FocusModeBinding2;
import app.ui.binding.RecyclerDialogBinding;
import app.ui.binding.ToolbarBinding2;
import app.ui.binding.ContainerBinding2;
import app.ui.binding.SubscriptionPlansBinding;
import app.ui.binding.StorageUsageBinding;
import app.ui.binding.ToolbarLayoutBinding;
import app.ui.binding.ImageViewerBinding;
import app.ui.binding.MediaListBinding;
import app.ui.binding.ImageGridItemBinding;
import app.ui.binding.ImageTextBinding2;
import app.ui.binding.ImageTextBinding3;
import app.ui.binding.ImageTextBinding4;
import app.ui.binding.SettingsBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.LockScreenBinding2;
import app.ui.binding.AppDetailsItemBinding;
import app.ui.binding.SortDialogBindingImpl;
import app.ui.binding.MyBusinessBinding;
import app.ui.binding.BatteryBinding;
import app.ui.binding.TranslationSuggestionBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SavePhoneContactsBinding;
import app.ui.binding.UsageOptionsBinding;
import app.ui.binding.AddMediaBinding;
import app.ui.binding.MediaCleanBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper holds no instance fields. Its three lookup tables are static and are filled once
 * during class initialization, which the JVM completes before any method of the class can run.
 * Every successful lookup calls a binding constructor with new, so repeated calls for the same
 * view return distinct binding objects rather than a cached one.
 */
public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps up to 249. Starting at 1 keeps 0 free:
   * SparseIntArray.get returns 0 on a miss, and getDataBinder reads that as a layout this mapper
   * does not own. The gapless run lets getDataBinder pick a helper by integer division. This id is
   * resolved in getDataBinder's own first switch, to AddPasswordBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYADDPASSWORD = 1;

  /**
   * Worked block rule: (2 - 1) / 50 is 0 in integer division, and block 0 has no case in
   * getDataBinder's second switch. Every id from 1 to 50, this one included, must therefore be
   * matched by the first switch, where this one yields RecyclerToolbarBinding.
   */
  private static final int LAYOUT_ACTIVITYADVANCELOCK = 2;

  /**
   * Id 3 reaches DradeRiaBindingImpl through the first switch once the root tag equals
   * layout/activity_am_i_pawned_0.
   */
  private static final int LAYOUT_ACTIVITYAMIPAWNED = 3;

  /**
   * Id 4 (activity_anti_motion) gives (4 - 1) / 50 = 0 and resolves in the first switch to
   * ToolbarSeekBarBinding.
   */
  private static final int LAYOUT_ACTIVITYANTIMOTION = 4;

  /**
   * Id 5 (activity_anti_theft) yields AntiListBinding, and the settings layout that follows it at
   * 6 yields FenreMexSettingsBinding.
   */
  private static final int LAYOUT_ACTIVITYANTITHEFT = 5;

  private static final int LAYOUT_ACTIVITYANTITHEFTSETTINGS = 6;

  /**
   * Id 7 (activity_app_ads) yields RecyclerToolbarBinding2, while id 2 yields the unsuffixed
   * RecyclerToolbarBinding. The two must not be swapped when either case is edited.
   */
  private static final int LAYOUT_ACTIVITYAPPADS = 7;

  /**
   * Id 8 (activity_app_lock) resolves in the first switch to LockGroupsBinding.
   */
  private static final int LAYOUT_ACTIVITYAPPLOCK = 8;

  /**
   * Id 9 (activity_app_usage_limit) yields RecyclerGuidelineBinding. The similarly named
   * GuidelineListBinding belongs to id 40.
   */
  private static final int LAYOUT_ACTIVITYAPPUSAGELIMIT = 9;

  /**
   * Id 10 (activity_backup_apps) yields AppsListBinding2, whereas id 43 (activity_review_apps)
   * yields AppsListBinding.
   */
  private static final int LAYOUT_ACTIVITYBACKUPAPPS = 10;

  /**
   * Id 11 (activity_bluetooth) resolves to HardwareTestBindingImpl. The plain HardwareTestBinding
   * belongs to id 31, so the two class names must stay with their own cases.
   */
  private static final int LAYOUT_ACTIVITYBLUETOOTH = 11;

  /**
   * Id 12 (activity_contact_management) yields RecOptionsBinding in the first switch.
   */
  private static final int LAYOUT_ACTIVITYCONTACTMANAGEMENT = 12;

  /**
   * Id 13 (activity_corps_file_finder) yields ToolbarRecyclerBindingImpl. The longer
   * ToolbarRecyclerFragmentBindingImpl belongs to id 36.
   */
  private static final int LAYOUT_ACTIVITYCORPSFILEFINDER = 13;

  /**
   * Id 14 (activity_custom_pie_chart) yields PlainLinearBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMPIECHART = 14;

  /**
   * Id 15 (activity_customize_dashboard) yields TabRearrangeBinding.
   */
  private static final int LAYOUT_ACTIVITYCUSTOMIZEDASHBOARD = 15;

  /**
   * Id 16 (activity_duplicate_file) yields DuplicateFilesBinding. DuplicateFilesBinding2, at id
   * 172, is served by createItemBinding instead.
   */
  private static final int LAYOUT_ACTIVITYDUPLICATEFILE = 16;

  /**
   * Id 17 yields SensorBinding and id 18 right after it yields HardwareResultBinding. Both stay in
   * the first switch, since (18 - 1) / 50 is still 0.
   */
  private static final int LAYOUT_ACTIVITYEARPROXIMITY = 17;

  private static final int LAYOUT_ACTIVITYEARSPEAKER = 18;

  /**
   * Id 19 (activity_file_finder) yields FileSearchBinding.
   */
  private static final int LAYOUT_ACTIVITYFILEFINDER = 19;

  /**
   * Id 20 (activity_file_manager) yields StorageInfoBinding2. The unsuffixed StorageInfoBinding
   * belongs to id 105 in createFilesAndFragmentBinding.
   */
  private static final int LAYOUT_ACTIVITYFILEMANAGER = 20;

  /**
   * Ids 21 and 22 map to HardwareTestBinding2 and HardwareTestBinding4, while 31 and 32 map to
   * HardwareTestBinding and HardwareTestBinding3. The numeric suffixes of these classes do not
   * follow internal id order.
   */
  private static final int LAYOUT_ACTIVITYFINGERPRINT = 21;

  private static final int LAYOUT_ACTIVITYFLASHLIGHTTEST = 22;

  private static final int LAYOUT_ACTIVITYFOCUSMODE = 23;

  /**
   * Id 24 (activity_focus_mode_create_schedule) yields ScheduleEditBinding, next to id 23, which
   * yields ScheduleBinding.
   */
  private static final int LAYOUT_ACTIVITYFOCUSMODECREATESCHEDULE = 24;

  /**
   * Id 25 (activity_forgot_password) yields EmailScreenBinding.
   */
  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 25;

  /**
   * Id 26 (activity_gallery) yields LockOptionBinding in the first switch.
   */
  private static final int LAYOUT_ACTIVITYGALLERY = 26;

  /**
   * Id 27 (activity_google_drive_login) yields ProgressBinding. ProgressMessageBinding, at id 91,
   * is a different class.
   */
  private static final int LAYOUT_ACTIVITYGOOGLEDRIVELOGIN = 27;

  /**
   * Id 28 (activity_hardware_test) builds HardwareScreenBinding. This class is distinct from the
   * HardwareTestBinding classes tied to ids 11, 21, 22, 31 and 32.
   */
  private static final int LAYOUT_ACTIVITYHARDWARETEST = 28;

  private static final int LAYOUT_ACTIVITYINFORMATIVE = 29;

  /**
   * Id 30 (activity_intruder_alert) yields AlarmSettingsBinding.
   */
  private static final int LAYOUT_ACTIVITYINTRUDERALERT = 30;

  private static final int LAYOUT_ACTIVITYLIGHTSENSOR = 31;

  private static final int LAYOUT_ACTIVITYLOUDSPEAKER = 32;

  /**
   * Id 33 is activity_main. Its case in the first switch builds HomeScreenBinding2 for a root
   * tagged layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 33;

  /**
   * Id 34 (activity_manage_apps) yields SearchTabsBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYMANAGEAPPS = 34;

  /**
   * Id 35 (activity_my_device) yields DeviceInfoBinding.
   */
  private static final int LAYOUT_ACTIVITYMYDEVICE = 35;

  /**
   * Id 36 (activity_notification_listing) yields ToolbarRecyclerFragmentBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYNOTIFICATIONLISTING = 36;

  /**
   * Id 37 (activity_pass_auth) yields PatternLockBindingImpl. The pattern fragment at id 144
   * yields the separate PatternLockBinding2 from createFilesAndFragmentBinding.
   */
  private static final int LAYOUT_ACTIVITYPASSAUTH = 37;

  private static final int LAYOUT_ACTIVITYPASSWORDSETTINGS = 38;

  /**
   * Id 39 (activity_passwords_screen) yields PasswordsBinding, and id 38 before it yields
   * BackupSettingsBinding.
   */
  private static final int LAYOUT_ACTIVITYPASSWORDSSCREEN = 39;

  /**
   * Id 40 (activity_paused_app) yields GuidelineListBinding.
   */
  private static final int LAYOUT_ACTIVITYPAUSEDAPP = 40;

  /**
   * Id 41 (activity_private_camera) yields CameraActivityBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYPRIVATECAMERA = 41;

  /**
   * Id 42 (activity_referral) yields ReferCodeBinding.
   */
  private static final int LAYOUT_ACTIVITYREFERRAL = 42;

  private static final int LAYOUT_ACTIVITYREVIEWAPPS = 43;

  /**
   * Id 44 (activity_searchable) yields ToolbarListBinding2.
   */
  private static final int LAYOUT_ACTIVITYSEARCHABLE = 44;

  /**
   * Id 45 (activity_select_schedules) yields SchedulesBinding. ScheduleBinding, without the s,
   * belongs to id 23.
   */
  private static final int LAYOUT_ACTIVITYSELECTSCHEDULES = 45;

  /**
   * Id 46 (activity_share_create_zip) yields ShareDialogBinding.
   */
  private static final int LAYOUT_ACTIVITYSHARECREATEZIP = 46;

  /**
   * Id 47 (activity_side_lined_apps) yields SwipeListBinding2.
   */
  private static final int LAYOUT_ACTIVITYSIDELINEDAPPS = 47;

  /**
   * Id 48 (activity_specific_app_insight) yields TabsViewPagerBinding.
   */
  private static final int LAYOUT_ACTIVITYSPECIFICAPPINSIGHT = 48;

  /**
   * Id 49 (activity_splash) gives (49 - 1) / 50 = 0, so it stays in the first switch and yields
   * SplashBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYSPLASH = 49;

  /**
   * Id 50 is the last id the first switch handles: (50 - 1) / 50 is 0, while 51 gives 1. Each
   * helper owns a fixed span of 50 ids, so inserting a layout in the middle would shift every
   * later id and case. Appending after 249 leaves the existing ids unchanged.
   */
  private static final int LAYOUT_ACTIVITYSUPERFOCUSMODE = 50;

  /**
   * Id 51 opens block 1: (51 - 1) / 50 = 1. getDataBinder hands it to getDataBinder1, where a root
   * tagged layout/activity_suspecious_apps_0 becomes PlayProtectBinding.
   */
  private static final int LAYOUT_ACTIVITYSUSPECIOUSAPPS = 51;

  /**
   * Id 52 gives (52 - 1) / 50 = 1 and resolves in getDataBinder1 to AppUninstallBinding.
   */
  private static final int LAYOUT_ACTIVITYUNINSTALLAPPS = 52;

  /**
   * Id 53 (activity_vault) yields VaultBinding2. The fragment_vault layout at 152 yields
   * RecyclerInfoBinding instead.
   */
  private static final int LAYOUT_ACTIVITYVAULT = 53;

  /**
   * Id 54 (activity_vault_locked_gallery) yields OptionListBindingImpl, and id 55 after it yields
   * PlaceholderBinding.
   */
  private static final int LAYOUT_ACTIVITYVAULTLOCKEDGALLERY = 54;

  private static final int LAYOUT_ACTIVITYVAULTSHAREFILELOCK = 55;

  /**
   * Id 56 (activity_vibrate_test) yields HardwareCheckBinding, a class separate from the
   * HardwareTestBinding classes of the first block.
   */
  private static final int LAYOUT_ACTIVITYVIBRATETEST = 56;

  /**
   * Id 57 (activity_video_player) yields VideoPlayerBinding in getDataBinder1.
   */
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 57;

  /**
   * Ids 58 and 59 map the volume-down and volume-up layouts to FingerprintResultBindingImpl and
   * FingerprintBinding respectively, both in getDataBinder1.
   */
  private static final int LAYOUT_ACTIVITYVOLUMEDOWNBUTTON = 58;

  private static final int LAYOUT_ACTIVITYVOLUMEUPBUTTON = 59;

  /**
   * Id 60 (activity_walkthrough) yields IntroPagerBindingImpl. The item_walkthrough layout at 214
   * yields InfoItemBinding.
   */
  private static final int LAYOUT_ACTIVITYWALKTHROUGH = 60;

  /**
   * Id 61 (activity_whatsapp_media_files) yields CategoryListBinding.
   */
  private static final int LAYOUT_ACTIVITYWHATSAPPMEDIAFILES = 61;

  /**
   * Id 62 (activity_zip_extract) gives (62 - 1) / 50 = 1 and resolves to ZipExtractBindingImpl in
   * getDataBinder1.
   */
  private static final int LAYOUT_ACTIVITYZIPEXTRACT = 62;

  /**
   * Ids 63, 64 and 65 cover the advance-search header, list item and results activity, yielding
   * SelectableHeaderBinding, FileInfoBinding and AdvanceSearchBinding2.
   */
  private static final int LAYOUT_ADVANCESEARCHHEADER = 63;

  private static final int LAYOUT_ADVANCESEARCHLISTITEM = 64;

  private static final int LAYOUT_ADVANCESEARCHEDDATAACTIVITY = 65;

  /**
   * Id 66 (all_apps_item_cell) is an item layout, yet it sits in block 1 with the activities. The
   * helper that resolves a layout depends only on its number, and the numbers mostly follow
   * alphabetical layout order. It yields AppDetailsBinding.
   */
  private static final int LAYOUT_ALLAPPSITEMCELL = 66;

  /**
   * Id 67 (all_contact_fragment) yields ContactsBindingImpl. The unsuffixed ContactsBinding
   * belongs to id 98 (export_contact_fragment).
   */
  private static final int LAYOUT_ALLCONTACTFRAGMENT = 67;

  /**
   * Id 68 (app_category_activity) yields AppCategoryBinding.
   */
  private static final int LAYOUT_APPCATEGORYACTIVITY = 68;

  /**
   * Id 69 (app_stats_fragment) yields TabbedMainBinding, and its child fragment at 70 yields
   * SavedAppBinding.
   */
  private static final int LAYOUT_APPSTATSFRAGMENT = 69;

  private static final int LAYOUT_APPSSTATSCHILDFRAGMENT = 70;

  /**
   * Id 71 (bottom_sheet_alert) resolves in getDataBinder1 to ConfirmDialogBindingImpl. The
   * neighbouring id 72 (bottom_sheet_alert_timer) yields TimerBinding.
   */
  private static final int LAYOUT_BOTTOMSHEETALERT = 71;

  private static final int LAYOUT_BOTTOMSHEETALERTTIMER = 72;

  /**
   * Id 73 (bottom_sheet_tones) yields OptionsDialogBindingImpl.
   */
  private static final int LAYOUT_BOTTOMSHEETTONES = 73;

  /**
   * Id 74 (bottomsheet_account_benefits) yields FeatureInfoBinding. Its tag begins
   * layout/bottomsheet_ with no underscore inside bottomsheet, unlike ids 71 to 73.
   */
  private static final int LAYOUT_BOTTOMSHEETACCOUNTBENEFITS = 74;

  /**
   * Id 75 lies in block (75 - 1) / 50 = 1. It expects the tag
   * layout/bottomsheet_password_type_choose_0 and yields PasswordTypeChooseBindingImpl.
   */
  private static final int LAYOUT_BOTTOMSHEETPASSWORDTYPECHOOSE = 75;

  /**
   * Id 76 (bottomsheet_setup_security) yields ContinueButtonBinding.
   */
  private static final int LAYOUT_BOTTOMSHEETSETUPSECURITY = 76;

  /**
   * Id 77 (bs_app_info) yields AppDetailBinding. AppDetailsBinding is id 66, and
   * AppDetailsItemBinding is id 238.
   */
  private static final int LAYOUT_BSAPPINFO = 77;

  private static final int LAYOUT_COMPONENTERRORLIST = 78;

  /**
   * Id 79 (component_load_more) yields SingleRootBinding.
   */
  private static final int LAYOUT_COMPONENTLOADMORE = 79;

  /**
   * Id 80 (component_progress_button) resolves to LoadingButtonBindingImpl in getDataBinder1.
   */
  private static final int LAYOUT_COMPONENTPROGRESSBUTTON = 80;

  /**
   * Ids 81, 82 and 83 cover the contact header, list activity and list item, yielding
   * FilterHeaderBinding, BusinessContactBinding and ContactItemBinding.
   */
  private static final int LAYOUT_CONTACTHEADER = 81;

  private static final int LAYOUT_CONTACTLISTACTIVITY = 82;

  private static final int LAYOUT_CONTACTLISTITEM = 83;

  /**
   * Id 84 (device_storage_analyzer) yields StorageBrowserBinding.
   */
  private static final int LAYOUT_DEVICESTORAGEANALYZER = 84;

  /**
   * Id 85 (dialog_add_lock_group) yields GroupNameDialogBindingImpl.
   */
  private static final int LAYOUT_DIALOGADDLOCKGROUP = 85;

  /**
   * Id 86 (dialog_boost_ram) yields MemoryBoostBinding.
   */
  private static final int LAYOUT_DIALOGBOOSTRAM = 86;

  /**
   * Id 87 (dialog_button_loader) yields ExploreDialogBindingImpl.
   */
  private static final int LAYOUT_DIALOGBUTTONLOADER = 87;

  /**
   * Id 88 (dialog_data_limit) yields UsageAccessDialogBindingImpl. UsageAccessBinding, at id 94,
   * is a separate class.
   */
  private static final int LAYOUT_DIALOGDATALIMIT = 88;

  /**
   * Id 89 (dialog_free_up_space) yields CleanerHomeBinding.
   */
  private static final int LAYOUT_DIALOGFREEUPSPACE = 89;

  /**
   * Id 90 (dialog_info) yields InfoTextBindingImpl, and id 91 (dialog_loader) yields
   * ProgressMessageBinding.
   */
  private static final int LAYOUT_DIALOGINFO = 90;

  private static final int LAYOUT_DIALOGLOADER = 91;

  /**
   * Id 92 (dialog_pin_code) yields PinCodeDialogBinding, distinct from PinLockBinding2 at id 145.
   */
  private static final int LAYOUT_DIALOGPINCODE = 92;

  /**
   * Id 93 (dialog_select_days) yields DaysDialogBinding. The per-day row at id 171 yields
   * CheckItemBinding3.
   */
  private static final int LAYOUT_DIALOGSELECTDAYS = 93;

  /**
   * Id 94 (dialog_super_focus_usage_limit) yields UsageAccessBinding, and id 95
   * (dialog_usage_limit) yields UsageLimitDialogBinding2.
   */
  private static final int LAYOUT_DIALOGSUPERFOCUSUSAGELIMIT = 94;

  private static final int LAYOUT_DIALOGUSAGELIMIT = 95;

  /**
   * Id 96 (duplicate_contact_activity) yields DuplicateContactsBinding, and its pop-up window at
   * 97 yields OptionsMenuBinding.
   */
  private static final int LAYOUT_DUPLICATECONTACTACTIVITY = 96;

  private static final int LAYOUT_DUPLICATECONTACTPOPUPWINDOW = 97;

  /**
   * Id 98 (export_contact_fragment) yields ContactsBinding, and id 99 (file_logs_activity) yields
   * FileListBinding.
   */
  private static final int LAYOUT_EXPORTCONTACTFRAGMENT = 98;

  private static final int LAYOUT_FILELOGSACTIVITY = 99;

  /**
   * Id 100 closes block 1: (100 - 1) / 50 is 1. files_section_extra_options is therefore still
   * resolved in getDataBinder1, to CleanerCardsBinding.
   */
  private static final int LAYOUT_FILESSECTIONEXTRAOPTIONS = 100;

  /**
   * Id 101 opens block 2: 100 / 50 = 2. files_section_heading is resolved by
   * createFilesAndFragmentBinding, to HeadingBinding.
   */
  private static final int LAYOUT_FILESSECTIONHEADING = 101;

  /**
   * Id 102 (files_section_media_types) resolves in block 2 to OrganizeAppsBinding.
   */
  private static final int LAYOUT_FILESSECTIONMEDIATYPES = 102;

  /**
   * Id 103 (files_section_recent_helper) yields RecentFilesBinding2. The unsuffixed
   * RecentFilesBinding belongs to id 202.
   */
  private static final int LAYOUT_FILESSECTIONRECENTHELPER = 103;

  /**
   * Id 104 (files_section_search) yields SearchBindingImpl, and id 105 (files_section_storage)
   * yields StorageInfoBinding.
   */
  private static final int LAYOUT_FILESSECTIONSEARCH = 104;

  private static final int LAYOUT_FILESSECTIONSTORAGE = 105;

  /**
   * Id 106 (fm_filerecyclerlist) gives (106 - 1) / 50 = 2 and yields ClipboardListBinding.
   */
  private static final int LAYOUT_FMFILERECYCLERLIST = 106;

  /**
   * Id 107 (fm_header_3) yields MediaToolbarBinding, and id 108 (fm_header_media_library) yields
   * FilterToggleBindingImpl.
   */
  private static final int LAYOUT_FMHEADER3 = 107;

  private static final int LAYOUT_FMHEADERMEDIALIBRARY = 108;

  /**
   * Id 109 (fm_image_grid_cell) yields FolderItemBinding. Id 110 (fm_item_filelist) yields
   * AppInfoItemBindingImpl, which is distinct from AppInfoItemBinding at 179.
   */
  private static final int LAYOUT_FMIMAGEGRIDCELL = 109;

  private static final int LAYOUT_FMITEMFILELIST = 110;

  /**
   * Id 111 (fm_item_grid_filelist) yields IconOverlayBinding.
   */
  private static final int LAYOUT_FMITEMGRIDFILELIST = 111;

  private static final int LAYOUT_FMLARGEDETAILSITEM = 112;

  /**
   * Ids 112 to 121, except 115, are the nine fm item layouts: large, medium and small, each in
   * details, icon and list form. Each has its own binding class, and id 113 yields
   * ListItemBinding.
   */
  private static final int LAYOUT_FMLARGEICONITEM = 113;

  private static final int LAYOUT_FMLARGELISTITEM = 114;

  /**
   * Id 115 (fm_media_activity) yields ImagePagerBinding2, while image_viewer at 159 yields
   * ImagePagerBindingImpl.
   */
  private static final int LAYOUT_FMMEDIAACTIVITY = 115;

  private static final int LAYOUT_FMMEDIUMDETAILSITEM = 116;

  private static final int LAYOUT_FMMEDIUMICONITEM = 117;

  private static final int LAYOUT_FMMEDIUMLISTITEM = 118;

  /**
   * Id 119 (fm_small_details_item) yields FileItemBinding. Do not confuse it with
   * FileItemBinding2, which id 173 (item_duplicate_file_sub) yields from createItemBinding.
   */
  private static final int LAYOUT_FMSMALLDETAILSITEM = 119;

  private static final int LAYOUT_FMSMALLICONITEM = 120;

  private static final int LAYOUT_FMSMALLLISTITEM = 121;

  /**
   * Id 122 (footer) gives (122 - 1) / 50 = 2 and resolves to UninstallToolbarBinding.
   */
  private static final int LAYOUT_FOOTER = 122;

  /**
   * Id 123 (fragment_add_note) yields NoteEditBindingImpl, and id 124 yields
   * UnlockSessionsBinding.
   */
  private static final int LAYOUT_FRAGMENTADDNOTE = 123;

  private static final int LAYOUT_FRAGMENTAPPINSIGHTDASHBOARD = 124;

  private static final int LAYOUT_FRAGMENTAPPS = 125;

  /**
   * Id 126 (fragment_apps_activity) yields PermissionsPagerBinding, while id 125 (fragment_apps)
   * yields NavHostBinding.
   */
  private static final int LAYOUT_FRAGMENTAPPSACTIVITY = 126;

  /**
   * Id 127 (fragment_apps_insight) yields TabPagerBinding2, and id 128 (fragment_apps_options)
   * yields FeaturesBinding.
   */
  private static final int LAYOUT_FRAGMENTAPPSINSIGHT = 127;

  private static final int LAYOUT_FRAGMENTAPPSOPTIONS = 128;

  /**
   * Id 129 (fragment_audio_player) yields MusicPlayerBindingImpl, and id 130
   * (fragment_choose_password_type) yields SetupAccountBinding.
   */
  private static final int LAYOUT_FRAGMENTAUDIOPLAYER = 129;

  private static final int LAYOUT_FRAGMENTCHOOSEPASSWORDTYPE = 130;

  /**
   * Id 131 (fragment_cleaner) yields StorageGuideBinding in block 2, and id 132
   * (fragment_color_picker) yields RecyclerViewBinding.
   */
  private static final int LAYOUT_FRAGMENTCLEANER = 131;

  private static final int LAYOUT_FRAGMENTCOLORPICKER = 132;

  /**
   * Ids 133 and 134 yield CreatedFilesChartBindingImpl and CreatedFilesChartBinding. These are two
   * classes for two layouts, told apart only by the Impl suffix.
   */
  private static final int LAYOUT_FRAGMENTDUPLICATEFILESINSIGHT = 133;

  private static final int LAYOUT_FRAGMENTFILECREATEINSIGHT = 134;

  /**
   * Id 135 (fragment_file_options) yields FileHistoryBindingImpl, and id 136 (fragment_files)
   * yields MainListBinding.
   */
  private static final int LAYOUT_FRAGMENTFILEOPTIONS = 135;

  private static final int LAYOUT_FRAGMENTFILES = 136;

  private static final int LAYOUT_FRAGMENTFILESINSIGHT = 137;

  /**
   * Id 138 (fragment_home) gives (138 - 1) / 50 = 137 / 50 = 2, so createFilesAndFragmentBinding
   * resolves it to DashboardBinding.
   */
  private static final int LAYOUT_FRAGMENTHOME = 138;

  /**
   * Id 139 (fragment_insight_screen_lock) yields UsageStatsBinding, while id 143
   * (fragment_screen_time) yields UsageStatsBinding2.
   */
  private static final int LAYOUT_FRAGMENTINSIGHTSCREENLOCK = 139;

  private static final int LAYOUT_FRAGMENTMYAPPS = 140;

  /**
   * Id 141 (fragment_navigation_drawer) yields UserProfileBinding. The drawer row layout at 194
   * yields ClickableItemBinding.
   */
  private static final int LAYOUT_FRAGMENTNAVIGATIONDRAWER = 141;

  /**
   * Id 142 (fragment_password_generator_bottomsheet) yields PasswordGenBinding.
   */
  private static final int LAYOUT_FRAGMENTPASSWORDGENERATORBOTTOMSHEET = 142;

  private static final int LAYOUT_FRAGMENTSCREENTIME = 143;

  private static final int LAYOUT_FRAGMENTSETPATTERN = 144;

  /**
   * Id 145 (fragment_set_pin_code) yields PinLockBinding2, next to id 144, which yields
   * PatternLockBinding2.
   */
  private static final int LAYOUT_FRAGMENTSETPINCODE = 145;

  /**
   * Id 146 (fragment_size_insight) yields WeeklyChartBindingImpl, and id 147
   * (fragment_unlock_insight) yields InsightBinding.
   */
  private static final int LAYOUT_FRAGMENTSIZEINSIGHT = 146;

  private static final int LAYOUT_FRAGMENTUNLOCKINSIGHT = 147;

  /**
   * Id 148 yields StatsBindingImpl and id 149 yields FileCreatedBinding, both in
   * createFilesAndFragmentBinding.
   */
  private static final int LAYOUT_FRAGMENTUSERAPPINSIGHTDASHBOARD = 148;

  private static final int LAYOUT_FRAGMENTUSERCLEANINSIGHT = 149;

  /**
   * Id 150 closes block 2: 149 / 50 = 2. fragment_user_files_insight resolves in
   * createFilesAndFragmentBinding to StatsChartBinding.
   */
  private static final int LAYOUT_FRAGMENTUSERFILESINSIGHT = 150;

  /**
   * Id 151 opens block 3: 150 / 50 = 3. fragment_user_info is resolved by createItemBinding to
   * AccountSetupBinding, even though it is a fragment layout.
   */
  private static final int LAYOUT_FRAGMENTUSERINFO = 151;

  /**
   * Id 152 (fragment_vault) yields RecyclerInfoBinding in block 3.
   */
  private static final int LAYOUT_FRAGMENTVAULT = 152;

  /**
   * Id 153 (google_drive_apps_fragment) yields SavedAppsBinding, and id 157 (hide_fragment) yields
   * SavedAppsBinding2.
   */
  private static final int LAYOUT_GOOGLEDRIVEAPPSFRAGMENT = 153;

  /**
   * Id 154 (grid_item_cell) yields GridAppBinding. GridItemBinding, at id 192, is a different
   * class.
   */
  private static final int LAYOUT_GRIDITEMCELL = 154;

  /**
   * Ids 155 (header) and 156 (header_4) are separate layouts with separate tags, layout/header_0
   * and layout/header_4_0. They resolve to ListHeaderBinding and SearchHeaderBinding.
   */
  private static final int LAYOUT_HEADER = 155;

  private static final int LAYOUT_HEADER4 = 156;

  private static final int LAYOUT_HIDEFRAGMENT = 157;

  /**
   * Id 158 (image_pager_item_cell) yields PhotoViewBinding.
   */
  private static final int LAYOUT_IMAGEPAGERITEMCELL = 158;

  /**
   * Id 159 (image_viewer) yields ImagePagerBindingImpl, whereas id 115 (fm_media_activity) yields
   * ImagePagerBinding2. Id 229 (media_activity) yields ImageViewerBinding.
   */
  private static final int LAYOUT_IMAGEVIEWER = 159;

  /**
   * Id 160 (internet_usage_layout) yields DataUsageBinding.
   */
  private static final int LAYOUT_INTERNETUSAGELAYOUT = 160;

  /**
   * Ids 161, 164 and 193 yield AppItemBindingImpl, AppItemBinding and AppItemBinding2. These are
   * three classes whose names differ only by suffix, all resolved in createItemBinding.
   */
  private static final int LAYOUT_ITEMADINFO = 161;

  /**
   * Id 162 (item_advance_lock) yields SwitchItemBinding3, and id 163 yields SwitchCardBinding.
   */
  private static final int LAYOUT_ITEMADVANCELOCK = 162;

  private static final int LAYOUT_ITEMANTIPICKPOCKETOPTIONS = 163;

  private static final int LAYOUT_ITEMAPPSTATS = 164;

  /**
   * Id 165 (item_apps_lock_group) gives (165 - 1) / 50 = 3 and resolves to AppAlertBinding.
   */
  private static final int LAYOUT_ITEMAPPSLOCKGROUP = 165;

  /**
   * Ids 166 and 167 pair the cleaner group and sub rows with FileListItemBinding and
   * FileGridItemBinding.
   */
  private static final int LAYOUT_ITEMCLEANERGROUP = 166;

  private static final int LAYOUT_ITEMCLEANERSUB = 167;

  /**
   * Id 168 (item_color) yields CardViewBinding.
   */
  private static final int LAYOUT_ITEMCOLOR = 168;

  /**
   * Id 169 (item_contact_management) yields IconTextBinding, and id 170 yields
   * IconTextItemBinding.
   */
  private static final int LAYOUT_ITEMCONTACTMANAGEMENT = 169;

  private static final int LAYOUT_ITEMCUSTOMDASHOARDNAVIGATION = 170;

  private static final int LAYOUT_ITEMDAYS = 171;

  /**
   * Ids 172 and 173 pair the duplicate-file group and its sub row with DuplicateFilesBinding2 and
   * FileItemBinding2. The unsuffixed DuplicateFilesBinding belongs to id 16.
   */
  private static final int LAYOUT_ITEMDUPLICATEFILEMAIN = 172;

  private static final int LAYOUT_ITEMDUPLICATEFILESUB = 173;

  /**
   * Id 174 (item_feature) yields IconHeadingBinding, while id 213 (item_utility) yields
   * IconHeadingBinding2.
   */
  private static final int LAYOUT_ITEMFEATURE = 174;

  /**
   * Id 175 (item_file_thumb) yields ItemImageNameBinding.
   */
  private static final int LAYOUT_ITEMFILETHUMB = 175;

  private static final int LAYOUT_ITEMFILESINFOINSIGHT = 176;

  /**
   * Id 177 (item_files_info_insight_new) yields ActionTextBinding. Its sibling 176
   * (item_files_info_insight) yields ColorLabelBinding.
   */
  private static final int LAYOUT_ITEMFILESINFOINSIGHTNEW = 177;

  /**
   * Id 178 (item_focus_app_group) yields AppToggleBinding, and id 179 (item_focus_mode) yields
   * AppInfoItemBinding.
   */
  private static final int LAYOUT_ITEMFOCUSAPPGROUP = 178;

  private static final int LAYOUT_ITEMFOCUSMODE = 179;

  /**
   * Id 180 (item_focus_schedules) yields EventItemBinding.
   */
  private static final int LAYOUT_ITEMFOCUSSCHEDULES = 180;

  /**
   * Ids 181 and 182 pair gallery folders and gallery media with SyncItemBinding and
   * SyncImageItemBinding.
   */
  private static final int LAYOUT_ITEMGALLERYFOLDER = 181;

  private static final int LAYOUT_ITEMGALLERYMEDIA = 182;

  /**
   * Id 183 (item_hardware) yields SensorItemBinding, separate from SensorBinding at id 17.
   */
  private static final int LAYOUT_ITEMHARDWARE = 183;

  /**
   * Id 184 (item_heading) yields TitleTextBinding2, and id 185 (item_hidden_app) yields
   * AlertAppBinding.
   */
  private static final int LAYOUT_ITEMHEADING = 184;

  private static final int LAYOUT_ITEMHIDDENAPP = 185;

  /**
   * Id 186 (item_info_card) yields LabelItemBinding, and id 187 (item_info_desc) yields
   * TitleDescBinding.
   */
  private static final int LAYOUT_ITEMINFOCARD = 186;

  private static final int LAYOUT_ITEMINFODESC = 187;

  /**
   * Ids 188 and 189 pair the primary and secondary junk rows with SysCacheCardBinding and
   * RecyclerListBinding.
   */
  private static final int LAYOUT_ITEMJUNKPRIMARY = 188;

  private static final int LAYOUT_ITEMJUNKSECONDARY = 189;

  /**
   * Ids 190 and 191 pair item_leaked_data with BreachInfoBinding and its shimmer variant with
   * ShimmerDetailBinding.
   */
  private static final int LAYOUT_ITEMLEAKEDDATA = 190;

  private static final int LAYOUT_ITEMLEAKEDDATASHIMMER = 191;

  /**
   * Id 192 (item_list_audio) yields GridItemBinding.
   */
  private static final int LAYOUT_ITEMLISTAUDIO = 192;

  private static final int LAYOUT_ITEMMYAPP = 193;

  private static final int LAYOUT_ITEMNAVIGATIONDRAWER = 194;

  private static final int LAYOUT_ITEMNOTIFICATION = 195;

  /**
   * Id 196 (item_password) yields UserAccountBinding. Ids 197 and 198 yield
   * PasswordCategoryBindingImpl and UsernameBinding.
   */
  private static final int LAYOUT_ITEMPASSWORD = 196;

  private static final int LAYOUT_ITEMPASSWORDCATEGORY = 197;

  private static final int LAYOUT_ITEMPASSWORDUSERNAME = 198;

  /**
   * Id 199 (item_paused_apps) yields MaskedCardItemBinding.
   */
  private static final int LAYOUT_ITEMPAUSEDAPPS = 199;

  /**
   * Id 200 closes block 3: 199 / 50 = 3. item_permission resolves in createItemBinding to
   * CheckBoxItemBinding.
   */
  private static final int LAYOUT_ITEMPERMISSION = 200;

  /**
   * Id 201 opens block 4: 200 / 50 = 4. item_permission_n_security resolves in createLayoutBinding
   * to HeadingArrowBinding.
   */
  private static final int LAYOUT_ITEMPERMISSIONNSECURITY = 201;

  /**
   * Id 202 (item_recent_file_group) yields RecentFilesBinding, whereas id 103
   * (files_section_recent_helper) yields RecentFilesBinding2.
   */
  private static final int LAYOUT_ITEMRECENTFILEGROUP = 202;

  /**
   * Id 203 (item_review_apps) yields ImageCardItemBinding.
   */
  private static final int LAYOUT_ITEMREVIEWAPPS = 203;

  private static final int LAYOUT_ITEMREVIEWAPPSSHIMMER = 204;

  /**
   * Id 205 (item_spinner) yields SingleTextBinding2, and id 206 (item_tones) yields
   * RadioItemBinding2.
   */
  private static final int LAYOUT_ITEMSPINNER = 205;

  private static final int LAYOUT_ITEMTONES = 206;

  /**
   * Id 207 (item_tools_options) yields DataBreachBinding2.
   */
  private static final int LAYOUT_ITEMTOOLSOPTIONS = 207;

  /**
   * Id 208 (item_tools_options_shimmer) yields ShimmerCardBinding2. Id 204 yields
   * ShimmerCardBinding and id 210 yields ShimmerAppItemBinding.
   */
  private static final int LAYOUT_ITEMTOOLSOPTIONSSHIMMER = 208;

  /**
   * Id 209 (item_uninstall_apps) yields CheckableCardBinding.
   */
  private static final int LAYOUT_ITEMUNINSTALLAPPS = 209;

  private static final int LAYOUT_ITEMUNINSTALLAPPSSHIMMER = 210;

  /**
   * Id 211 (item_unlocked_app) yields AppInfoBinding, and id 212 (item_usage_limit_apps) yields
   * MaterialCardItemBinding.
   */
  private static final int LAYOUT_ITEMUNLOCKEDAPP = 211;

  private static final int LAYOUT_ITEMUSAGELIMITAPPS = 212;

  private static final int LAYOUT_ITEMUTILITY = 213;

  /**
   * Id 214 (item_walkthrough) yields InfoItemBinding, and id 215 (item_whatsapp_cat) yields
   * ImportDataBinding.
   */
  private static final int LAYOUT_ITEMWALKTHROUGH = 214;

  private static final int LAYOUT_ITEMWHATSAPPCAT = 215;

  /**
   * Id 216 (layout_app_logo) gives (216 - 1) / 50 = 4 and yields IconTitleBinding.
   */
  private static final int LAYOUT_LAYOUTAPPLOGO = 216;

  /**
   * Id 217 (layout_app_stats) yields AppStatsBinding, and id 218 (layout_app_time_limit_exceeds)
   * yields AppDialogBinding.
   */
  private static final int LAYOUT_LAYOUTAPPSTATS = 217;

  private static final int LAYOUT_LAYOUTAPPTIMELIMITEXCEEDS = 218;

  /**
   * Id 219 (layout_bs_permission) yields PermissionDialogBinding. The multi-permission layout at
   * 223 yields RecyclerDialogBinding.
   */
  private static final int LAYOUT_LAYOUTBSPERMISSION = 219;

  /**
   * Id 220 (layout_focus_mode) yields ModeSelectBinding, and id 221 (layout_insight_date) yields
   * DateNavigationBinding.
   */
  private static final int LAYOUT_LAYOUTFOCUSMODE = 220;

  private static final int LAYOUT_LAYOUTINSIGHTDATE = 221;

  /**
   * Id 222 (layout_mental_wellness) yields FocusModeBinding2.
   */
  private static final int LAYOUT_LAYOUTMENTALWELLNESS = 222;

  private static final int LAYOUT_LAYOUTMULTIPLEBSPERMISSION = 223;

  private static final int LAYOUT_LAYOUTNEWTOOLBAR = 224;

  /**
   * Id 225 (layout_no_focus_schedules) yields ContainerBinding2.
   */
  private static final int LAYOUT_LAYOUTNOFOCUSSCHEDULES = 225;

  /**
   * Id 226 (layout_purchase) yields SubscriptionPlansBinding, and id 227 (layout_storage_info)
   * yields StorageUsageBinding.
   */
  private static final int LAYOUT_LAYOUTPURCHASE = 226;

  private static final int LAYOUT_LAYOUTSTORAGEINFO = 227;

  /**
   * Id 228 (layout_toolbar) yields ToolbarLayoutBinding, and id 224 (layout_new_toolbar) yields
   * ToolbarBinding2.
   */
  private static final int LAYOUT_LAYOUTTOOLBAR = 228;

  /**
   * Id 229 (media_activity) yields ImageViewerBinding. Id 230 (new_file_activity) yields
   * MediaListBinding, and id 231 (new_file_grid_item) yields ImageGridItemBinding.
   */
  private static final int LAYOUT_MEDIAACTIVITY = 229;

  private static final int LAYOUT_NEWFILEACTIVITY = 230;

  private static final int LAYOUT_NEWFILEGRIDITEM = 231;

  private static final int LAYOUT_NOAPPSDATALIST = 232;

  /**
   * Ids 232, 233 and 234 are the three no-data layouts. In that order they yield
   * ImageTextBinding2, ImageTextBinding3 and ImageTextBinding4.
   */
  private static final int LAYOUT_NOBREACHDATALIST = 233;

  private static final int LAYOUT_NOREVIEWAPPSDATALIST = 234;

  /**
   * Id 235 (option_activity) yields SettingsBinding, and id 236 (overlay_alert_app_stat) yields
   * EmptyStateBinding.
   */
  private static final int LAYOUT_OPTIONACTIVITY = 235;

  private static final int LAYOUT_OVERLAYALERTAPPSTAT = 236;

  /**
   * Id 237 (popup_unlock) yields LockScreenBinding2. The unsuffixed LockScreenBinding belongs to
   * id 50.
   */
  private static final int LAYOUT_POPUPUNLOCK = 237;

  /**
   * Id 238 (scan_apk_item_cell) yields AppDetailsItemBinding, and id 239 (sorting_pop_up) yields
   * SortDialogBindingImpl.
   */
  private static final int LAYOUT_SCANAPKITEMCELL = 238;

  private static final int LAYOUT_SORTINGPOPUP = 239;

  /**
   * Id 240 (tab_host_activity) yields MyBusinessBinding in createLayoutBinding, and id 241
   * (tools_fragment) yields BatteryBinding.
   */
  private static final int LAYOUT_TABHOSTACTIVITY = 240;

  private static final int LAYOUT_TOOLSFRAGMENT = 241;

  /**
   * Ids 242 and 243 pair translation_help with TranslationSuggestionBinding and its header with
   * HeaderBinding.
   */
  private static final int LAYOUT_TRANSLATIONHELP = 242;

  private static final int LAYOUT_TRANSLATIONHELPHEADER = 243;

  /**
   * Ids 244 and 245 pair the unused-contact activity and pop-up with SavePhoneContactsBinding and
   * UsageOptionsBinding.
   */
  private static final int LAYOUT_UNUSEDCONTACTACTIVITY = 244;

  private static final int LAYOUT_UNUSEDCONTACTPOPUPWINDOW = 245;

  /**
   * Id 246 (vault_action_butons) yields AddMediaBinding. The tag literal must match the layout
   * name exactly as declared, so it reads layout/vault_action_butons_0.
   */
  private static final int LAYOUT_VAULTACTIONBUTONS = 246;

  /**
   * Id 247 (whats_specific_category_activity) yields MediaCleanBinding. It is the last layout in
   * alphabetical order, and the two ids after it break that order.
   */
  private static final int LAYOUT_WHATSSPECIFICCATEGORYACTIVITY = 247;

  /**
   * Ids 248 and 249 come after whats_specific_category_activity even though their names sort
   * earlier, so ids 1 to 247 keep their values. (248 - 1) / 50 = 4, so recycler_panel still
   * resolves in createLayoutBinding, to RecyclerPanelBindingImpl.
   */
  private static final int LAYOUT_RECYCLERPANEL = 248;

  /**
   * Id 249 is the highest: 248 / 50 = 4. A further layout at 250 would still land in block 4, but
   * 251 would give 250 / 50 = 5, which getDataBinder's second switch has no case for. This id maps
   * fragment_app_screen_time to ScreenTimeBindingImpl.
   */
  private static final int LAYOUT_FRAGMENTAPPSCREENTIME = 249;

  /**
   * Translates R.layout resource ids into the compact ids 1 to 249 declared above. getDataBinder
   * reads it first, and a layout absent from the table reads back as 0. It is public, so other
   * code can query it too.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(247);

  static {
    // Each put pairs a layout resource with the constant of matching name. Pairing a resource with
    // another layout's constant would route its views to that layout's case, whose tag literal
    // they cannot match, so binding would fail with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_password, LAYOUT_ACTIVITYADDPASSWORD);
    // Keys must be distinct. SparseIntArray.put on an existing key replaces the old value, so a
    // repeated key would leave only the later internal id reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advance_lock, LAYOUT_ACTIVITYADVANCELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_am_i_pawned, LAYOUT_ACTIVITYAMIPAWNED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anti_motion, LAYOUT_ACTIVITYANTIMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anti_theft, LAYOUT_ACTIVITYANTITHEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_anti_theft_settings, LAYOUT_ACTIVITYANTITHEFTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_ads, LAYOUT_ACTIVITYAPPADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_lock, LAYOUT_ACTIVITYAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_usage_limit, LAYOUT_ACTIVITYAPPUSAGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_apps, LAYOUT_ACTIVITYBACKUPAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetooth, LAYOUT_ACTIVITYBLUETOOTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_contact_management, LAYOUT_ACTIVITYCONTACTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_corps_file_finder, LAYOUT_ACTIVITYCORPSFILEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_pie_chart, LAYOUT_ACTIVITYCUSTOMPIECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customize_dashboard, LAYOUT_ACTIVITYCUSTOMIZEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_duplicate_file, LAYOUT_ACTIVITYDUPLICATEFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ear_proximity, LAYOUT_ACTIVITYEARPROXIMITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ear_speaker, LAYOUT_ACTIVITYEARSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_finder, LAYOUT_ACTIVITYFILEFINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_file_manager, LAYOUT_ACTIVITYFILEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_finger_print, LAYOUT_ACTIVITYFINGERPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_flashlight_test, LAYOUT_ACTIVITYFLASHLIGHTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_mode, LAYOUT_ACTIVITYFOCUSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus_mode_create_schedule, LAYOUT_ACTIVITYFOCUSMODECREATESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery, LAYOUT_ACTIVITYGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_google_drive_login, LAYOUT_ACTIVITYGOOGLEDRIVELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hardware_test, LAYOUT_ACTIVITYHARDWARETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_informative, LAYOUT_ACTIVITYINFORMATIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intruder_alert, LAYOUT_ACTIVITYINTRUDERALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_light_sensor, LAYOUT_ACTIVITYLIGHTSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loud_speaker, LAYOUT_ACTIVITYLOUDSPEAKER);
    // activity_main maps to 33. SparseIntArray keeps its keys sorted and finds them by binary
    // search, so lookup cost does not depend on where an entry appears in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_apps, LAYOUT_ACTIVITYMANAGEAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_device, LAYOUT_ACTIVITYMYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_listing, LAYOUT_ACTIVITYNOTIFICATIONLISTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pass_auth, LAYOUT_ACTIVITYPASSAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password_settings, LAYOUT_ACTIVITYPASSWORDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passwords_screen, LAYOUT_ACTIVITYPASSWORDSSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paused_app, LAYOUT_ACTIVITYPAUSEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_camera, LAYOUT_ACTIVITYPRIVATECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_referral, LAYOUT_ACTIVITYREFERRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_review_apps, LAYOUT_ACTIVITYREVIEWAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchable, LAYOUT_ACTIVITYSEARCHABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_schedules, LAYOUT_ACTIVITYSELECTSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_create_zip, LAYOUT_ACTIVITYSHARECREATEZIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_side_lined_apps, LAYOUT_ACTIVITYSIDELINEDAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_specific_app_insight, LAYOUT_ACTIVITYSPECIFICAPPINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // activity_super_focus_mode is registered as 50, the highest id resolved inside
    // getDataBinder's own first switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_focus_mode, LAYOUT_ACTIVITYSUPERFOCUSMODE);
    // From activity_suspecious_apps (51) onwards, ids are resolved by the helper methods. Ids 51
    // through 100 go to getDataBinder1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_suspecious_apps, LAYOUT_ACTIVITYSUSPECIOUSAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_uninstall_apps, LAYOUT_ACTIVITYUNINSTALLAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vault, LAYOUT_ACTIVITYVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vault_locked_gallery, LAYOUT_ACTIVITYVAULTLOCKEDGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vault_share_file_lock, LAYOUT_ACTIVITYVAULTSHAREFILELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vibrate_test, LAYOUT_ACTIVITYVIBRATETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume_down_button, LAYOUT_ACTIVITYVOLUMEDOWNBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_volume_up_button, LAYOUT_ACTIVITYVOLUMEUPBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_walkthrough, LAYOUT_ACTIVITYWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whatsapp_media_files, LAYOUT_ACTIVITYWHATSAPPMEDIAFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zip_extract, LAYOUT_ACTIVITYZIPEXTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_search_header, LAYOUT_ADVANCESEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_search_list_item, LAYOUT_ADVANCESEARCHLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advance_searched_data_activity, LAYOUT_ADVANCESEARCHEDDATAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_apps_item_cell, LAYOUT_ALLAPPSITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_contact_fragment, LAYOUT_ALLCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_category_activity, LAYOUT_APPCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_stats_fragment, LAYOUT_APPSTATSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.apps_stats_child_fragment, LAYOUT_APPSSTATSCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_alert, LAYOUT_BOTTOMSHEETALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_alert_timer, LAYOUT_BOTTOMSHEETALERTTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_tones, LAYOUT_BOTTOMSHEETTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_account_benefits, LAYOUT_BOTTOMSHEETACCOUNTBENEFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_password_type_choose, LAYOUT_BOTTOMSHEETPASSWORDTYPECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_setup_security, LAYOUT_BOTTOMSHEETSETUPSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bs_app_info, LAYOUT_BSAPPINFO);
    // component_error_list registers as 78: (78 - 1) / 50 = 1, so it resolves in getDataBinder1 to
    // ActionButtonBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_error_list, LAYOUT_COMPONENTERRORLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_load_more, LAYOUT_COMPONENTLOADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_progress_button, LAYOUT_COMPONENTPROGRESSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_header, LAYOUT_CONTACTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_activity, LAYOUT_CONTACTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_list_item, LAYOUT_CONTACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_storage_analyzer, LAYOUT_DEVICESTORAGEANALYZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_lock_group, LAYOUT_DIALOGADDLOCKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_boost_ram, LAYOUT_DIALOGBOOSTRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_button_loader, LAYOUT_DIALOGBUTTONLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_limit, LAYOUT_DIALOGDATALIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_free_up_space, LAYOUT_DIALOGFREEUPSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_info, LAYOUT_DIALOGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loader, LAYOUT_DIALOGLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pin_code, LAYOUT_DIALOGPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_days, LAYOUT_DIALOGSELECTDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_super_focus_usage_limit, LAYOUT_DIALOGSUPERFOCUSUSAGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_usage_limit, LAYOUT_DIALOGUSAGELIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duplicate_contact_activity, LAYOUT_DUPLICATECONTACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.duplicate_contact_pop_up_window, LAYOUT_DUPLICATECONTACTPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_contact_fragment, LAYOUT_EXPORTCONTACTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.file_logs_activity, LAYOUT_FILELOGSACTIVITY);
    // files_section_extra_options is 100, the last id that getDataBinder1 resolves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_section_extra_options, LAYOUT_FILESSECTIONEXTRAOPTIONS);
    // files_section_heading is 101, the first id routed to createFilesAndFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_section_heading, LAYOUT_FILESSECTIONHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_section_media_types, LAYOUT_FILESSECTIONMEDIATYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_section_recent_helper, LAYOUT_FILESSECTIONRECENTHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_section_search, LAYOUT_FILESSECTIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.files_section_storage, LAYOUT_FILESSECTIONSTORAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_filerecyclerlist, LAYOUT_FMFILERECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_header_3, LAYOUT_FMHEADER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_header_media_library, LAYOUT_FMHEADERMEDIALIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_image_grid_cell, LAYOUT_FMIMAGEGRIDCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_item_filelist, LAYOUT_FMITEMFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_item_grid_filelist, LAYOUT_FMITEMGRIDFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_large_details_item, LAYOUT_FMLARGEDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_large_icon_item, LAYOUT_FMLARGEICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_large_list_item, LAYOUT_FMLARGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_media_activity, LAYOUT_FMMEDIAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_medium_details_item, LAYOUT_FMMEDIUMDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_medium_icon_item, LAYOUT_FMMEDIUMICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_medium_list_item, LAYOUT_FMMEDIUMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_small_details_item, LAYOUT_FMSMALLDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_small_icon_item, LAYOUT_FMSMALLICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fm_small_list_item, LAYOUT_FMSMALLLISTITEM);
    // footer registers as 122. A lookup of R.layout.footer returns 122, and getDataBinder then
    // computes 121 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer, LAYOUT_FOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_note, LAYOUT_FRAGMENTADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_insight_dashboard, LAYOUT_FRAGMENTAPPINSIGHTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps, LAYOUT_FRAGMENTAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps_activity, LAYOUT_FRAGMENTAPPSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps_insight, LAYOUT_FRAGMENTAPPSINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_apps_options, LAYOUT_FRAGMENTAPPSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_player, LAYOUT_FRAGMENTAUDIOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_password_type, LAYOUT_FRAGMENTCHOOSEPASSWORDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cleaner, LAYOUT_FRAGMENTCLEANER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_color_picker, LAYOUT_FRAGMENTCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_duplicate_files_insight, LAYOUT_FRAGMENTDUPLICATEFILESINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_create_insight, LAYOUT_FRAGMENTFILECREATEINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_options, LAYOUT_FRAGMENTFILEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files_insight, LAYOUT_FRAGMENTFILESINSIGHT);
    // fragment_home registers as 138, the id used in the worked trace on getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_insight_screen_lock, LAYOUT_FRAGMENTINSIGHTSCREENLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_apps, LAYOUT_FRAGMENTMYAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_drawer, LAYOUT_FRAGMENTNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_generator_bottomsheet, LAYOUT_FRAGMENTPASSWORDGENERATORBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screen_time, LAYOUT_FRAGMENTSCREENTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_pattern, LAYOUT_FRAGMENTSETPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_pin_code, LAYOUT_FRAGMENTSETPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_size_insight, LAYOUT_FRAGMENTSIZEINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unlock_insight, LAYOUT_FRAGMENTUNLOCKINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_app_insight_dashboard, LAYOUT_FRAGMENTUSERAPPINSIGHTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_clean_insight, LAYOUT_FRAGMENTUSERCLEANINSIGHT);
    // fragment_user_files_insight is 150, the last id of createFilesAndFragmentBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_files_insight, LAYOUT_FRAGMENTUSERFILESINSIGHT);
    // fragment_user_info is 151, the first id of createItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault, LAYOUT_FRAGMENTVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.google_drive_apps_fragment, LAYOUT_GOOGLEDRIVEAPPSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_cell, LAYOUT_GRIDITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header, LAYOUT_HEADER);
    // header_4 registers as 156, separate from header at 155, because the two are distinct layout
    // resources with distinct keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_4, LAYOUT_HEADER4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hide_fragment, LAYOUT_HIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_pager_item_cell, LAYOUT_IMAGEPAGERITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_viewer, LAYOUT_IMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.internet_usage_layout, LAYOUT_INTERNETUSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ad_info, LAYOUT_ITEMADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_advance_lock, LAYOUT_ITEMADVANCELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_anti_pick_pocket_options, LAYOUT_ITEMANTIPICKPOCKETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_app_stats, LAYOUT_ITEMAPPSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apps_lock_group, LAYOUT_ITEMAPPSLOCKGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cleaner_group, LAYOUT_ITEMCLEANERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cleaner_sub, LAYOUT_ITEMCLEANERSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color, LAYOUT_ITEMCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contact_management, LAYOUT_ITEMCONTACTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_dashoard_navigation, LAYOUT_ITEMCUSTOMDASHOARDNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_days, LAYOUT_ITEMDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duplicate_file_main, LAYOUT_ITEMDUPLICATEFILEMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duplicate_file_sub, LAYOUT_ITEMDUPLICATEFILESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feature, LAYOUT_ITEMFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_file_thumb, LAYOUT_ITEMFILETHUMB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_info_insight, LAYOUT_ITEMFILESINFOINSIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_files_info_insight_new, LAYOUT_ITEMFILESINFOINSIGHTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_app_group, LAYOUT_ITEMFOCUSAPPGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_mode, LAYOUT_ITEMFOCUSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_focus_schedules, LAYOUT_ITEMFOCUSSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_folder, LAYOUT_ITEMGALLERYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gallery_media, LAYOUT_ITEMGALLERYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hardware, LAYOUT_ITEMHARDWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heading, LAYOUT_ITEMHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hidden_app, LAYOUT_ITEMHIDDENAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_card, LAYOUT_ITEMINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_info_desc, LAYOUT_ITEMINFODESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_junk_primary, LAYOUT_ITEMJUNKPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_junk_secondary, LAYOUT_ITEMJUNKSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaked_data, LAYOUT_ITEMLEAKEDDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leaked_data_shimmer, LAYOUT_ITEMLEAKEDDATASHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_audio, LAYOUT_ITEMLISTAUDIO);
    // item_my_app registers as 193: (193 - 1) / 50 = 3, so it resolves to AppItemBinding2 in
    // createItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_app, LAYOUT_ITEMMYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_navigation_drawer, LAYOUT_ITEMNAVIGATIONDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_password, LAYOUT_ITEMPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_password_category, LAYOUT_ITEMPASSWORDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_password_username, LAYOUT_ITEMPASSWORDUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paused_apps, LAYOUT_ITEMPAUSEDAPPS);
    // item_permission is 200, the last id of createItemBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission, LAYOUT_ITEMPERMISSION);
    // item_permission_n_security is 201, the first id of createLayoutBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_n_security, LAYOUT_ITEMPERMISSIONNSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recent_file_group, LAYOUT_ITEMRECENTFILEGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_apps, LAYOUT_ITEMREVIEWAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_apps_shimmer, LAYOUT_ITEMREVIEWAPPSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner, LAYOUT_ITEMSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tones, LAYOUT_ITEMTONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_options, LAYOUT_ITEMTOOLSOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tools_options_shimmer, LAYOUT_ITEMTOOLSOPTIONSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uninstall_apps, LAYOUT_ITEMUNINSTALLAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_uninstall_apps_shimmer, LAYOUT_ITEMUNINSTALLAPPSSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unlocked_app, LAYOUT_ITEMUNLOCKEDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_usage_limit_apps, LAYOUT_ITEMUSAGELIMITAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_utility, LAYOUT_ITEMUTILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_walkthrough, LAYOUT_ITEMWALKTHROUGH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_whatsapp_cat, LAYOUT_ITEMWHATSAPPCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_logo, LAYOUT_LAYOUTAPPLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_stats, LAYOUT_LAYOUTAPPSTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_time_limit_exceeds, LAYOUT_LAYOUTAPPTIMELIMITEXCEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bs_permission, LAYOUT_LAYOUTBSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_focus_mode, LAYOUT_LAYOUTFOCUSMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_insight_date, LAYOUT_LAYOUTINSIGHTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mental_wellness, LAYOUT_LAYOUTMENTALWELLNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_multiple_bs_permission, LAYOUT_LAYOUTMULTIPLEBSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_new_toolbar, LAYOUT_LAYOUTNEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_focus_schedules, LAYOUT_LAYOUTNOFOCUSSCHEDULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_purchase, LAYOUT_LAYOUTPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_storage_info, LAYOUT_LAYOUTSTORAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_activity, LAYOUT_MEDIAACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_file_activity, LAYOUT_NEWFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_file_grid_item, LAYOUT_NEWFILEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_apps_data_list, LAYOUT_NOAPPSDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_breach_data_list, LAYOUT_NOBREACHDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_review_apps_data_list, LAYOUT_NOREVIEWAPPSDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_activity, LAYOUT_OPTIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.overlay_alert_app_stat, LAYOUT_OVERLAYALERTAPPSTAT);
    // popup_unlock registers as 237 and resolves to LockScreenBinding2 in block 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_unlock, LAYOUT_POPUPUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scan_apk_item_cell, LAYOUT_SCANAPKITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sorting_pop_up, LAYOUT_SORTINGPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_host_activity, LAYOUT_TABHOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tools_fragment, LAYOUT_TOOLSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translation_help, LAYOUT_TRANSLATIONHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.translation_help_header, LAYOUT_TRANSLATIONHELPHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unused_contact_activity, LAYOUT_UNUSEDCONTACTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unused_contact_popup_window, LAYOUT_UNUSEDCONTACTPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vault_action_butons, LAYOUT_VAULTACTIONBUTONS);
    // whats_specific_category_activity is 247, the last of the alphabetically ordered entries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.whats_specific_category_activity, LAYOUT_WHATSSPECIFICCATEGORYACTIVITY);
    // recycler_panel registers as 248. Its place at the end of this block mirrors its constant,
    // not its alphabetical position, and it has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_panel, LAYOUT_RECYCLERPANEL);
    // fragment_app_screen_time registers as 249, the largest internal id, which gives 248 / 50 = 4
    // in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_screen_time, LAYOUT_FRAGMENTAPPSCREENTIME);
  }

  /**
   * Resolves internal ids 101 through 150, the block getDataBinder reaches when (id - 1) / 50 is
   * 2. For example, fragment_home's 138 gives 137 / 50 = 2. The method is public, so it can also
   * be called directly. An id outside 101 to 150 falls through the switch to null, and a null tag
   * fails the equals test and reaches its case's throw rather than raising NullPointerException.
   */
  public final ViewDataBinding createFilesAndFragmentBinding(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Every case below ends in return or throw. None falls through into the next, even though
    // there are no break statements.
    switch(internalId) {
      // First id of this block: 101 - 1 = 100, and 100 / 50 = 2. A view tagged
      // layout/files_section_heading_0 gets a HeadingBinding built from the component and view
      // passed in.
      case  LAYOUT_FILESSECTIONHEADING: {
        // Putting the literal on the left of equals makes a null tag, or a tag that is not a
        // String, compare false instead of throwing. Every bad tag therefore ends in the
        // IllegalArgumentException below.
        if ("layout/files_section_heading_0".equals(tag)) {
          return new HeadingBinding(component, view);
        }
        // The message names the layout and appends the received tag by string concatenation. A
        // non-String tag shows its toString value, and a null tag prints as null.
        throw new IllegalArgumentException("The tag for files_section_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESSECTIONMEDIATYPES: {
        if ("layout/files_section_media_types_0".equals(tag)) {
          return new OrganizeAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for files_section_media_types is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESSECTIONRECENTHELPER: {
        if ("layout/files_section_recent_helper_0".equals(tag)) {
          return new RecentFilesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for files_section_recent_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESSECTIONSEARCH: {
        if ("layout/files_section_search_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for files_section_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FILESSECTIONSTORAGE: {
        if ("layout/files_section_storage_0".equals(tag)) {
          return new StorageInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for files_section_storage is invalid. Received: " + tag);
      }
      case  LAYOUT_FMFILERECYCLERLIST: {
        if ("layout/fm_filerecyclerlist_0".equals(tag)) {
          return new ClipboardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_filerecyclerlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FMHEADER3: {
        if ("layout/fm_header_3_0".equals(tag)) {
          return new MediaToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_header_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FMHEADERMEDIALIBRARY: {
        if ("layout/fm_header_media_library_0".equals(tag)) {
          return new FilterToggleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_header_media_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FMIMAGEGRIDCELL: {
        if ("layout/fm_image_grid_cell_0".equals(tag)) {
          return new FolderItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_image_grid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FMITEMFILELIST: {
        if ("layout/fm_item_filelist_0".equals(tag)) {
          return new AppInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_item_filelist is invalid. Received: " + tag);
      }
      case  LAYOUT_FMITEMGRIDFILELIST: {
        if ("layout/fm_item_grid_filelist_0".equals(tag)) {
          return new IconOverlayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_item_grid_filelist is invalid. Received: " + tag);
      }
      // First of the nine fm item size layouts. Large details gives LargeDetailsItemBindingImpl
      // here, and the other eight sizes each have their own case and class.
      case  LAYOUT_FMLARGEDETAILSITEM: {
        if ("layout/fm_large_details_item_0".equals(tag)) {
          return new LargeDetailsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_large_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMLARGEICONITEM: {
        if ("layout/fm_large_icon_item_0".equals(tag)) {
          return new ListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_large_icon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMLARGELISTITEM: {
        if ("layout/fm_large_list_item_0".equals(tag)) {
          return new AppListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_large_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMMEDIAACTIVITY: {
        // fm_media_activity is the only non-item layout between ids 112 and 121. A root tagged
        // layout/fm_media_activity_0 gets ImagePagerBinding2.
        if ("layout/fm_media_activity_0".equals(tag)) {
          return new ImagePagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_media_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FMMEDIUMDETAILSITEM: {
        if ("layout/fm_medium_details_item_0".equals(tag)) {
          return new InfoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_medium_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMMEDIUMICONITEM: {
        if ("layout/fm_medium_icon_item_0".equals(tag)) {
          return new NotificationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_medium_icon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMMEDIUMLISTITEM: {
        if ("layout/fm_medium_list_item_0".equals(tag)) {
          return new IconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_medium_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMSMALLDETAILSITEM: {
        if ("layout/fm_small_details_item_0".equals(tag)) {
          return new FileItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_small_details_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMSMALLICONITEM: {
        if ("layout/fm_small_icon_item_0".equals(tag)) {
          return new PrimaryInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_small_icon_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FMSMALLLISTITEM: {
        if ("layout/fm_small_list_item_0".equals(tag)) {
          return new PrimaryInfoOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fm_small_list_item is invalid. Received: " + tag);
      }
      // Id 122 expects the short tag layout/footer_0. A root tagged with any longer name that
      // merely contains footer is rejected.
      case  LAYOUT_FOOTER: {
        if ("layout/footer_0".equals(tag)) {
          return new UninstallToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for footer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDNOTE: {
        if ("layout/fragment_add_note_0".equals(tag)) {
          return new NoteEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_note is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPINSIGHTDASHBOARD: {
        if ("layout/fragment_app_insight_dashboard_0".equals(tag)) {
          return new UnlockSessionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_insight_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPS: {
        if ("layout/fragment_apps_0".equals(tag)) {
          return new NavHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPSACTIVITY: {
        if ("layout/fragment_apps_activity_0".equals(tag)) {
          return new PermissionsPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPSINSIGHT: {
        if ("layout/fragment_apps_insight_0".equals(tag)) {
          return new TabPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPSOPTIONS: {
        if ("layout/fragment_apps_options_0".equals(tag)) {
          return new FeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apps_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUDIOPLAYER: {
        if ("layout/fragment_audio_player_0".equals(tag)) {
          return new MusicPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_audio_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHOOSEPASSWORDTYPE: {
        if ("layout/fragment_choose_password_type_0".equals(tag)) {
          return new SetupAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_choose_password_type is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLEANER: {
        if ("layout/fragment_cleaner_0".equals(tag)) {
          return new StorageGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cleaner is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLORPICKER: {
        if ("layout/fragment_color_picker_0".equals(tag)) {
          return new RecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_color_picker is invalid. Received: " + tag);
      }
      // Ids 133 and 134 have adjacent cases that build CreatedFilesChartBindingImpl and
      // CreatedFilesChartBinding. Swapping the two constructors would hand each layout a binding
      // class built for the other.
      case  LAYOUT_FRAGMENTDUPLICATEFILESINSIGHT: {
        if ("layout/fragment_duplicate_files_insight_0".equals(tag)) {
          return new CreatedFilesChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_duplicate_files_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILECREATEINSIGHT: {
        if ("layout/fragment_file_create_insight_0".equals(tag)) {
          return new CreatedFilesChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_create_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILEOPTIONS: {
        if ("layout/fragment_file_options_0".equals(tag)) {
          return new FileHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_file_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILES: {
        if ("layout/fragment_files_0".equals(tag)) {
          return new MainListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILESINSIGHT: {
        if ("layout/fragment_files_insight_0".equals(tag)) {
          return new ChartDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_files_insight is invalid. Received: " + tag);
      }
      // Worked trace: R.layout.fragment_home reads back 138 from INTERNAL_LAYOUT_ID_LOOKUP,
      // getDataBinder computes 137 / 50 = 2 and calls this method, and the tag
      // layout/fragment_home_0 matches, so a new DashboardBinding is returned.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new DashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSIGHTSCREENLOCK: {
        if ("layout/fragment_insight_screen_lock_0".equals(tag)) {
          return new UsageStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_insight_screen_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYAPPS: {
        if ("layout/fragment_my_apps_0".equals(tag)) {
          return new AppSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAVIGATIONDRAWER: {
        if ("layout/fragment_navigation_drawer_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDGENERATORBOTTOMSHEET: {
        if ("layout/fragment_password_generator_bottomsheet_0".equals(tag)) {
          return new PasswordGenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_generator_bottomsheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENTIME: {
        if ("layout/fragment_screen_time_0".equals(tag)) {
          return new UsageStatsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screen_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPATTERN: {
        // Only the exact tag layout/fragment_set_pattern_0 is accepted. A view tagged for the pin
        // fragment, layout/fragment_set_pin_code_0, fails here and succeeds only under id 145.
        if ("layout/fragment_set_pattern_0".equals(tag)) {
          return new PatternLockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_pattern is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPINCODE: {
        if ("layout/fragment_set_pin_code_0".equals(tag)) {
          return new PinLockBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIZEINSIGHT: {
        if ("layout/fragment_size_insight_0".equals(tag)) {
          return new WeeklyChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_size_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNLOCKINSIGHT: {
        if ("layout/fragment_unlock_insight_0".equals(tag)) {
          return new InsightBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unlock_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERAPPINSIGHTDASHBOARD: {
        if ("layout/fragment_user_app_insight_dashboard_0".equals(tag)) {
          return new StatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_app_insight_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERCLEANINSIGHT: {
        if ("layout/fragment_user_clean_insight_0".equals(tag)) {
          return new FileCreatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_clean_insight is invalid. Received: " + tag);
      }
      // Last id of this block: (150 - 1) / 50 = 2, whereas 151 gives 3 and belongs to
      // createItemBinding.
      case  LAYOUT_FRAGMENTUSERFILESINSIGHT: {
        if ("layout/fragment_user_files_insight_0".equals(tag)) {
          return new StatsChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_files_insight is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id this switch has no case for, which happens only on a direct
    // call with an id outside 101 to 150. getDataBinder never routes such an id here.
    return null;
  }

  /**
   * Resolves ids 151 through 200, the block for which (id - 1) / 50 is 3. For example, 151 gives
   * 150 / 50 = 3 and 200 gives 199 / 50 = 3, while 201 gives 4. Like its public siblings, it
   * returns null for ids outside its block and throws for a mismatched or null tag.
   */
  public final ViewDataBinding createItemBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First id of block 3. A fragment layout resolves here even though the method handles mostly
      // item layouts, because only the number decides the block.
      case  LAYOUT_FRAGMENTUSERINFO: {
        if ("layout/fragment_user_info_0".equals(tag)) {
          return new AccountSetupBinding(component, view);
        }
        // Worked message: if a view tagged layout/fragment_vault_0 is passed with id 151, the
        // exception text reads The tag for fragment_user_info is invalid. Received:
        // layout/fragment_vault_0.
        throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVAULT: {
        if ("layout/fragment_vault_0".equals(tag)) {
          return new RecyclerInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vault is invalid. Received: " + tag);
      }
      case  LAYOUT_GOOGLEDRIVEAPPSFRAGMENT: {
        if ("layout/google_drive_apps_fragment_0".equals(tag)) {
          return new SavedAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for google_drive_apps_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMCELL: {
        if ("layout/grid_item_cell_0".equals(tag)) {
          return new GridAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER: {
        // The comparison is exact, so a root tagged layout/header_4_0 does not match here even
        // though it starts with the same text. It belongs to the next case.
        if ("layout/header_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADER4: {
        if ("layout/header_4_0".equals(tag)) {
          return new SearchHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_HIDEFRAGMENT: {
        if ("layout/hide_fragment_0".equals(tag)) {
          return new SavedAppsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for hide_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEPAGERITEMCELL: {
        if ("layout/image_pager_item_cell_0".equals(tag)) {
          return new PhotoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_pager_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEVIEWER: {
        if ("layout/image_viewer_0".equals(tag)) {
          return new ImagePagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_INTERNETUSAGELAYOUT: {
        if ("layout/internet_usage_layout_0".equals(tag)) {
          return new DataUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for internet_usage_layout is invalid. Received: " + tag);
      }
      // Each case passes the DataBindingComponent and root view straight to the binding
      // constructor. This mapper neither inspects nor keeps either of them.
      case  LAYOUT_ITEMADINFO: {
        if ("layout/item_ad_info_0".equals(tag)) {
          return new AppItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ad_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADVANCELOCK: {
        if ("layout/item_advance_lock_0".equals(tag)) {
          return new SwitchItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_advance_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMANTIPICKPOCKETOPTIONS: {
        if ("layout/item_anti_pick_pocket_options_0".equals(tag)) {
          return new SwitchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_anti_pick_pocket_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPSTATS: {
        if ("layout/item_app_stats_0".equals(tag)) {
          return new AppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_app_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAPPSLOCKGROUP: {
        if ("layout/item_apps_lock_group_0".equals(tag)) {
          return new AppAlertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apps_lock_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANERGROUP: {
        if ("layout/item_cleaner_group_0".equals(tag)) {
          return new FileListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cleaner_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANERSUB: {
        if ("layout/item_cleaner_sub_0".equals(tag)) {
          return new FileGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cleaner_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLOR: {
        if ("layout/item_color_0".equals(tag)) {
          return new CardViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTACTMANAGEMENT: {
        if ("layout/item_contact_management_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_management is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMDASHOARDNAVIGATION: {
        if ("layout/item_custom_dashoard_navigation_0".equals(tag)) {
          return new IconTextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_dashoard_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDAYS: {
        if ("layout/item_days_0".equals(tag)) {
          return new CheckItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_days is invalid. Received: " + tag);
      }
      // The duplicate-file group row gives (172 - 1) / 50 = 3, so this case must stay in
      // createItemBinding. Moving it to another helper would make getDataBinder return null for
      // that layout.
      case  LAYOUT_ITEMDUPLICATEFILEMAIN: {
        if ("layout/item_duplicate_file_main_0".equals(tag)) {
          return new DuplicateFilesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duplicate_file_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUPLICATEFILESUB: {
        if ("layout/item_duplicate_file_sub_0".equals(tag)) {
          return new FileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_duplicate_file_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFEATURE: {
        if ("layout/item_feature_0".equals(tag)) {
          return new IconHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILETHUMB: {
        if ("layout/item_file_thumb_0".equals(tag)) {
          return new ItemImageNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_thumb is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESINFOINSIGHT: {
        if ("layout/item_files_info_insight_0".equals(tag)) {
          return new ColorLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_info_insight is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILESINFOINSIGHTNEW: {
        if ("layout/item_files_info_insight_new_0".equals(tag)) {
          return new ActionTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_files_info_insight_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOCUSAPPGROUP: {
        if ("layout/item_focus_app_group_0".equals(tag)) {
          return new AppToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_app_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOCUSMODE: {
        if ("layout/item_focus_mode_0".equals(tag)) {
          return new AppInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOCUSSCHEDULES: {
        if ("layout/item_focus_schedules_0".equals(tag)) {
          return new EventItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_focus_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYFOLDER: {
        if ("layout/item_gallery_folder_0".equals(tag)) {
          return new SyncItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGALLERYMEDIA: {
        if ("layout/item_gallery_media_0".equals(tag)) {
          return new SyncImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gallery_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHARDWARE: {
        if ("layout/item_hardware_0".equals(tag)) {
          return new SensorItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hardware is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHEADING: {
        if ("layout/item_heading_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHIDDENAPP: {
        if ("layout/item_hidden_app_0".equals(tag)) {
          return new AlertAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hidden_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFOCARD: {
        if ("layout/item_info_card_0".equals(tag)) {
          return new LabelItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINFODESC: {
        if ("layout/item_info_desc_0".equals(tag)) {
          return new TitleDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_info_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJUNKPRIMARY: {
        if ("layout/item_junk_primary_0".equals(tag)) {
          return new SysCacheCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_junk_primary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMJUNKSECONDARY: {
        if ("layout/item_junk_secondary_0".equals(tag)) {
          return new RecyclerListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_junk_secondary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEAKEDDATA: {
        if ("layout/item_leaked_data_0".equals(tag)) {
          return new BreachInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leaked_data is invalid. Received: " + tag);
      }
      // Shimmer layouts such as this one at 191 are separate layouts with their own tag and
      // binding class, ShimmerDetailBinding. They are not variants of the item_leaked_data case
      // above.
      case  LAYOUT_ITEMLEAKEDDATASHIMMER: {
        if ("layout/item_leaked_data_shimmer_0".equals(tag)) {
          return new ShimmerDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leaked_data_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTAUDIO: {
        if ("layout/item_list_audio_0".equals(tag)) {
          return new GridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_audio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYAPP: {
        if ("layout/item_my_app_0".equals(tag)) {
          return new AppItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNAVIGATIONDRAWER: {
        if ("layout/item_navigation_drawer_0".equals(tag)) {
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_navigation_drawer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATION: {
        if ("layout/item_notification_0".equals(tag)) {
          return new ImageTitleDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSWORD: {
        if ("layout/item_password_0".equals(tag)) {
          return new UserAccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSWORDCATEGORY: {
        if ("layout/item_password_category_0".equals(tag)) {
          return new PasswordCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_password_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPASSWORDUSERNAME: {
        if ("layout/item_password_username_0".equals(tag)) {
          return new UsernameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_password_username is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAUSEDAPPS: {
        if ("layout/item_paused_apps_0".equals(tag)) {
          return new MaskedCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paused_apps is invalid. Received: " + tag);
      }
      // Last case of block 3: 199 / 50 = 3. The next id, 201, belongs to createLayoutBinding.
      case  LAYOUT_ITEMPERMISSION: {
        if ("layout/item_permission_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission is invalid. Received: " + tag);
      }
    }
    // Falls through to null only for ids without a case here, meaning ids outside 151 to 200
    // supplied by a direct caller.
    return null;
  }

  /**
   * Resolves ids 201 through 249, the block where (id - 1) / 50 is 4. It holds one id fewer than
   * the other blocks, so a new layout numbered 250 would still land here, since 249 / 50 = 4. A
   * layout numbered 251 would give 5, a value getDataBinder's second switch does not handle.
   */
  public final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // First id of block 4: 200 / 50 = 4. A root tagged layout/item_permission_n_security_0
      // becomes HeadingArrowBinding.
      case  LAYOUT_ITEMPERMISSIONNSECURITY: {
        if ("layout/item_permission_n_security_0".equals(tag)) {
          return new HeadingArrowBinding(component, view);
        }
        // As with every throw in these helpers, a direct call with a null tag ends here, with a
        // message ending in Received: null.
        throw new IllegalArgumentException("The tag for item_permission_n_security is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECENTFILEGROUP: {
        if ("layout/item_recent_file_group_0".equals(tag)) {
          return new RecentFilesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recent_file_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWAPPS: {
        if ("layout/item_review_apps_0".equals(tag)) {
          return new ImageCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWAPPSSHIMMER: {
        if ("layout/item_review_apps_shimmer_0".equals(tag)) {
          return new ShimmerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review_apps_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPINNER: {
        if ("layout/item_spinner_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTONES: {
        if ("layout/item_tones_0".equals(tag)) {
          return new RadioItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tones is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSOPTIONS: {
        if ("layout/item_tools_options_0".equals(tag)) {
          return new DataBreachBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOOLSOPTIONSSHIMMER: {
        if ("layout/item_tools_options_shimmer_0".equals(tag)) {
          return new ShimmerCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tools_options_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNINSTALLAPPS: {
        if ("layout/item_uninstall_apps_0".equals(tag)) {
          return new CheckableCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_uninstall_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNINSTALLAPPSSHIMMER: {
        if ("layout/item_uninstall_apps_shimmer_0".equals(tag)) {
          return new ShimmerAppItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_uninstall_apps_shimmer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNLOCKEDAPP: {
        if ("layout/item_unlocked_app_0".equals(tag)) {
          return new AppInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unlocked_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSAGELIMITAPPS: {
        if ("layout/item_usage_limit_apps_0".equals(tag)) {
          return new MaterialCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_usage_limit_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUTILITY: {
        if ("layout/item_utility_0".equals(tag)) {
          return new IconHeadingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_utility is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWALKTHROUGH: {
        if ("layout/item_walkthrough_0".equals(tag)) {
          return new InfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_walkthrough is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHATSAPPCAT: {
        if ("layout/item_whatsapp_cat_0".equals(tag)) {
          return new ImportDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_whatsapp_cat is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPLOGO: {
        if ("layout/layout_app_logo_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPSTATS: {
        if ("layout/layout_app_stats_0".equals(tag)) {
          return new AppStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAPPTIMELIMITEXCEEDS: {
        if ("layout/layout_app_time_limit_exceeds_0".equals(tag)) {
          return new AppDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_app_time_limit_exceeds is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBSPERMISSION: {
        if ("layout/layout_bs_permission_0".equals(tag)) {
          return new PermissionDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bs_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFOCUSMODE: {
        if ("layout/layout_focus_mode_0".equals(tag)) {
          return new ModeSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_focus_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSIGHTDATE: {
        if ("layout/layout_insight_date_0".equals(tag)) {
          return new DateNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_insight_date is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMENTALWELLNESS: {
        if ("layout/layout_mental_wellness_0".equals(tag)) {
          return new FocusModeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mental_wellness is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMULTIPLEBSPERMISSION: {
        if ("layout/layout_multiple_bs_permission_0".equals(tag)) {
          return new RecyclerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multiple_bs_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWTOOLBAR: {
        if ("layout/layout_new_toolbar_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOFOCUSSCHEDULES: {
        if ("layout/layout_no_focus_schedules_0".equals(tag)) {
          return new ContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_focus_schedules is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPURCHASE: {
        if ("layout/layout_purchase_0".equals(tag)) {
          return new SubscriptionPlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTORAGEINFO: {
        if ("layout/layout_storage_info_0".equals(tag)) {
          return new StorageUsageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_storage_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTOOLBAR: {
        if ("layout/layout_toolbar_0".equals(tag)) {
          return new ToolbarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAACTIVITY: {
        if ("layout/media_activity_0".equals(tag)) {
          return new ImageViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for media_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFILEACTIVITY: {
        if ("layout/new_file_activity_0".equals(tag)) {
          return new MediaListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_file_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFILEGRIDITEM: {
        if ("layout/new_file_grid_item_0".equals(tag)) {
          return new ImageGridItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_file_grid_item is invalid. Received: " + tag);
      }
      // The three no-data layouts at 232, 233 and 234 have separate tags, so one view can never
      // match more than one of these cases.
      case  LAYOUT_NOAPPSDATALIST: {
        if ("layout/no_apps_data_list_0".equals(tag)) {
          return new ImageTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for no_apps_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NOBREACHDATALIST: {
        if ("layout/no_breach_data_list_0".equals(tag)) {
          return new ImageTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for no_breach_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_NOREVIEWAPPSDATALIST: {
        if ("layout/no_review_apps_data_list_0".equals(tag)) {
          return new ImageTextBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for no_review_apps_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONACTIVITY: {
        if ("layout/option_activity_0".equals(tag)) {
          return new SettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for option_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_OVERLAYALERTAPPSTAT: {
        if ("layout/overlay_alert_app_stat_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_alert_app_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPUNLOCK: {
        if ("layout/popup_unlock_0".equals(tag)) {
          return new LockScreenBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_SCANAPKITEMCELL: {
        if ("layout/scan_apk_item_cell_0".equals(tag)) {
          return new AppDetailsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_apk_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_SORTINGPOPUP: {
        if ("layout/sorting_pop_up_0".equals(tag)) {
          return new SortDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sorting_pop_up is invalid. Received: " + tag);
      }
      case  LAYOUT_TABHOSTACTIVITY: {
        if ("layout/tab_host_activity_0".equals(tag)) {
          return new MyBusinessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_host_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLSFRAGMENT: {
        if ("layout/tools_fragment_0".equals(tag)) {
          return new BatteryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tools_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSLATIONHELP: {
        if ("layout/translation_help_0".equals(tag)) {
          return new TranslationSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for translation_help is invalid. Received: " + tag);
      }
      case  LAYOUT_TRANSLATIONHELPHEADER: {
        if ("layout/translation_help_header_0".equals(tag)) {
          return new HeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for translation_help_header is invalid. Received: " + tag);
      }
      case  LAYOUT_UNUSEDCONTACTACTIVITY: {
        if ("layout/unused_contact_activity_0".equals(tag)) {
          return new SavePhoneContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unused_contact_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_UNUSEDCONTACTPOPUPWINDOW: {
        if ("layout/unused_contact_popup_window_0".equals(tag)) {
          return new UsageOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unused_contact_popup_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VAULTACTIONBUTONS: {
        if ("layout/vault_action_butons_0".equals(tag)) {
          return new AddMediaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for vault_action_butons is invalid. Received: " + tag);
      }
      case  LAYOUT_WHATSSPECIFICCATEGORYACTIVITY: {
        if ("layout/whats_specific_category_activity_0".equals(tag)) {
          return new MediaCleanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for whats_specific_category_activity is invalid. Received: " + tag);
      }
      // Appended id 248: its case may sit anywhere in this switch, because case order inside one
      // switch does not affect matching. It must stay in this method, though, because (248 - 1) /
      // 50 = 4.
      case  LAYOUT_RECYCLERPANEL: {
        if ("layout/recycler_panel_0".equals(tag)) {
          return new RecyclerPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_panel is invalid. Received: " + tag);
      }
      // Highest id handled anywhere: (249 - 1) / 50 = 4. The root must carry
      // layout/fragment_app_screen_time_0.
      case  LAYOUT_FRAGMENTAPPSCREENTIME: {
        if ("layout/fragment_app_screen_time_0".equals(tag)) {
          return new ScreenTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_screen_time is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 to 249 passed by a direct caller.
    return null;
  }

  /**
   * Entry point for a single root view. Worked trace: for R.layout.fragment_home the lookup yields
   * 138 and the tag is read. The first switch has no case 138, so (138 - 1) / 50 = 2 selects
   * createFilesAndFragmentBinding, where the tag layout/fragment_home_0 yields a DashboardBinding.
   * A layout id this module never registered yields 0, and the method returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no internal id uses 0.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids this mapper registered go further. Any other id skips straight to the final return
    // null.
    if(internalId > 0) {
      // The tag is read only after the id is known to belong here, so a view from an unregistered
      // layout is never rejected for lacking a tag.
      Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root view has no tag cannot match any case. It fails here with
        // a plain RuntimeException rather than the per-layout IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // first group of layouts (1-50)
      switch(internalId) {
        // Every case in this switch ends in return or throw, and each of ids 1 to 50 has a case.
        // Execution therefore reaches the block switch below only for ids 51 and above.
        case  LAYOUT_ACTIVITYADDPASSWORD: {
          // Here the tag is already known to be non-null. It may still be a non-String object,
          // which equals simply treats as unequal.
          if ("layout/activity_add_password_0".equals(tag)) {
            return new AddPasswordBindingImpl(component, view);
          }
          // A registered layout whose tag does not match is treated as an error, not as a null
          // result. Only the exact string layout/activity_add_password_0 passes, so a tag
          // differing even in its suffix stops here.
          throw new IllegalArgumentException("The tag for activity_add_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVANCELOCK: {
          if ("layout/activity_advance_lock_0".equals(tag)) {
            return new RecyclerToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advance_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAMIPAWNED: {
          if ("layout/activity_am_i_pawned_0".equals(tag)) {
            return new DradeRiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_am_i_pawned is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANTIMOTION: {
          if ("layout/activity_anti_motion_0".equals(tag)) {
            return new ToolbarSeekBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anti_motion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANTITHEFT: {
          if ("layout/activity_anti_theft_0".equals(tag)) {
            return new AntiListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anti_theft is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANTITHEFTSETTINGS: {
          if ("layout/activity_anti_theft_settings_0".equals(tag)) {
            return new FenreMexSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anti_theft_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPADS: {
          if ("layout/activity_app_ads_0".equals(tag)) {
            return new RecyclerToolbarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLOCK: {
          if ("layout/activity_app_lock_0".equals(tag)) {
            return new LockGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPUSAGELIMIT: {
          if ("layout/activity_app_usage_limit_0".equals(tag)) {
            return new RecyclerGuidelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_usage_limit is invalid. Received: " + tag);
        }
        // Case order within a switch on int constants does not affect matching. Cases can be
        // reordered inside this switch, but an id above 50 added here would shadow the helper that
        // its block number selects.
        case  LAYOUT_ACTIVITYBACKUPAPPS: {
          if ("layout/activity_backup_apps_0".equals(tag)) {
            return new AppsListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTH: {
          if ("layout/activity_bluetooth_0".equals(tag)) {
            return new HardwareTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetooth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTACTMANAGEMENT: {
          if ("layout/activity_contact_management_0".equals(tag)) {
            return new RecOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contact_management is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCORPSFILEFINDER: {
          if ("layout/activity_corps_file_finder_0".equals(tag)) {
            return new ToolbarRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_corps_file_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMPIECHART: {
          if ("layout/activity_custom_pie_chart_0".equals(tag)) {
            return new PlainLinearBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_pie_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMIZEDASHBOARD: {
          if ("layout/activity_customize_dashboard_0".equals(tag)) {
            return new TabRearrangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customize_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUPLICATEFILE: {
          if ("layout/activity_duplicate_file_0".equals(tag)) {
            return new DuplicateFilesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARPROXIMITY: {
          if ("layout/activity_ear_proximity_0".equals(tag)) {
            return new SensorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ear_proximity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEARSPEAKER: {
          if ("layout/activity_ear_speaker_0".equals(tag)) {
            return new HardwareResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ear_speaker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEFINDER: {
          if ("layout/activity_file_finder_0".equals(tag)) {
            return new FileSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_finder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILEMANAGER: {
          if ("layout/activity_file_manager_0".equals(tag)) {
            return new StorageInfoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFINGERPRINT: {
          if ("layout/activity_finger_print_0".equals(tag)) {
            return new HardwareTestBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_finger_print is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFLASHLIGHTTEST: {
          if ("layout/activity_flashlight_test_0".equals(tag)) {
            return new HardwareTestBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_flashlight_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOCUSMODE: {
          if ("layout/activity_focus_mode_0".equals(tag)) {
            return new ScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOCUSMODECREATESCHEDULE: {
          if ("layout/activity_focus_mode_create_schedule_0".equals(tag)) {
            return new ScheduleEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus_mode_create_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new EmailScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGALLERY: {
          if ("layout/activity_gallery_0".equals(tag)) {
            return new LockOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOOGLEDRIVELOGIN: {
          if ("layout/activity_google_drive_login_0".equals(tag)) {
            return new ProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_google_drive_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHARDWARETEST: {
          if ("layout/activity_hardware_test_0".equals(tag)) {
            return new HardwareScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hardware_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIVE: {
          if ("layout/activity_informative_0".equals(tag)) {
            return new PrivacyConsentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_informative is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRUDERALERT: {
          if ("layout/activity_intruder_alert_0".equals(tag)) {
            return new AlarmSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intruder_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIGHTSENSOR: {
          if ("layout/activity_light_sensor_0".equals(tag)) {
            return new HardwareTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_light_sensor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOUDSPEAKER: {
          if ("layout/activity_loud_speaker_0".equals(tag)) {
            return new HardwareTestBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loud_speaker is invalid. Received: " + tag);
        }
        // activity_main, id 33, is matched here directly. No division is involved for ids 1 to 50.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new HomeScreenBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANAGEAPPS: {
          if ("layout/activity_manage_apps_0".equals(tag)) {
            return new SearchTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEVICE: {
          if ("layout/activity_my_device_0".equals(tag)) {
            return new DeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONLISTING: {
          if ("layout/activity_notification_listing_0".equals(tag)) {
            return new ToolbarRecyclerFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSAUTH: {
          if ("layout/activity_pass_auth_0".equals(tag)) {
            return new PatternLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pass_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSETTINGS: {
          if ("layout/activity_password_settings_0".equals(tag)) {
            return new BackupSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORDSSCREEN: {
          if ("layout/activity_passwords_screen_0".equals(tag)) {
            return new PasswordsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passwords_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAUSEDAPP: {
          if ("layout/activity_paused_app_0".equals(tag)) {
            return new GuidelineListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paused_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATECAMERA: {
          if ("layout/activity_private_camera_0".equals(tag)) {
            return new CameraActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_private_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFERRAL: {
          if ("layout/activity_referral_0".equals(tag)) {
            return new ReferCodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREVIEWAPPS: {
          if ("layout/activity_review_apps_0".equals(tag)) {
            return new AppsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_review_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHABLE: {
          if ("layout/activity_searchable_0".equals(tag)) {
            return new ToolbarListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchable is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTSCHEDULES: {
          if ("layout/activity_select_schedules_0".equals(tag)) {
            return new SchedulesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_schedules is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECREATEZIP: {
          if ("layout/activity_share_create_zip_0".equals(tag)) {
            return new ShareDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_create_zip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIDELINEDAPPS: {
          if ("layout/activity_side_lined_apps_0".equals(tag)) {
            return new SwipeListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_side_lined_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPECIFICAPPINSIGHT: {
          if ("layout/activity_specific_app_insight_0".equals(tag)) {
            return new TabsViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_specific_app_insight is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Last case of the first switch. Control passes on to the block switch only when none of
        // these fifty cases matched.
        case  LAYOUT_ACTIVITYSUPERFOCUSMODE: {
          if ("layout/activity_super_focus_mode_0".equals(tag)) {
            return new LockScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_super_focus_mode is invalid. Received: " + tag);
        }
      }
      // the remaining layouts are handled in groups of 50
      switch((internalId - 1) / 50) {
        // Block 1 covers ids 51 to 100: 51 gives 50 / 50 = 1, and 100 gives 99 / 50 = 1.
        case 1: {
          return getDataBinder1(component, view, internalId, tag);
        }
        // Block 2 covers ids 101 to 150. For example, 122 (footer) gives 121 / 50 = 2.
        case 2: {
          return createFilesAndFragmentBinding(component, view, internalId, tag);
        }
        // Block 3 covers ids 151 to 200. For example, 193 (item_my_app) gives 192 / 50 = 3.
        case 3: {
          return createItemBinding(component, view, internalId, tag);
        }
        // Block 4 covers ids 201 to 249. For example, 249 gives 248 / 50 = 4. There is no case 0,
        // because ids 1 to 50 never reach this switch, and no case 5, because no id exceeds 250.
        case 4: {
          return createLayoutBinding(component, view, internalId, tag);
        }
      }
    }
    // Reached only for unregistered layouts, whose internal id is 0. For a registered id, every
    // path above returns or throws first.
    return null;
  }

  /**
   * Private helper for block 1, ids 51 through 100. Unlike the three public helpers, it is
   * reachable only through getDataBinder, which has already rejected a null tag.
   */
  private final ViewDataBinding getDataBinder1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Ids 51 to 100 each have a case here, and each case returns or throws.
    switch(internalId) {
      // First case of block 1. The tag was already checked for null in getDataBinder, so only a
      // mismatch can reach this throw.
      case  LAYOUT_ACTIVITYSUSPECIOUSAPPS: {
        if ("layout/activity_suspecious_apps_0".equals(tag)) {
          return new PlayProtectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_suspecious_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUNINSTALLAPPS: {
        if ("layout/activity_uninstall_apps_0".equals(tag)) {
          return new AppUninstallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_uninstall_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVAULT: {
        if ("layout/activity_vault_0".equals(tag)) {
          return new VaultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vault is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVAULTLOCKEDGALLERY: {
        if ("layout/activity_vault_locked_gallery_0".equals(tag)) {
          return new OptionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vault_locked_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVAULTSHAREFILELOCK: {
        if ("layout/activity_vault_share_file_lock_0".equals(tag)) {
          return new PlaceholderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vault_share_file_lock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIBRATETEST: {
        if ("layout/activity_vibrate_test_0".equals(tag)) {
          return new HardwareCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vibrate_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAYER: {
        if ("layout/activity_video_player_0".equals(tag)) {
          return new VideoPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOLUMEDOWNBUTTON: {
        // Worked mismatch: a root tagged layout/activity_volume_up_button_0 that arrives with id
        // 58 fails this test and throws. It is accepted only with id 59.
        if ("layout/activity_volume_down_button_0".equals(tag)) {
          return new FingerprintResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_volume_down_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOLUMEUPBUTTON: {
        if ("layout/activity_volume_up_button_0".equals(tag)) {
          return new FingerprintBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_volume_up_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWALKTHROUGH: {
        if ("layout/activity_walkthrough_0".equals(tag)) {
          return new IntroPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_walkthrough is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWHATSAPPMEDIAFILES: {
        if ("layout/activity_whatsapp_media_files_0".equals(tag)) {
          return new CategoryListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_whatsapp_media_files is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYZIPEXTRACT: {
        if ("layout/activity_zip_extract_0".equals(tag)) {
          return new ZipExtractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_zip_extract is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCESEARCHHEADER: {
        if ("layout/advance_search_header_0".equals(tag)) {
          return new SelectableHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for advance_search_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCESEARCHLISTITEM: {
        if ("layout/advance_search_list_item_0".equals(tag)) {
          return new FileInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for advance_search_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADVANCESEARCHEDDATAACTIVITY: {
        if ("layout/advance_searched_data_activity_0".equals(tag)) {
          return new AdvanceSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for advance_searched_data_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLAPPSITEMCELL: {
        if ("layout/all_apps_item_cell_0".equals(tag)) {
          return new AppDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for all_apps_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ALLCONTACTFRAGMENT: {
        if ("layout/all_contact_fragment_0".equals(tag)) {
          return new ContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for all_contact_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPCATEGORYACTIVITY: {
        if ("layout/app_category_activity_0".equals(tag)) {
          return new AppCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_category_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSTATSFRAGMENT: {
        if ("layout/app_stats_fragment_0".equals(tag)) {
          return new TabbedMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for app_stats_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_APPSSTATSCHILDFRAGMENT: {
        if ("layout/apps_stats_child_fragment_0".equals(tag)) {
          return new SavedAppBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for apps_stats_child_fragment is invalid. Received: " + tag);
      }
      // Id 71 expects layout/bottom_sheet_alert_0. The timer variant's tag,
      // layout/bottom_sheet_alert_timer_0, does not equal it and belongs to id 72.
      case  LAYOUT_BOTTOMSHEETALERT: {
        if ("layout/bottom_sheet_alert_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETALERTTIMER: {
        if ("layout/bottom_sheet_alert_timer_0".equals(tag)) {
          return new TimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_alert_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETTONES: {
        if ("layout/bottom_sheet_tones_0".equals(tag)) {
          return new OptionsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_tones is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETACCOUNTBENEFITS: {
        if ("layout/bottomsheet_account_benefits_0".equals(tag)) {
          return new FeatureInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_account_benefits is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPASSWORDTYPECHOOSE: {
        if ("layout/bottomsheet_password_type_choose_0".equals(tag)) {
          return new PasswordTypeChooseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_password_type_choose is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSETUPSECURITY: {
        if ("layout/bottomsheet_setup_security_0".equals(tag)) {
          return new ContinueButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_setup_security is invalid. Received: " + tag);
      }
      case  LAYOUT_BSAPPINFO: {
        if ("layout/bs_app_info_0".equals(tag)) {
          return new AppDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bs_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTERRORLIST: {
        if ("layout/component_error_list_0".equals(tag)) {
          return new ActionButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_error_list is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTLOADMORE: {
        if ("layout/component_load_more_0".equals(tag)) {
          return new SingleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for component_load_more is invalid. Received: " + tag);
      }
      case  LAYOUT_COMPONENTPROGRESSBUTTON: {
        if ("layout/component_progress_button_0".equals(tag)) {
          return new LoadingButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for component_progress_button is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTHEADER: {
        if ("layout/contact_header_0".equals(tag)) {
          return new FilterHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLISTACTIVITY: {
        if ("layout/contact_list_activity_0".equals(tag)) {
          return new BusinessContactBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTLISTITEM: {
        if ("layout/contact_list_item_0".equals(tag)) {
          return new ContactItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DEVICESTORAGEANALYZER: {
        if ("layout/device_storage_analyzer_0".equals(tag)) {
          return new StorageBrowserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for device_storage_analyzer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDLOCKGROUP: {
        if ("layout/dialog_add_lock_group_0".equals(tag)) {
          return new GroupNameDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_lock_group is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOOSTRAM: {
        if ("layout/dialog_boost_ram_0".equals(tag)) {
          return new MemoryBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_boost_ram is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUTTONLOADER: {
        if ("layout/dialog_button_loader_0".equals(tag)) {
          return new ExploreDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_button_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATALIMIT: {
        if ("layout/dialog_data_limit_0".equals(tag)) {
          return new UsageAccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFREEUPSPACE: {
        if ("layout/dialog_free_up_space_0".equals(tag)) {
          return new CleanerHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_up_space is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINFO: {
        if ("layout/dialog_info_0".equals(tag)) {
          return new InfoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_info is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADER: {
        if ("layout/dialog_loader_0".equals(tag)) {
          return new ProgressMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPINCODE: {
        if ("layout/dialog_pin_code_0".equals(tag)) {
          return new PinCodeDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pin_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTDAYS: {
        if ("layout/dialog_select_days_0".equals(tag)) {
          return new DaysDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_days is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUPERFOCUSUSAGELIMIT: {
        if ("layout/dialog_super_focus_usage_limit_0".equals(tag)) {
          return new UsageAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_super_focus_usage_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSAGELIMIT: {
        if ("layout/dialog_usage_limit_0".equals(tag)) {
          return new UsageLimitDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_usage_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_DUPLICATECONTACTACTIVITY: {
        if ("layout/duplicate_contact_activity_0".equals(tag)) {
          return new DuplicateContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for duplicate_contact_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DUPLICATECONTACTPOPUPWINDOW: {
        if ("layout/duplicate_contact_pop_up_window_0".equals(tag)) {
          return new OptionsMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for duplicate_contact_pop_up_window is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPORTCONTACTFRAGMENT: {
        if ("layout/export_contact_fragment_0".equals(tag)) {
          return new ContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for export_contact_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FILELOGSACTIVITY: {
        if ("layout/file_logs_activity_0".equals(tag)) {
          return new FileListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for file_logs_activity is invalid. Received: " + tag);
      }
      // Last case of getDataBinder1. Id 101 would belong to createFilesAndFragmentBinding instead.
      case  LAYOUT_FILESSECTIONEXTRAOPTIONS: {
        if ("layout/files_section_extra_options_0".equals(tag)) {
          return new CleanerCardsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for files_section_extra_options is invalid. Received: " + tag);
      }
    }
    // Unreached from getDataBinder, which sends only ids 51 to 100 here, and all fifty have cases.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It checks only the first view's tag and
   * never builds a binding. For a registered layout it either throws when that tag is null or
   * returns null. For a null or empty array, or an unregistered layout, it returns null at once.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and empty checks come before views[0] is read, so neither input can reach the array
    // access.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the same R.layout id gives the same
    // internal id here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      if(views[0].getTag() == null) throw new RuntimeException("view must have a tag");
    }
    // Every path that does not throw returns null, because no layout of this module is mapped to a
    // multi-view binding.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout id. Example: layout/footer_0 gives
   * R.layout.footer, and passing that to INTERNAL_LAYOUT_ID_LOOKUP yields 122, which getDataBinder
   * routes to createFilesAndFragmentBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap lookup. An unknown tag also yields 0, so
    // callers see a single not-found value.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The Integer stays boxed so that case can be
    // detected before unboxing, which would otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its property name through InnerBrLookup. Ids 0 through 8 resolve, for
   * example 4 gives mViewModel. Any other id returns null, because SparseArray.get without a
   * default returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers beside this one. A new list holding new mapper instances is built on
   * every call, so no list or mapper object is shared between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data-binding library's base-adapters mapper comes first, then the mapper referenced by
    // its fully qualified name. The initial capacity of 2 matches these two entries.
    result.add(new DataBinderMapperImpl());
    result.add(new lib.module.binding.ModuleDataBinderMapper());
    return result;
  }

  /**
   * Static table from BR ids to property names, read by convertBrIdToString. The ids are dense
   * from 0 to 8, and after _all the names are in alphabetical order.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is _all, the id the data-binding library uses for a change that affects every
      // property.
      sKeys.put(0, "_all");
      sKeys.put(1, "day");
      // isSelected sits at 2 between day and listener. Renumbering any entry changes the name
      // convertBrIdToString returns for that id.
      sKeys.put(2, "isSelected");
      sKeys.put(3, "listener");
      // mViewModel at 4 is the example used on convertBrIdToString.
      sKeys.put(4, "mViewModel");
      sKeys.put(5, "message");
      sKeys.put(6, "model");
      sKeys.put(7, "status");
      sKeys.put(8, "text");
    }
  }

  /**
   * Maps each root-view tag string to the layout resource it belongs to, for getLayoutId. Every
   * key is the same literal that one case in the switches above compares against, so a tag that
   * getLayoutId recognises names a layout that getDataBinder can bind.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings, so lookups use String.hashCode and equals. A tag differing in case or
     * suffix from a key is not found, and getLayoutId returns 0 for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(247);

    static {
      // Entries follow the internal-id order of INTERNAL_LAYOUT_ID_LOOKUP, from
      // activity_add_password (1) to fragment_app_screen_time (249), although a HashMap keeps no
      // order of its own.
      sKeys.put("layout/activity_add_password_0", R.layout.activity_add_password);
      sKeys.put("layout/activity_advance_lock_0", R.layout.activity_advance_lock);
      sKeys.put("layout/activity_am_i_pawned_0", R.layout.activity_am_i_pawned);
      sKeys.put("layout/activity_anti_motion_0", R.layout.activity_anti_motion);
      sKeys.put("layout/activity_anti_theft_0", R.layout.activity_anti_theft);
      sKeys.put("layout/activity_anti_theft_settings_0", R.layout.activity_anti_theft_settings);
      sKeys.put("layout/activity_app_ads_0", R.layout.activity_app_ads);
      sKeys.put("layout/activity_app_lock_0", R.layout.activity_app_lock);
      sKeys.put("layout/activity_app_usage_limit_0", R.layout.activity_app_usage_limit);
      sKeys.put("layout/activity_backup_apps_0", R.layout.activity_backup_apps);
      sKeys.put("layout/activity_bluetooth_0", R.layout.activity_bluetooth);
      sKeys.put("layout/activity_contact_management_0", R.layout.activity_contact_management);
      sKeys.put("layout/activity_corps_file_finder_0", R.layout.activity_corps_file_finder);
      sKeys.put("layout/activity_custom_pie_chart_0", R.layout.activity_custom_pie_chart);
      sKeys.put("layout/activity_customize_dashboard_0", R.layout.activity_customize_dashboard);
      sKeys.put("layout/activity_duplicate_file_0", R.layout.activity_duplicate_file);
      sKeys.put("layout/activity_ear_proximity_0", R.layout.activity_ear_proximity);
      sKeys.put("layout/activity_ear_speaker_0", R.layout.activity_ear_speaker);
      sKeys.put("layout/activity_file_finder_0", R.layout.activity_file_finder);
      sKeys.put("layout/activity_file_manager_0", R.layout.activity_file_manager);
      sKeys.put("layout/activity_finger_print_0", R.layout.activity_finger_print);
      sKeys.put("layout/activity_flashlight_test_0", R.layout.activity_flashlight_test);
      sKeys.put("layout/activity_focus_mode_0", R.layout.activity_focus_mode);
      sKeys.put("layout/activity_focus_mode_create_schedule_0", R.layout.activity_focus_mode_create_schedule);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_gallery_0", R.layout.activity_gallery);
      sKeys.put("layout/activity_google_drive_login_0", R.layout.activity_google_drive_login);
      sKeys.put("layout/activity_hardware_test_0", R.layout.activity_hardware_test);
      sKeys.put("layout/activity_informative_0", R.layout.activity_informative);
      sKeys.put("layout/activity_intruder_alert_0", R.layout.activity_intruder_alert);
      sKeys.put("layout/activity_light_sensor_0", R.layout.activity_light_sensor);
      sKeys.put("layout/activity_loud_speaker_0", R.layout.activity_loud_speaker);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_apps_0", R.layout.activity_manage_apps);
      sKeys.put("layout/activity_my_device_0", R.layout.activity_my_device);
      sKeys.put("layout/activity_notification_listing_0", R.layout.activity_notification_listing);
      sKeys.put("layout/activity_pass_auth_0", R.layout.activity_pass_auth);
      sKeys.put("layout/activity_password_settings_0", R.layout.activity_password_settings);
      sKeys.put("layout/activity_passwords_screen_0", R.layout.activity_passwords_screen);
      sKeys.put("layout/activity_paused_app_0", R.layout.activity_paused_app);
      sKeys.put("layout/activity_private_camera_0", R.layout.activity_private_camera);
      sKeys.put("layout/activity_referral_0", R.layout.activity_referral);
      sKeys.put("layout/activity_review_apps_0", R.layout.activity_review_apps);
      sKeys.put("layout/activity_searchable_0", R.layout.activity_searchable);
      sKeys.put("layout/activity_select_schedules_0", R.layout.activity_select_schedules);
      sKeys.put("layout/activity_share_create_zip_0", R.layout.activity_share_create_zip);
      sKeys.put("layout/activity_side_lined_apps_0", R.layout.activity_side_lined_apps);
      sKeys.put("layout/activity_specific_app_insight_0", R.layout.activity_specific_app_insight);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_super_focus_mode_0", R.layout.activity_super_focus_mode);
      sKeys.put("layout/activity_suspecious_apps_0", R.layout.activity_suspecious_apps);
      sKeys.put("layout/activity_uninstall_apps_0", R.layout.activity_uninstall_apps);
      sKeys.put("layout/activity_vault_0", R.layout.activity_vault);
      sKeys.put("layout/activity_vault_locked_gallery_0", R.layout.activity_vault_locked_gallery);
      sKeys.put("layout/activity_vault_share_file_lock_0", R.layout.activity_vault_share_file_lock);
      sKeys.put("layout/activity_vibrate_test_0", R.layout.activity_vibrate_test);
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/activity_volume_down_button_0", R.layout.activity_volume_down_button);
      sKeys.put("layout/activity_volume_up_button_0", R.layout.activity_volume_up_button);
      sKeys.put("layout/activity_walkthrough_0", R.layout.activity_walkthrough);
      sKeys.put("layout/activity_whatsapp_media_files_0", R.layout.activity_whatsapp_media_files);
      sKeys.put("layout/activity_zip_extract_0", R.layout.activity_zip_extract);
      sKeys.put("layout/advance_search_header_0", R.layout.advance_search_header);
      sKeys.put("layout/advance_search_list_item_0", R.layout.advance_search_list_item);
      sKeys.put("layout/advance_searched_data_activity_0", R.layout.advance_searched_data_activity);
      sKeys.put("layout/all_apps_item_cell_0", R.layout.all_apps_item_cell);
      sKeys.put("layout/all_contact_fragment_0", R.layout.all_contact_fragment);
      sKeys.put("layout/app_category_activity_0", R.layout.app_category_activity);
      sKeys.put("layout/app_stats_fragment_0", R.layout.app_stats_fragment);
      sKeys.put("layout/apps_stats_child_fragment_0", R.layout.apps_stats_child_fragment);
      sKeys.put("layout/bottom_sheet_alert_0", R.layout.bottom_sheet_alert);
      sKeys.put("layout/bottom_sheet_alert_timer_0", R.layout.bottom_sheet_alert_timer);
      sKeys.put("layout/bottom_sheet_tones_0", R.layout.bottom_sheet_tones);
      sKeys.put("layout/bottomsheet_account_benefits_0", R.layout.bottomsheet_account_benefits);
      sKeys.put("layout/bottomsheet_password_type_choose_0", R.layout.bottomsheet_password_type_choose);
      sKeys.put("layout/bottomsheet_setup_security_0", R.layout.bottomsheet_setup_security);
      sKeys.put("layout/bs_app_info_0", R.layout.bs_app_info);
      sKeys.put("layout/component_error_list_0", R.layout.component_error_list);
      sKeys.put("layout/component_load_more_0", R.layout.component_load_more);
      sKeys.put("layout/component_progress_button_0", R.layout.component_progress_button);
      sKeys.put("layout/contact_header_0", R.layout.contact_header);
      sKeys.put("layout/contact_list_activity_0", R.layout.contact_list_activity);
      sKeys.put("layout/contact_list_item_0", R.layout.contact_list_item);
      sKeys.put("layout/device_storage_analyzer_0", R.layout.device_storage_analyzer);
      sKeys.put("layout/dialog_add_lock_group_0", R.layout.dialog_add_lock_group);
      sKeys.put("layout/dialog_boost_ram_0", R.layout.dialog_boost_ram);
      sKeys.put("layout/dialog_button_loader_0", R.layout.dialog_button_loader);
      sKeys.put("layout/dialog_data_limit_0", R.layout.dialog_data_limit);
      sKeys.put("layout/dialog_free_up_space_0", R.layout.dialog_free_up_space);
      sKeys.put("layout/dialog_info_0", R.layout.dialog_info);
      sKeys.put("layout/dialog_loader_0", R.layout.dialog_loader);
      sKeys.put("layout/dialog_pin_code_0", R.layout.dialog_pin_code);
      sKeys.put("layout/dialog_select_days_0", R.layout.dialog_select_days);
      sKeys.put("layout/dialog_super_focus_usage_limit_0", R.layout.dialog_super_focus_usage_limit);
      sKeys.put("layout/dialog_usage_limit_0", R.layout.dialog_usage_limit);
      sKeys.put("layout/duplicate_contact_activity_0", R.layout.duplicate_contact_activity);
      sKeys.put("layout/duplicate_contact_pop_up_window_0", R.layout.duplicate_contact_pop_up_window);
      sKeys.put("layout/export_contact_fragment_0", R.layout.export_contact_fragment);
      sKeys.put("layout/file_logs_activity_0", R.layout.file_logs_activity);
      sKeys.put("layout/files_section_extra_options_0", R.layout.files_section_extra_options);
      sKeys.put("layout/files_section_heading_0", R.layout.files_section_heading);
      sKeys.put("layout/files_section_media_types_0", R.layout.files_section_media_types);
      sKeys.put("layout/files_section_recent_helper_0", R.layout.files_section_recent_helper);
      sKeys.put("layout/files_section_search_0", R.layout.files_section_search);
      sKeys.put("layout/files_section_storage_0", R.layout.files_section_storage);
      sKeys.put("layout/fm_filerecyclerlist_0", R.layout.fm_filerecyclerlist);
      sKeys.put("layout/fm_header_3_0", R.layout.fm_header_3);
      sKeys.put("layout/fm_header_media_library_0", R.layout.fm_header_media_library);
      sKeys.put("layout/fm_image_grid_cell_0", R.layout.fm_image_grid_cell);
      sKeys.put("layout/fm_item_filelist_0", R.layout.fm_item_filelist);
      sKeys.put("layout/fm_item_grid_filelist_0", R.layout.fm_item_grid_filelist);
      sKeys.put("layout/fm_large_details_item_0", R.layout.fm_large_details_item);
      sKeys.put("layout/fm_large_icon_item_0", R.layout.fm_large_icon_item);
      sKeys.put("layout/fm_large_list_item_0", R.layout.fm_large_list_item);
      sKeys.put("layout/fm_media_activity_0", R.layout.fm_media_activity);
      sKeys.put("layout/fm_medium_details_item_0", R.layout.fm_medium_details_item);
      sKeys.put("layout/fm_medium_icon_item_0", R.layout.fm_medium_icon_item);
      sKeys.put("layout/fm_medium_list_item_0", R.layout.fm_medium_list_item);
      sKeys.put("layout/fm_small_details_item_0", R.layout.fm_small_details_item);
      sKeys.put("layout/fm_small_icon_item_0", R.layout.fm_small_icon_item);
      sKeys.put("layout/fm_small_list_item_0", R.layout.fm_small_list_item);
      // layout/footer_0 is the key behind the getLayoutId example: it maps to R.layout.footer,
      // whose internal id is 122.
      sKeys.put("layout/footer_0", R.layout.footer);
      sKeys.put("layout/fragment_add_note_0", R.layout.fragment_add_note);
      sKeys.put("layout/fragment_app_insight_dashboard_0", R.layout.fragment_app_insight_dashboard);
      sKeys.put("layout/fragment_apps_0", R.layout.fragment_apps);
      sKeys.put("layout/fragment_apps_activity_0", R.layout.fragment_apps_activity);
      sKeys.put("layout/fragment_apps_insight_0", R.layout.fragment_apps_insight);
      sKeys.put("layout/fragment_apps_options_0", R.layout.fragment_apps_options);
      sKeys.put("layout/fragment_audio_player_0", R.layout.fragment_audio_player);
      sKeys.put("layout/fragment_choose_password_type_0", R.layout.fragment_choose_password_type);
      sKeys.put("layout/fragment_cleaner_0", R.layout.fragment_cleaner);
      sKeys.put("layout/fragment_color_picker_0", R.layout.fragment_color_picker);
      sKeys.put("layout/fragment_duplicate_files_insight_0", R.layout.fragment_duplicate_files_insight);
      sKeys.put("layout/fragment_file_create_insight_0", R.layout.fragment_file_create_insight);
      sKeys.put("layout/fragment_file_options_0", R.layout.fragment_file_options);
      sKeys.put("layout/fragment_files_0", R.layout.fragment_files);
      sKeys.put("layout/fragment_files_insight_0", R.layout.fragment_files_insight);
      // layout/fragment_home_0 maps back to R.layout.fragment_home, closing the loop with the
      // trace on getDataBinder, where the same tag yields DashboardBinding.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_insight_screen_lock_0", R.layout.fragment_insight_screen_lock);
      sKeys.put("layout/fragment_my_apps_0", R.layout.fragment_my_apps);
      sKeys.put("layout/fragment_navigation_drawer_0", R.layout.fragment_navigation_drawer);
      sKeys.put("layout/fragment_password_generator_bottomsheet_0", R.layout.fragment_password_generator_bottomsheet);
      sKeys.put("layout/fragment_screen_time_0", R.layout.fragment_screen_time);
      sKeys.put("layout/fragment_set_pattern_0", R.layout.fragment_set_pattern);
      sKeys.put("layout/fragment_set_pin_code_0", R.layout.fragment_set_pin_code);
      sKeys.put("layout/fragment_size_insight_0", R.layout.fragment_size_insight);
      sKeys.put("layout/fragment_unlock_insight_0", R.layout.fragment_unlock_insight);
      sKeys.put("layout/fragment_user_app_insight_dashboard_0", R.layout.fragment_user_app_insight_dashboard);
      sKeys.put("layout/fragment_user_clean_insight_0", R.layout.fragment_user_clean_insight);
      sKeys.put("layout/fragment_user_files_insight_0", R.layout.fragment_user_files_insight);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_vault_0", R.layout.fragment_vault);
      sKeys.put("layout/google_drive_apps_fragment_0", R.layout.google_drive_apps_fragment);
      sKeys.put("layout/grid_item_cell_0", R.layout.grid_item_cell);
      // layout/header_0 and the next key, layout/header_4_0, are distinct strings. Each maps only
      // to its own layout.
      sKeys.put("layout/header_0", R.layout.header);
      sKeys.put("layout/header_4_0", R.layout.header_4);
      sKeys.put("layout/hide_fragment_0", R.layout.hide_fragment);
      sKeys.put("layout/image_pager_item_cell_0", R.layout.image_pager_item_cell);
      sKeys.put("layout/image_viewer_0", R.layout.image_viewer);
      sKeys.put("layout/internet_usage_layout_0", R.layout.internet_usage_layout);
      sKeys.put("layout/item_ad_info_0", R.layout.item_ad_info);
      sKeys.put("layout/item_advance_lock_0", R.layout.item_advance_lock);
      sKeys.put("layout/item_anti_pick_pocket_options_0", R.layout.item_anti_pick_pocket_options);
      sKeys.put("layout/item_app_stats_0", R.layout.item_app_stats);
      sKeys.put("layout/item_apps_lock_group_0", R.layout.item_apps_lock_group);
      sKeys.put("layout/item_cleaner_group_0", R.layout.item_cleaner_group);
      sKeys.put("layout/item_cleaner_sub_0", R.layout.item_cleaner_sub);
      sKeys.put("layout/item_color_0", R.layout.item_color);
      sKeys.put("layout/item_contact_management_0", R.layout.item_contact_management);
      sKeys.put("layout/item_custom_dashoard_navigation_0", R.layout.item_custom_dashoard_navigation);
      sKeys.put("layout/item_days_0", R.layout.item_days);
      sKeys.put("layout/item_duplicate_file_main_0", R.layout.item_duplicate_file_main);
      sKeys.put("layout/item_duplicate_file_sub_0", R.layout.item_duplicate_file_sub);
      sKeys.put("layout/item_feature_0", R.layout.item_feature);
      sKeys.put("layout/item_file_thumb_0", R.layout.item_file_thumb);
      sKeys.put("layout/item_files_info_insight_0", R.layout.item_files_info_insight);
      sKeys.put("layout/item_files_info_insight_new_0", R.layout.item_files_info_insight_new);
      sKeys.put("layout/item_focus_app_group_0", R.layout.item_focus_app_group);
      sKeys.put("layout/item_focus_mode_0", R.layout.item_focus_mode);
      sKeys.put("layout/item_focus_schedules_0", R.layout.item_focus_schedules);
      sKeys.put("layout/item_gallery_folder_0", R.layout.item_gallery_folder);
      sKeys.put("layout/item_gallery_media_0", R.layout.item_gallery_media);
      sKeys.put("layout/item_hardware_0", R.layout.item_hardware);
      sKeys.put("layout/item_heading_0", R.layout.item_heading);
      sKeys.put("layout/item_hidden_app_0", R.layout.item_hidden_app);
      sKeys.put("layout/item_info_card_0", R.layout.item_info_card);
      sKeys.put("layout/item_info_desc_0", R.layout.item_info_desc);
      sKeys.put("layout/item_junk_primary_0", R.layout.item_junk_primary);
      sKeys.put("layout/item_junk_secondary_0", R.layout.item_junk_secondary);
      sKeys.put("layout/item_leaked_data_0", R.layout.item_leaked_data);
      sKeys.put("layout/item_leaked_data_shimmer_0", R.layout.item_leaked_data_shimmer);
      sKeys.put("layout/item_list_audio_0", R.layout.item_list_audio);
      sKeys.put("layout/item_my_app_0", R.layout.item_my_app);
      sKeys.put("layout/item_navigation_drawer_0", R.layout.item_navigation_drawer);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_password_0", R.layout.item_password);
      sKeys.put("layout/item_password_category_0", R.layout.item_password_category);
      sKeys.put("layout/item_password_username_0", R.layout.item_password_username);
      sKeys.put("layout/item_paused_apps_0", R.layout.item_paused_apps);
      sKeys.put("layout/item_permission_0", R.layout.item_permission);
      sKeys.put("layout/item_permission_n_security_0", R.layout.item_permission_n_security);
      sKeys.put("layout/item_recent_file_group_0", R.layout.item_recent_file_group);
      sKeys.put("layout/item_review_apps_0", R.layout.item_review_apps);
      sKeys.put("layout/item_review_apps_shimmer_0", R.layout.item_review_apps_shimmer);
      sKeys.put("layout/item_spinner_0", R.layout.item_spinner);
      sKeys.put("layout/item_tones_0", R.layout.item_tones);
      sKeys.put("layout/item_tools_options_0", R.layout.item_tools_options);
      sKeys.put("layout/item_tools_options_shimmer_0", R.layout.item_tools_options_shimmer);
      sKeys.put("layout/item_uninstall_apps_0", R.layout.item_uninstall_apps);
      sKeys.put("layout/item_uninstall_apps_shimmer_0", R.layout.item_uninstall_apps_shimmer);
      sKeys.put("layout/item_unlocked_app_0", R.layout.item_unlocked_app);
      sKeys.put("layout/item_usage_limit_apps_0", R.layout.item_usage_limit_apps);
      sKeys.put("layout/item_utility_0", R.layout.item_utility);
      sKeys.put("layout/item_walkthrough_0", R.layout.item_walkthrough);
      sKeys.put("layout/item_whatsapp_cat_0", R.layout.item_whatsapp_cat);
      sKeys.put("layout/layout_app_logo_0", R.layout.layout_app_logo);
      sKeys.put("layout/layout_app_stats_0", R.layout.layout_app_stats);
      sKeys.put("layout/layout_app_time_limit_exceeds_0", R.layout.layout_app_time_limit_exceeds);
      sKeys.put("layout/layout_bs_permission_0", R.layout.layout_bs_permission);
      sKeys.put("layout/layout_focus_mode_0", R.layout.layout_focus_mode);
      sKeys.put("layout/layout_insight_date_0", R.layout.layout_insight_date);
      sKeys.put("layout/layout_mental_wellness_0", R.layout.layout_mental_wellness);
      sKeys.put("layout/layout_multiple_bs_permission_0", R.layout.layout_multiple_bs_permission);
      sKeys.put("layout/layout_new_toolbar_0", R.layout.layout_new_toolbar);
      sKeys.put("layout/layout_no_focus_schedules_0", R.layout.layout_no_focus_schedules);
      sKeys.put("layout/layout_purchase_0", R.layout.layout_purchase);
      sKeys.put("layout/layout_storage_info_0", R.layout.layout_storage_info);
      sKeys.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
      sKeys.put("layout/media_activity_0", R.layout.media_activity);
      sKeys.put("layout/new_file_activity_0", R.layout.new_file_activity);
      sKeys.put("layout/new_file_grid_item_0", R.layout.new_file_grid_item);
      sKeys.put("layout/no_apps_data_list_0", R.layout.no_apps_data_list);
      sKeys.put("layout/no_breach_data_list_0", R.layout.no_breach_data_list);
      sKeys.put("layout/no_review_apps_data_list_0", R.layout.no_review_apps_data_list);
      sKeys.put("layout/option_activity_0", R.layout.option_activity);
      sKeys.put("layout/overlay_alert_app_stat_0", R.layout.overlay_alert_app_stat);
      sKeys.put("layout/popup_unlock_0", R.layout.popup_unlock);
      sKeys.put("layout/scan_apk_item_cell_0", R.layout.scan_apk_item_cell);
      sKeys.put("layout/sorting_pop_up_0", R.layout.sorting_pop_up);
      sKeys.put("layout/tab_host_activity_0", R.layout.tab_host_activity);
      sKeys.put("layout/tools_fragment_0", R.layout.tools_fragment);
      sKeys.put("layout/translation_help_0", R.layout.translation_help);
      sKeys.put("layout/translation_help_header_0", R.layout.translation_help_header);
      sKeys.put("layout/unused_contact_activity_0", R.layout.unused_contact_activity);
      sKeys.put("layout/unused_contact_popup_window_0", R.layout.unused_contact_popup_window);
      sKeys.put("layout/vault_action_butons_0", R.layout.vault_action_butons);
      sKeys.put("layout/whats_specific_category_activity_0", R.layout.whats_specific_category_activity);
      // recycler_panel and fragment_app_screen_time sit at the end here too, matching their
      // internal ids 248 and 249 rather than alphabetical order.
      sKeys.put("layout/recycler_panel_0", R.layout.recycler_panel);
      sKeys.put("layout/fragment_app_screen_time_0", R.layout.fragment_app_screen_time);
    }
  }
}
