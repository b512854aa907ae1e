/*
 * Builds the five rows of the tools list once, when the ViewModel is created, and publishes them
 * through one LiveData. The four protection rows (ids 3 to 6) take their initial on/off state from
 * saved boolean preferences, which default to false. The data breach row (id 7) carries no
 * description or state, only a false display flag. The ids match the cases that
 * AntiTheftActionHandler switches on.
 */
package app.tools.antitheft;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.model.ToolsOptionsModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ToolsViewModel extends ViewModel {
    /**
     * Observers get the list only after the posted value is delivered; until then getValue()
     * returns null.
     */
    public MutableLiveData<ArrayList<ToolsOptionsModel>> items = new MutableLiveData<>();

    public ToolsViewModel() {
        ArrayList<ToolsOptionsModel> items = new ArrayList<>();
        // Titles and descriptions are read through the application singleton, so they follow the
        // locale in force when the ViewModel is built.
        String pickPocketTitle = AppController.getInstance().getString(R.string.anti_pick_pocket);
        // Throws if the lookup returns null instead of placing a null title in the row.
        Intrinsics.checkNotNullExpressionValue(pickPocketTitle, "AppController.getInstanc\u2026.string.anti_pick_pocket)");
        // The state LiveData starts from "ANTI_PICK_POCKET", the same key the handler sets to
        // false when the feature is turned off.
        ToolsOptionsModel antiTheftModel = new ToolsOptionsModel(3, pickPocketTitle, R.drawable.ic_pickpocket, null, AppController.getInstance().getString(R.string.anti_pickpocket_desc), new MutableLiveData(AppUtils.getBooleanPreference(AppController.appContext, "ANTI_PICK_POCKET", false)), new MutableLiveData(false), null, 136);
        items.add(antiTheftModel);
        String chargerRemovalTitle = AppController.getInstance().getString(R.string.charger_removal);
        Intrinsics.checkNotNullExpressionValue(chargerRemovalTitle, "AppController.getInstanc\u2026R.string.charger_removal)");
        ToolsOptionsModel navItem = new ToolsOptionsModel(4, chargerRemovalTitle, R.drawable.ic_reoval, null, AppController.getInstance().getString(R.string.charger_removal_desc), new MutableLiveData(AppUtils.getBooleanPreference(AppController.appContext, "CHARGER_REMOVAL", false)), new MutableLiveData(false), null, 136);
        items.add(navItem);
        String antiMotionTitle = AppController.getInstance().getString(R.string.anti_motion);
        Intrinsics.checkNotNullExpressionValue(antiMotionTitle, "AppController.getInstanc\u2026ing(R.string.anti_motion)");
        // The antiTheftModel variable is reused for another row; the row added earlier stays in
        // the list.
        antiTheftModel = new ToolsOptionsModel(5, antiMotionTitle, R.drawable.ic_anti_motion, null, AppController.getInstance().getString(R.string.anti_motion_desc), new MutableLiveData(AppUtils.getBooleanPreference(AppController.appContext, "ANTI_MOTION", false)), new MutableLiveData(false), null, 136);
        items.add(antiTheftModel);
        String intruderAlertTitle = AppController.getInstance().getString(R.string.intruder_alert);
        Intrinsics.checkNotNullExpressionValue(intruderAlertTitle, "AppController.getInstanc\u2026(R.string.intruder_alert)");
        // The intruder alert row reads its initial state from "INTRUDER_ALERT".
        navItem = new ToolsOptionsModel(6, intruderAlertTitle, R.drawable.ic_alert_intruder, null, AppController.getInstance().getString(R.string.intruder_alert_desc), new MutableLiveData(AppUtils.getBooleanPreference(AppController.appContext, "INTRUDER_ALERT", false)), new MutableLiveData(false), null, 136);
        items.add(navItem);
        String dataBreachTitle = AppController.getInstance().getString(R.string.find_email_data_breach);
        Intrinsics.checkNotNullExpressionValue(dataBreachTitle, "AppController.getInstanc\u2026g.find_email_data_breach)");
        // Null description and state mean the handler's isActive check treats this row as
        // inactive.
        antiTheftModel = new ToolsOptionsModel(7, dataBreachTitle, R.drawable.ic_pwd, null, null, null, null, new MutableLiveData<>(false), 120);
        items.add(antiTheftModel);
        // postValue hands the list to the main thread, so it is safe to call even if the ViewModel
        // is built off the main thread.
        this.items.postValue(items);
    }
}
