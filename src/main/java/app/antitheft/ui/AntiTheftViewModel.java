/*
 * Builds the four anti-theft feature cards shown on the screen and publishes the list through
 * featureCards. Each card's enabled state is read from a stored boolean preference. Each card gets
 * its own LiveData for that flag, so a card can change state without the list being replaced.
 */
package app.antitheft.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.model.AntiPickPocketOptionsModel;

import java.util.ArrayList;

public final class AntiTheftViewModel extends ViewModel {
    /**
     * Holds the card list. Because it is filled with postValue, getValue returns null until the
     * main thread has handled the post.
     */
    public MutableLiveData<ArrayList<AntiPickPocketOptionsModel>> featureCards = new MutableLiveData<>();

    public AntiTheftViewModel() {
        ArrayList<AntiPickPocketOptionsModel> arrayList = new ArrayList<>();

        // Every preference key defaults to false, so on a fresh install all four cards start
        // disabled. Ids 1 to 4 follow the order the cards are added.
        Boolean booleanPref = AppUtils.getBooleanPref(AppController.appContext, "ANTI_PICK_POCKET", false);
        MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>(booleanPref);
        arrayList.add(new AntiPickPocketOptionsModel(1, "Anti-Pickpocket", "If some one tries to steal mobile phone from you pocket or purse, the alarm will alert you. Make sure that your phone is not covered with flip cover." , R.drawable.ic_pickpocket, enabledLiveData));

        Boolean booleanPref2 = AppUtils.getBooleanPref(AppController.appContext, "CHARGER_REMOVAL", false);
        MutableLiveData<Boolean> enabledLiveData2 = new MutableLiveData<>(booleanPref2);
        arrayList.add(new AntiPickPocketOptionsModel(2, "Charger Removal", "When phone is removed from charging a loud ring will alert you.the ringing will stop with a secret PIN code", R.drawable.ic_reoval, enabledLiveData2));

        Boolean booleanPref3 = AppUtils.getBooleanPref(AppController.appContext, "ANTI_MOTION", false);
        MutableLiveData<Boolean> enabledLiveData3 = new MutableLiveData<>(booleanPref3);
        arrayList.add(new AntiPickPocketOptionsModel(3, "Anti-Motion", "A loud ring will alert if someone touches or moves your phone.For optimal safety make sure screen is locked after activation", R.drawable.ic_anti_motion, enabledLiveData3));

        Boolean booleanPref4 = AppUtils.getBooleanPref(AppController.appContext, "INTRUDER_ALERT", false);
        MutableLiveData<Boolean> enabledLiveData4 = new MutableLiveData<>(booleanPref4);
        arrayList.add(new AntiPickPocketOptionsModel(4, "Intruder Alert", "If some one tries to enter number of wrong pin/pattern Intruder alert will be activated", R.drawable.ic_alert_intruder, enabledLiveData4));

        // postValue may be called from any thread, unlike setValue, so this constructor does not
        // need to run on the main thread.
        this.featureCards.postValue(arrayList);
    }
}
