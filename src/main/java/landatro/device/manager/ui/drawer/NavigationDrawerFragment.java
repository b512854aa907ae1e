/*
 * Drives a side menu that shows a fixed list of entries and the name, email and photo of the
 * signed-in Google account. setUpListeners builds the entry list and posts it to a lazily created
 * MutableLiveData. The observer then wraps the list as a successful Resource and hands it to a
 * lazily created StateAdapter, whose concatAdapter bindViews attaches to the drawer list. A tap on
 * an entry reaches handleItem, which first runs onCloseListener and then picks an action by the
 * entry's numeric id. onCreateView must run before bindViews and onResume, because both read the
 * binding it stores.
 */
package landatro.device.manager.ui.drawer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import landatro.device.manager.activity.CustomizeDashboardActivity;
import landatro.device.manager.activity.Frequent_Ask_Question_Activity;
import landatro.device.manager.activity.NotificationActivity;
import landatro.device.manager.activity.Option_Activity;
import landatro.device.manager.activity.PrivacyActivity;
import landatro.device.manager.activity.ReferralActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.activity.Support_App_Developer_Activity;
import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.walkthroughs.WalkthroughActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.makeramen.roundedimageview.RoundedImageView;

import app.files.listeners.OnValueListener;
import app.async.tasks.AppUtils;
import app.model.HeadingItem;
import app.analytics.AnalyticsLogger;
import app.billing.BillingHelper;
import app.inject.drawer.HiltDrawerFragment;
import app.device.util.StoragePaths;
import app.ui.binding.NavigationDrawerBinding;
import app.ui.adapter2.StateAdapter;

import app.ui.data.Resource;
import app.ui.data.LoadState;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationDrawerFragment extends HiltDrawerFragment {

    /**
     * Optional callback that runs before any entry's action; when it is null, the action runs
     * alone.
     */
    public Function0<Unit> onCloseListener;

    /**
     * Must be assigned before getAnalytics is called, or that getter throws.
     */
    public AnalyticsLogger myAnalytics;

    /**
     * Must be assigned before getBillingHelper is called, or that getter throws.
     */
    public BillingHelper playBillingHelper;

    /**
     * Built on the first getValue call: adapter wires taps to handleItem, and listData holds a
     * single MutableLiveData for the fragment's lifetime.
     */
    public final Lazy adapter;
    public final Lazy listData;

    /**
     * Stays null until onCreateView assigns it.
     */
    public NavigationDrawerBinding binding;

    public NavigationDrawerFragment() {
        super();
        adapter = LazyKt.lazy(new Function0() {

            // Case ids must match the ids given to HeadingItem entries in setUpListeners; an id
            // with no case only runs onCloseListener. For example, a tap on the FAQ entry (id 6)
            // runs the callback and then starts Frequent_Ask_Question_Activity.
            private static void handleItem(NavigationDrawerFragment fragment, HeadingItem it) {
                Context context;
                Intent launcher;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // The callback runs before the switch, so it fires on every tap, even when the
                // action later returns early.
                Function0<Unit> onCloseListener = fragment.onCloseListener;
                if (onCloseListener != null) {
                    onCloseListener.invoke();
                }
                switch (it.id) {
                    case 1: //NOTIFICATION
                        NotificationActivity.start(fragment.getContext());
                        break;
                    case 2: //SUPPORT APP DEVELOPER
                        Support_App_Developer_Activity.start(fragment.getContext());
                        break;
                    case 3: //Dark mode toggle
                        // The result is discarded; the call still throws if playBillingHelper is
                        // unset, which stops the toggle before anything is logged.
                        fragment.getBillingHelper();
                        fragment.getAnalytics().logDarkModeEvent(true);
                        context = fragment.getContext();
                        // A detached fragment has no context to read preferences from, so the
                        // toggle ends here after the event is logged.
                        if (context == null) {
                            return;
                        }
                        // Flips the stored theme value: if the current value counts as dark it
                        // writes 0, otherwise it writes 9.
                        if (AppUtils.isDarkMode(AppUtils.getIntPreference(context, "current_theme", 0, 2))) {
                            AppUtils.putIntPreference(fragment.getContext(), "current_theme", 0);
                        } else {
                            AppUtils.putIntPreference(fragment.getContext(), "current_theme", 9);
                        }
                        break;
                    case 4: //Customise Dashboard
                        AnalyticsLogger analytics = fragment.getAnalytics();
                        // The localized feature name is the value passed to the analytics log.
                        String string = fragment.getString(R.string.customise_dashboard);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.customise_dashboard)");
                        analytics.logFeatureUsed(string);
                        context = fragment.getContext();
                        launcher = new Intent(context, CustomizeDashboardActivity.class);

                        if (context==null) return;
                        context.startActivity(launcher);
                        break;
                    case 5: //Referral
                        context = fragment.getContext();
                        launcher = new Intent(context, ReferralActivity.class);

                        if (context==null) return;
                        context.startActivity(launcher);
                        break;
                    case 6: //FAQ
                        Frequent_Ask_Question_Activity.start(fragment.getContext());
                        break;
                    case 7: //Privacy Policy
                        PrivacyActivity.start(fragment.getContext());
                        break;
                    case 8: //Reload
                        context = fragment.getContext();
                        launcher = new Intent(context, SplashActivity2.class);
                        // The reload marker travels as a true boolean extra under
                        // StoragePaths.isReloadAppKey.
                        launcher.putExtra(StoragePaths.isReloadAppKey, true);
                        // NEW_TASK lets a non-activity context start the activity; CLEAR_TOP
                        // finishes any activities above an existing SplashActivity2 in its task.
                        launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (context == null) {
                            return;
                        }
                        context.startActivity(launcher);
                        break;

                    case 9: //Settings
                        context = fragment.getContext();
                        launcher = new Intent(context, Option_Activity.class);

                        if (context==null) return;
                        context.startActivity(launcher);
                        break;

                    case 10: //App Knowledge Base
                        context = fragment.getContext();
                        launcher = new Intent(context, WalkthroughActivity.class);
                        // Passes false under ARG_IS_ONBOARDING for this walkthrough, which is
                        // launched from the menu.
                        launcher.putExtra("ARG_IS_ONBOARDING", false);

                        if (context==null) return;
                        context.startActivity(launcher);
                        break;

                }

            }

            @Override
            public Object invoke() {
                NavigationDrawerFragment fragment = NavigationDrawerFragment.this;
                OnValueListener<HeadingItem> listener =  it -> {
                    handleItem(fragment, it);
                };
                StateAdapter.Builder builder = new StateAdapter.Builder<HeadingItem>(R.layout.item_navigation_drawer, null, 0, null, null, null, null, listener, null,null,  NavigationDrawerFragment.this, 894);
                return new StateAdapter<HeadingItem>(builder);
            }
        });
        // The shared factory creates the LiveData the first time listData is read.
        listData = LazyKt.lazy(LiveDataFactory.instance);
    }

    @Override
    public void setUpViews() {
    }

    /**
     * Wraps the posted list in a SUCCESS Resource with an empty message, so the adapter shows it
     * as loaded content.
     */
    public static final void onListUpdated(NavigationDrawerFragment fragment, ArrayList t) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((StateAdapter) fragment.adapter.getValue()).updateResource(new Resource<>(LoadState.SUCCESS, t, ""));
    }

    @Override
    public void setUpListeners() {
        ((MutableLiveData)listData.getValue()).observe(this, (Observer<ArrayList>) t -> {
            NavigationDrawerFragment.onListUpdated(this, t);
        });
        // The order of the adds is the display order, while ids are not sequential: the knowledge
        // base (id 10) comes third and dark mode (id 3) fourth.
        ArrayList items = new ArrayList<HeadingItem>();
        String notificationTitle = getString(R.string.notification_settting);
        Intrinsics.checkNotNullExpressionValue(notificationTitle, "getString(R.string.notification_settting)");
        items.add(new HeadingItem(1, R.drawable.ic_m_notif, notificationTitle, 0, false, 24));
        String supportTitle = getString(R.string.support_app_developer);
        Intrinsics.checkNotNullExpressionValue(supportTitle, "getString(R.string.support_app_developer)");
        items.add(new HeadingItem(2, R.drawable.ic_m_support_developer, supportTitle, 0, false, 24));
        String knowledgeBaseTitle = getString(R.string.app_knowledge_base);
        Intrinsics.checkNotNullExpressionValue(knowledgeBaseTitle, "getString(\n             \u2026tring.app_knowledge_base)");
        items.add(new HeadingItem(10, R.drawable.ic_app_knowledge, knowledgeBaseTitle, 0, false, 24));

        Context context = getContext();


        // The label follows the theme stored when the list is built: a dark value gives the
        // switch-to-light text. With no context, null is passed to isDarkMode.
        String modeTitle =
                AppUtils.isDarkMode((context == null ? null : Integer.valueOf(AppUtils.getIntPreference(context, "current_theme", 0,2)))) ?
                        getString(R.string.switch_to_light_mode) :
                        getString(R.string.switch_to_dark_mode);
        Intrinsics.checkNotNullExpressionValue(modeTitle, "if (isDarkMode(context?.…h_to_dark_mode)\n        }");
        items.add(new HeadingItem(3, R.drawable.ic_m_dark_mode, modeTitle, 0, false, 24));

        // Throws if playBillingHelper is unset, so the list is never posted in that case.
        getBillingHelper();

        String faqTitle = getString(R.string.faq);
        Intrinsics.checkNotNullExpressionValue(faqTitle, "getString(R.string.faq)");
        items.add(new HeadingItem(6, R.drawable.ic_m_faq, faqTitle, 0, false, 24));

        String reloadTitle = getString(R.string.reload);
        Intrinsics.checkNotNullExpressionValue(reloadTitle, "getString(R.string.reload)");

        items.add(new HeadingItem(8, R.drawable.ic_m_reload, reloadTitle, 0, false, 24));
        String settingsTitle = getString(R.string.settings);
        Intrinsics.checkNotNullExpressionValue(settingsTitle, "getString(R.string.settings)");

        // Settings (id 9) is the last entry added before the list is posted; postValue delivers it
        // to the observer on the main thread.
        items.add(new HeadingItem(9, R.drawable.ic_settings, settingsTitle, 0, false, 24));

        ((MutableLiveData)listData.getValue()).postValue(items);
    }

    @Override
    public void loadData() {
    }


    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Lets data-binding expressions in the layout follow this fragment's lifecycle; binding
        // must already be set by onCreateView.
        binding.setLifecycleOwner(this);
        // The drawer list shows the adapter's concatAdapter, not the StateAdapter itself.
        binding.drawerList.setAdapter(((StateAdapter) adapter.getValue()).concatAdapter);
    }


    /**
     * Avatar tap while logged out: starts CreatePasswordActivity for a result through its
     * launcher, with the remaining arguments left at their defaults.
     */
    public static final void onLoginClicked(NavigationDrawerFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CreatePasswordActivity.Launcher.startForResult$default( CreatePasswordActivity.launcher, fragment, null, 0, 6);
    }


    /**
     * Footer tap while logged out: starts the same launcher call as an avatar tap.
     */
    public static final void onSignInClicked(NavigationDrawerFragment fragment, View view) {

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CreatePasswordActivity.Launcher.startForResult$default( CreatePasswordActivity.launcher, fragment, null, 0, 6);
    }



    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with the fragment's own layoutInflater rather than the inflater that was passed
        // in, and the view is not attached to container.
        NavigationDrawerBinding inflated = NavigationDrawerBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        return inflated.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        // getLastSignedInAccount returns null when no Google account is signed in, and that case
        // selects the logged-out branch.
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(getContext());
        if (account == null) {
            // Logged-out branch: hides the email line, sets the footer to the login text, and
            // makes both the avatar and the footer open the password screen.
            NavigationDrawerBinding currentBinding = binding;

            View  txtEmail = currentBinding.drawerTitle;
            Intrinsics.checkNotNullExpressionValue(txtEmail, "binding.drawerTitle");
            txtEmail.setVisibility(View.GONE);
            currentBinding = binding;


            // The footer, which shows the account name when signed in, shows the login label here.
            currentBinding.drawerFooter.setText((CharSequence)this.getString(R.string.login));
            currentBinding = binding;


            currentBinding.drawerImage.setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View it) {
                    NavigationDrawerFragment.onLoginClicked(NavigationDrawerFragment.this, it);
                }
            }));
            currentBinding = binding;


            currentBinding.drawerFooter.setOnClickListener((OnClickListener)(new OnClickListener() {
                public final void onClick(View it) {
                    NavigationDrawerFragment.onSignInClicked(NavigationDrawerFragment.this, it);
                }
            }));
        } else {
            // Signed-in branch: shows the email and the display name and loads the photo into the
            // avatar.
            NavigationDrawerBinding currentBinding = binding;

            View  txtEmail = currentBinding.drawerTitle;
            Intrinsics.checkNotNullExpressionValue(txtEmail, "binding.drawerTitle");
            txtEmail.setVisibility(View.VISIBLE);
            currentBinding = binding;


            currentBinding.drawerFooter.setText((CharSequence)account.getDisplayName());
            currentBinding = binding;


            currentBinding.drawerTitle.setText((CharSequence)account.getEmail());
            currentBinding = binding;


            RoundedImageView imgUser = currentBinding.drawerImage;
            Intrinsics.checkNotNullExpressionValue(imgUser, "binding.drawerImage");
            // Loads the account's photo URL into the rounded avatar image.
            AppUtils.loadImage(imgUser, account.getPhotoUrl(), null, null, 6);
            currentBinding = binding;


            // Clears the tap handlers that an earlier logged-out onResume may have set, so taps on
            // the avatar or name do nothing once signed in.
            currentBinding.drawerImage.setOnClickListener((OnClickListener) null);
            currentBinding = binding;


            currentBinding.drawerFooter.setOnClickListener((OnClickListener) null);
        }


    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming myAnalytics; the
     * throw null after it is never reached.
     */
    public final AnalyticsLogger getAnalytics() {
        AnalyticsLogger analytics = this.myAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myAnalytics");
            throw null;
        }

        return analytics;
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException naming playBillingHelper;
     * the menu build and the dark-mode toggle rely on this throw.
     */
    public final BillingHelper getBillingHelper() {
        BillingHelper billingHelper = this.playBillingHelper;
        if (billingHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
            throw null;
        }

        return billingHelper;
    }



}
