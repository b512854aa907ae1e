package app.tools.antitheft;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.service.AntiTheftService;
import landatro.device.manager.ui.am_i_pawned.DradeRiaActivity;
import landatro.device.manager.ui.anti_theft_settings.AntiTheftSettingsActivity;
import landatro.device.manager.ui.tools.ToolsFragment;

import app.files.listeners.OnItemActionListener;
import app.async.tasks.AppUtils;
import app.model.ToolsOptionsModel;
import app.analytics.AnalyticsLogger;
import app.accountsecurity.UserAuthDialog;
import app.ui.sheet2.TimerDialogs;
import app.util.InputUtils;
import app.ui.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles switches, taps and search input for the anti-theft items in ToolsFragment's list. Each
 * item is chosen by ToolsOptionsModel.id, 3 to 7 as listed in toggleSwitch; other ids do nothing.
 */
public final class AntiTheftActionHandler implements OnItemActionListener {
    public final ToolsFragment fragment;

    public AntiTheftActionHandler(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void toggleSwitch(Object obj) {
        // Flips the item's show flag. A null value stays null, so a flag that was never given a
        // value cannot be toggled. postValue applies later on the main thread and getValue does
        // not see a pending post, so two toggles before it runs both post the same value.
        ToolsOptionsModel navItem = (ToolsOptionsModel) obj;
        Intrinsics.checkNotNullParameter(navItem, "model");
        int i2 = navItem.id;

        // 3: anti pick pocket, 4: charger removal, 5: anti motion, 6: intruder alert, 7: email data breach
        switch (i2) {
            case 3:

                    MutableLiveData<Boolean> showAntiTheftLiveData = navItem.showAntiTheft;
                    if (showAntiTheftLiveData != null) {
                        Boolean isActiveValue = showAntiTheftLiveData.getValue();
                        showAntiTheftLiveData.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                case 6:
                    MutableLiveData<Boolean> showAntiTheftLiveData1 = navItem.showAntiTheft;
                    if (showAntiTheftLiveData1 != null) {
                        Boolean isActiveValue = showAntiTheftLiveData1.getValue();
                        showAntiTheftLiveData1.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                case 5:
                    MutableLiveData<Boolean> showAntiTheftLiveData2 = navItem.showAntiTheft;
                    if (showAntiTheftLiveData2 != null) {
                        Boolean isActiveValue = showAntiTheftLiveData2.getValue();
                        showAntiTheftLiveData2.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                case 4:
                    MutableLiveData<Boolean> showAntiTheftLiveData4 = navItem.showAntiTheft;
                    if (showAntiTheftLiveData4 != null) {
                        Boolean isActiveValue = showAntiTheftLiveData4.getValue();
                        showAntiTheftLiveData4.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                // The data-breach item flips showDataBreach; its showAntiTheft is left alone.
                case 7:
                    MutableLiveData<Boolean> showDataBreachLiveData = navItem.showDataBreach;
                    if (showDataBreachLiveData != null) {
                        Boolean isActiveValue = showDataBreachLiveData.getValue();
                        showDataBreachLiveData.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
            }
    }

    @Override
    public void updateEmail(Object obj, CharSequence charSequence) {
        // Only stores the trimmed text; it is checked when search is clicked.
        ToolsOptionsModel navItem = (ToolsOptionsModel) obj;
        Intrinsics.checkNotNullParameter(navItem, "model");
        navItem.searchText = AppUtils.trim(charSequence);
    }

    @Override
    public void onSearchClicked(Object obj) {
        ToolsOptionsModel navItem = (ToolsOptionsModel) obj;
        Intrinsics.checkNotNullParameter(navItem, "model");
        // Empty input gets its own message before the format check, so the user sees which rule
        // failed.
        if (Intrinsics.areEqual(AppUtils.trim(navItem.searchText), "")) {
            ToolsFragment toolsFragment = fragment;
            String string = toolsFragment.getString(R.string.alert_enter_email_fir_search);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.alert_enter_email_fir_search)");
            String string2 = fragment.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.ok)");
            app.common.core.extensions.DialogExtensionsKt.showDialog(toolsFragment, "", string, string2);
            return;
        }
        if (!InputUtils.isValidEmail(AppUtils.trim(navItem.searchText))) {
            ToolsFragment toolsFragment2 = fragment;
            String string3 = toolsFragment2.getString(R.string.alert_enter_valid_email);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alert_enter_valid_email)");
            String string4 = fragment.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.ok)");
            app.common.core.extensions.DialogExtensionsKt.showDialog(toolsFragment2, "", string3, string4);
            return;
        }
        // A detached fragment has no context; then no screen opens and no message is shown.
        Context context = fragment.getContext();
        String trim = AppUtils.trim(navItem.searchText);
        Intrinsics.checkNotNullParameter(trim, "email");
        Intent intent = new Intent(context, DradeRiaActivity.class);
        // The address is passed under the ARG_EMAIL key, already trimmed.
        intent.putExtra("ARG_EMAIL", trim);
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }



    @Override
    public void onSettingsClicked(Object obj) {
        ToolsOptionsModel navItem = (ToolsOptionsModel) obj;
        Intrinsics.checkNotNullParameter(navItem, "model");
        Context context = fragment.getContext();
        Intent intent = new Intent(context, AntiTheftSettingsActivity.class);
        // Without a context the tap is ignored.
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onItemClicked(Object obj) {
        boolean z;
        ToolsOptionsModel navItem = (ToolsOptionsModel) obj;
        Intrinsics.checkNotNullParameter(navItem, "model");
        // myAnalytics must be set before any item click, otherwise this throws
        // UninitializedPropertyAccessException.
        AnalyticsLogger analyticsLogger = fragment.myAnalytics;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
            throw null;
        }
        // Usage is logged before the permission check, so a declined permission still counts as a
        // use.
        analyticsLogger.logFeatureUsed(navItem.name);
        // Nothing else happens unless the overlay and MIUI permission request returns true.
        if (fragment.requestOverlayAndMiuiPermissions()) {
            LiveData liveData = navItem.isActive;
            // A missing or unset isActive counts as off, so the tap requests enabling.
            if (liveData == null) {
                z = false;
            } else {
                z = Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE);
            }
            // the requested state is the opposite of the current one
            boolean z2 = !z;
            // Id 7 and unknown ids get no action here.
            switch (navItem.id) {
                case 3:
                    boolean z3 = z2;
                    fragment.getPlayBillingHelper();
                    // Enabling requires the user to authenticate first; ShowTimerSheetFunction is
                    // the callback handed to the dialog.
                    if (z3) {
                        UserAuthDialog authDialog = new UserAuthDialog();
                        authDialog.setArguments(null);
                        authDialog.setCallbacks(null, new ShowTimerSheetFunction(this.fragment));
                        authDialog.show(this.fragment.getChildFragmentManager(), "UserAuthenticationDialog");
                    } else {
                        // Disabling needs no authentication. Without a context the saved flag is
                        // left as is but the feature is still disabled; the service is updated
                        // only if the fragment holds one.
                        Context context = fragment.getContext();
                        if (context != null) {
                            AppUtils.setPreference(context, "ANTI_PICK_POCKET", false);
                        }
                        fragment.disableFeature();

                        AntiTheftService antiTheftService = fragment.antiTheftService;
                        if (antiTheftService != null) {
                            antiTheftService.setPickPocketDetection(false);
                        }
                    }
                    break;
                case 4:
                    boolean z4 = z2;
                    if (z4) {
                        UserAuthDialog authDialog = new UserAuthDialog();
                        authDialog.setArguments(null);
                        authDialog.setCallbacks(null, new ChargerRemovalFunction(this.fragment));
                        authDialog.show(this.fragment.getChildFragmentManager(), "UserAuthenticationDialog");
                    } else {
                        // Unlike pick-pocket, no service call is made when charger removal is
                        // turned off.
                        Context context = fragment.getContext();
                        if (context != null) {
                            AppUtils.setPreference(context, "CHARGER_REMOVAL", false);
                        }
                        fragment.disableFeature();
                    }
                    break;
                case 5:
                    boolean enableMelraRel = z2;
                    if (enableMelraRel) {
                        // Anti-motion needs a stored password. Without one the flag and detection
                        // are forced off and the create-password screen opens instead of enabling.
                        if (InputUtils.isBlankText(fragment.getPrefs().getPassword())) {
                            Context context = fragment.getContext();
                            if (context != null) {
                                AppUtils.setPreference(context, "ANTI_MOTION", false);
                            }
                            CreatePasswordActivity.Launcher.startForResult(CreatePasswordActivity.launcher, fragment, null, 0, 6);
                            AntiTheftService antiTheftService = fragment.antiTheftService;
                            if (antiTheftService != null) {
                                antiTheftService.setMotionDetection(false);
                            }
                        } else {
                            Context context = fragment.getContext();
                            // The timer sheet opens only while the saved flag is still off, so an
                            // already enabled feature is not set up again; a missing context also
                            // skips it.
                            if (context != null && !AppUtils.getBooleanPreference(context, "ANTI_MOTION", false)) {
                                TimerDialogs.Companion.newInstance(TimerDialogs.companion, null, new EnableMelraRelFunction(this.fragment), 1)
                                        .show(this.fragment.getChildFragmentManager(), "TimerDialogSheet");
                            }
                        }
                    } else {
                        Context context = fragment.getContext();
                        if (context != null) {
                            AppUtils.setPreference(context, "ANTI_MOTION", false);
                        }

                        fragment.disableFeature();
                        AntiTheftService antiTheftService = fragment.antiTheftService;
                        if (antiTheftService != null) {
                            antiTheftService.setMotionDetection(false);
                        }
                    }
                    break;
                case 6:
                    fragment.getPlayBillingHelper();
                    boolean z5 = z2;
                    // Without camera permission the user is asked first; CameraPermissionCallback
                    // carries the requested state.
                    if (!AppUtils.hasPermission(fragment.getContext(), "android.permission.CAMERA")) {
                        ToolsFragment toolsFragment = this.fragment;
                        String string = toolsFragment.getString(R.string.permission);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permission)");
                        String string2 = fragment.getString(R.string.desc_intruder_camera_capture);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.desc_intruder_camera_capture)");
                        String string3 = fragment.getString(R.string.allow);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.allow)");
                        String string4 = fragment.getString(R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cancel)");
                        toolsFragment.showConfirmDialog(string, string2, string3, string4, new CameraPermissionCallback(fragment, z5));
                    } else {
                        // With camera permission granted, the device-admin toggle runs directly
                        // with the requested state.
                        fragment.onFenreMexToggled(z5);
                    }
                    break;
            }

        }
    }
}
