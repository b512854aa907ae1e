/*
 * Handles the actions of the anti-theft rows in the tools list: flipping a row's display flag,
 * holding and checking a typed email, opening the breach lookup and settings screens, and
 * switching the four protection features on or off. A tap reads the row's isActive LiveData and
 * inverts it to get the requested state. Turning a feature on goes through an authentication
 * dialog, a timer sheet or a camera permission prompt, each handed a callback that holds the
 * fragment. Turning one off writes false to its preference key, calls fragment.disableFeature()
 * and, where it applies, stops detection in the bound AntiTheftService. updateEmail must run
 * before onSearchClicked, because the search reads only what updateEmail stored.
 */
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
 * Every handler casts the Object it receives to ToolsOptionsModel, so a row of another type throws
 * ClassCastException before any work is done.
 */
public final class AntiTheftActionHandler implements OnItemActionListener {
    /**
     * Host fragment that supplies the context, strings, dialogs, analytics logger, preferences and
     * service reference used by every handler.
     */
    public final ToolsFragment fragment;

    public AntiTheftActionHandler(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void toggleSwitch(Object item) {
        ToolsOptionsModel navItem = (ToolsOptionsModel) item;
        // A null row throws here, so the switch below never sees null.
        Intrinsics.checkNotNullParameter(navItem, "model");

        // 3: anti pick pocket, 4: charger removal, 5: anti motion, 6: intruder alert, 7: email data breach
        switch (navItem.id) {
            // Ids 3 to 6 all flip the shared showAntiTheft flag and id 7 flips showDataBreach; any
            // other id is ignored.
            case 3:

                    MutableLiveData<Boolean> pickPocketLiveData = navItem.showAntiTheft;
                    if (pickPocketLiveData != null) {
                        Boolean isActiveValue = pickPocketLiveData.getValue();
                        // postValue delivers the new value on the main thread later, so reading
                        // the flag straight after this call still gives the old value; null stays
                        // null, and true becomes false.
                        pickPocketLiveData.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                case 6:
                    MutableLiveData<Boolean> intruderAlertLiveData = navItem.showAntiTheft;
                    if (intruderAlertLiveData != null) {
                        Boolean isActiveValue = intruderAlertLiveData.getValue();
                        intruderAlertLiveData.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                case 5:
                    MutableLiveData<Boolean> antiMotionLiveData = navItem.showAntiTheft;
                    if (antiMotionLiveData != null) {
                        Boolean isActiveValue = antiMotionLiveData.getValue();
                        antiMotionLiveData.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
                case 4:
                    MutableLiveData<Boolean> chargerRemovalLiveData = navItem.showAntiTheft;
                    if (chargerRemovalLiveData != null) {
                        Boolean isActiveValue = chargerRemovalLiveData.getValue();
                        chargerRemovalLiveData.postValue(isActiveValue == null ? null : Boolean.valueOf(!isActiveValue));
                    }
                    break;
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
    public void updateEmail(Object item, CharSequence charSequence) {
        ToolsOptionsModel navItem = (ToolsOptionsModel) item;
        Intrinsics.checkNotNullParameter(navItem, "model");
        // The trimmed text is only stored here; it is checked when the search button is pressed.
        navItem.searchText = AppUtils.trim(charSequence);
    }

    @Override
    public void onSearchClicked(Object item) {
        ToolsOptionsModel navItem = (ToolsOptionsModel) item;
        Intrinsics.checkNotNullParameter(navItem, "model");
        // A blank or whitespace-only entry trims to "" and gets the enter-email alert rather than
        // a lookup.
        if (Intrinsics.areEqual(AppUtils.trim(navItem.searchText), "")) {
            String message = fragment.getString(R.string.alert_enter_email_fir_search);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_enter_email_fir_search)");
            String ok = fragment.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
            app.common.core.extensions.DialogExtensionsKt.showDialog(fragment, "", message, ok);
            return;
        }
        // Text that is non-empty but fails the email format check gets its own alert, so only a
        // well-formed address reaches the lookup screen.
        if (!InputUtils.isValidEmail(AppUtils.trim(navItem.searchText))) {
            String message = fragment.getString(R.string.alert_enter_valid_email);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.alert_enter_valid_email)");
            String ok = fragment.getString(R.string.ok);
            Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
            app.common.core.extensions.DialogExtensionsKt.showDialog(fragment, "", message, ok);
            return;
        }
        Context context = fragment.getContext();
        String email = AppUtils.trim(navItem.searchText);
        Intrinsics.checkNotNullParameter(email, "email");
        Intent intent = new Intent(context, DradeRiaActivity.class);
        // The lookup screen reads the address from the "ARG_EMAIL" extra.
        intent.putExtra("ARG_EMAIL", email);
        // Without a context the fragment is not attached, so nothing is launched.
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }



    @Override
    public void onSettingsClicked(Object item) {
        ToolsOptionsModel navItem = (ToolsOptionsModel) item;
        Intrinsics.checkNotNullParameter(navItem, "model");
        Context context = fragment.getContext();
        Intent intent = new Intent(context, AntiTheftSettingsActivity.class);
        if (context == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onItemClicked(Object item) {
        boolean isActive;
        ToolsOptionsModel navItem = (ToolsOptionsModel) item;
        Intrinsics.checkNotNullParameter(navItem, "model");
        // myAnalytics is a late-set property; reaching this point before it is set throws instead
        // of skipping the log.
        AnalyticsLogger analyticsLogger = fragment.myAnalytics;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
            throw null;
        }
        // The use is logged before any permission check, so a tap counts even if the permission
        // prompt stops the toggle.
        analyticsLogger.logFeatureUsed(navItem.name);
        // Nothing below runs unless the overlay and MIUI permission request reports success.
        if (fragment.requestOverlayAndMiuiPermissions()) {
            LiveData liveData = navItem.isActive;
            if (liveData == null) {
                isActive = false;
            } else {
                // A null value and false both count as inactive. For example, a value of null
                // gives isActive false and so enable true.
                isActive = Intrinsics.areEqual(liveData.getValue(), Boolean.TRUE);
            }
            // the requested state is the opposite of the current one
            boolean enable = !isActive;
            // Only ids 3 to 6 are acted on; a tap on the data breach row (id 7) does nothing past
            // the analytics log.
            switch (navItem.id) {
                case 3:
                    fragment.getPlayBillingHelper();
                    if (enable) {
                        // Pick-pocket protection is switched on only through the authentication
                        // dialog, which is given ShowTimerSheetFunction as its callback; the
                        // preference is not written here.
                        UserAuthDialog authDialog = new UserAuthDialog();
                        authDialog.setArguments(null);
                        authDialog.setCallbacks(null, new ShowTimerSheetFunction(this.fragment));
                        authDialog.show(this.fragment.getChildFragmentManager(), "UserAuthenticationDialog");
                    } else {
                        // Turning off writes the preference first, so a later read of
                        // "ANTI_PICK_POCKET" sees false even if the service is not bound.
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
                    if (enable) {
                        // Charger removal also needs authentication to turn on, here with
                        // ChargerRemovalFunction as the callback.
                        UserAuthDialog authDialog = new UserAuthDialog();
                        authDialog.setArguments(null);
                        authDialog.setCallbacks(null, new ChargerRemovalFunction(this.fragment));
                        authDialog.show(this.fragment.getChildFragmentManager(), "UserAuthenticationDialog");
                    } else {
                        Context context = fragment.getContext();
                        if (context != null) {
                            AppUtils.setPreference(context, "CHARGER_REMOVAL", false);
                        }
                        // Unlike the pick-pocket case, no service call follows, so turning off
                        // touches only the preference and the fragment.
                        fragment.disableFeature();
                    }
                    break;
                case 5:
                    if (enable) {
                        // Anti-motion needs a saved password. With none, the preference is forced
                        // to false, the password creation screen opens and motion detection is
                        // stopped instead of turning the feature on.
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
                            // The timer sheet opens only while "ANTI_MOTION" is still false; if it
                            // is already true, or there is no context, the tap does nothing.
                            if (context != null && !AppUtils.getBooleanPreference(context, "ANTI_MOTION", false)) {
                                TimerDialogs.Companion.newInstance(TimerDialogs.companion, null, new EnableMelraRelFunction(this.fragment), 1)
                                        .show(this.fragment.getChildFragmentManager(), "TimerDialogSheet");
                            }
                        }
                    } else {
                        // Turning off mirrors the pick-pocket case: preference, fragment state,
                        // then the service.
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
                    // Intruder alert needs the camera. Without that permission, a confirm dialog
                    // opens and its callback keeps the requested state, so the choice can be
                    // applied after the user answers.
                    if (!AppUtils.hasPermission(fragment.getContext(), "android.permission.CAMERA")) {
                        String title = fragment.getString(R.string.permission);
                        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.permission)");
                        String message = fragment.getString(R.string.desc_intruder_camera_capture);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.desc_intruder_camera_capture)");
                        String allow = fragment.getString(R.string.allow);
                        Intrinsics.checkNotNullExpressionValue(allow, "getString(R.string.allow)");
                        String cancel = fragment.getString(R.string.cancel);
                        Intrinsics.checkNotNullExpressionValue(cancel, "getString(R.string.cancel)");
                        fragment.showConfirmDialog(title, message, allow, cancel, new CameraPermissionCallback(fragment, enable));
                    } else {
                        // With the permission already granted, the requested state goes straight
                        // to the fragment.
                        fragment.onFenreMexToggled(enable);
                    }
                    break;
            }

        }
    }
}
