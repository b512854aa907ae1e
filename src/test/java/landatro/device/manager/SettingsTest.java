package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import app.backend.BackendServer;
import app.backend.BackendUrl;
import app.database.AppStore;
import app.files.model.AppInfo;
import app.injection.AppComponent;
import app.ui.adapter.NavigationAdapter;
import app.util.AppPreferences;
import app.util.ItemTouchCallback;
import landatro.device.manager.activity.CustomizeDashboardActivity;
import landatro.device.manager.activity.Frequent_Ask_Question_Activity;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.NotificationActivity;
import landatro.device.manager.activity.Option_Activity;
import landatro.device.manager.activity.PrivacyActivity;
import landatro.device.manager.activity.ReferralActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.activity.Support_App_Developer_Activity;
import landatro.device.manager.activity.Translation_Help_Activity;
import landatro.device.manager.activity.Translation_Profile_Activity;
import landatro.device.manager.activity.WebViewActivity;
import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.applock.VerifyPassword;
import landatro.device.manager.application.AppController;
import landatro.device.manager.fcm.MyFirebaseMessagingService;
import landatro.device.manager.pro.R;
import landatro.device.manager.reciever.NewAppInstalledReceiver;
import landatro.device.manager.ui.drawer.NavigationDrawerFragment;
import landatro.device.manager.ui.walkthroughs.WalkthroughActivity;

/**
 * Settings, the drawer and its pages: each option is stored and takes effect where the app reads it,
 * the dashboard order drives MainActivity's tabs, every drawer row opens its page, translation
 * suggestions reach the backend, a push message shows its notification, and clearing the recycle bin
 * removes the saved APKs.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private BackendServer backend;
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    private AppPreferences prefs() {
        return ((AppComponent) app().generatedComponent()).buildPreferences();
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, backend.url());
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        // As in AccountSignInTest: the default Firebase app that google-services would make on a phone.
        if (FirebaseApp.getApps(app()).isEmpty()) {
            FirebaseApp.initializeApp(app(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build());
        }
        mainScreen = startMain();
        main = mainScreen.get();
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /** The start as StartTest runs it: the splash opens MainActivity. */
    private ActivityController<MainActivity> startMain() {
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Option_Activity options() {
        return open(Option_Activity.class, new Intent(main, Option_Activity.class));
    }

    @Test
    public void optionsAreStoredAndTakeEffect() {
        prefs().setPassword("1234");
        ActivityController<Option_Activity> screen = Robolectric.buildActivity(Option_Activity.class,
                new Intent(main, Option_Activity.class)).setup();
        Option_Activity options = screen.get();
        assertFalse(prefs().isSaveApkBeforeUninstall());
        options.binding.showCheckBox.performClick();
        assertTrue(prefs().isSaveApkBeforeUninstall());
        ActivityController<Option_Activity> again = Robolectric.buildActivity(Option_Activity.class,
                new Intent(main, Option_Activity.class)).setup();
        assertTrue(again.get().binding.showCheckBox.isChecked());
        again.pause().stop().destroy();

        // Notification setting: a new app is announced until install/uninstall notifications are off.
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent installed = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        new NewAppInstalledReceiver().onReceive(app(), installed);
        assertEquals(1, shadowOf(notifications).size());
        options.binding.fourthCheckBox.performClick();
        new NewAppInstalledReceiver().onReceive(app(), installed);
        assertEquals(1, shadowOf(notifications).size());

        // Lock option: with a password stored, change password asks for it first, then sets a new one.
        assertEquals(View.VISIBLE, options.binding.secondRow.getVisibility());
        options.binding.firstRow.performClick();
        Intent verify = shadowOf(options).getNextStartedActivity();
        assertEquals(VerifyPassword.class.getName(), verify.getComponent().getClassName());
        shadowOf(options).receiveResult(verify, Activity.RESULT_OK, null);
        assertEquals(CreatePasswordActivity.class.getName(),
                shadowOf(options).getNextStartedActivity().getComponent().getClassName());

        // Dark mode (with only the settings screen open): the screen restarts dark and offers light mode.
        mainScreen.pause().stop().destroy();
        options.binding.tenthLabel.performClick();
        Intent restart = shadowOf(options).getNextStartedActivity();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<Option_Activity> dark = Robolectric.buildActivity(Option_Activity.class, restart).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(dark.get().getString(R.string.switch_to_light_mode), dark.get().binding.tenthLabel.getText().toString());
        dark.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    @Test
    public void clearRecycleBinRemovesTheSavedApks() throws Exception {
        // Two APKs kept before uninstalling: their rows and their files in the APK folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "Landatro");
        assertTrue(folder.mkdirs());
        AppStore store = new AppStore(app()).open();
        for (String name : new String[] {"chat", "mail"}) {
            File apk = new File(folder, name + ".apk");
            Files.write(apk.toPath(), new byte[] {0x50, 0x4b, 3, 4});
            AppInfo info = new AppInfo();
            info.appName = name;
            info.packageName = "com.example." + name;
            store.saveApp(info, apk.getPath());
        }
        assertEquals(2, store.getSavedApps().size());

        Option_Activity options = options();
        assertTrue(options.findViewById(R.id.clrRecycleBinTxt).performClick());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new AppStore(app()).open().getSavedApps().isEmpty());
        assertFalse(new File(folder, "chat.apk").exists());
        assertFalse(new File(folder, "mail.apk").exists());
    }

    @Test
    public void dashboardOrderIsSavedAndTabsFollowIt() {
        Option_Activity options = options();
        options.binding.ninthLabel.performClick();
        CustomizeDashboardActivity customize = open(CustomizeDashboardActivity.class,
                shadowOf(options).getNextStartedActivity());
        RecyclerView list = customize.binding.resultList;
        layout(list);
        // The drag of the first tab below the second.
        new ItemTouchCallback((NavigationAdapter) list.getAdapter())
                .onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The default tab: "cleaner" in the picker.
        customize.binding.searchInput.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = picker.getListView();
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        customize.finish();

        MainActivity again = startMain().get();
        assertEquals(Arrays.asList(MainActivity.TAB_HOME, MainActivity.TAB_FILES, MainActivity.TAB_LOCK),
                new java.util.ArrayList<>(again.getTabViews().keySet()).subList(0, 3));
        assertEquals(MainActivity.TAB_CLEANER, again.getCurrentTab());
    }

    @Test
    public void everyDrawerRowOpensItsPage() {
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.drawer_container);
        RecyclerView rows = drawer.binding.drawerList;
        layout(rows);
        List<Class<?>> pages = Arrays.asList(NotificationActivity.class, Support_App_Developer_Activity.class,
                WalkthroughActivity.class, null, Frequent_Ask_Question_Activity.class, SplashActivity2.class,
                Option_Activity.class);
        assertEquals(pages.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < pages.size(); i++) {
            // The dark-mode row opens no page: it flips the theme as the settings screen's toggle does.
            if (pages.get(i) == null) continue;
            assertTrue(rows.findViewHolderForAdapterPosition(i).itemView.performClick());
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(pages.get(i).getName(), next.getComponent().getClassName());
            open((Class<? extends Activity>) pages.get(i), next);
        }

        // Pages reached from those: translation help and profile, the legal pages; and the two
        // pages the drawer handles without a row of their own.
        Support_App_Developer_Activity support = open(Support_App_Developer_Activity.class,
                new Intent(main, Support_App_Developer_Activity.class));
        support.findViewById(R.id.languageTransRel).performClick();
        Translation_Help_Activity help = open(Translation_Help_Activity.class, shadowOf(support).getNextStartedActivity());
        help.binding.toolbarLayout.secondButton.performClick();
        open(Translation_Profile_Activity.class, shadowOf(help).getNextStartedActivity());
        Option_Activity options = options();
        options.binding.sixthLabel.performClick();
        WebViewActivity privacy = open(WebViewActivity.class, shadowOf(options).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("http://policies.example/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        // Back reads its word under its image and leaves the page.
        FileManagerTest.readsOn(privacy.backButton, "Back");
        assertTrue(privacy.backButton.performClick());
        assertTrue(privacy.isFinishing());
        open(PrivacyActivity.class, new Intent(main, PrivacyActivity.class));
        open(ReferralActivity.class, new Intent(main, ReferralActivity.class));
    }

    @Test
    public void translationReachesTheServerAndOfflineShowsTheMessage() throws Exception {
        wifi(true);
        Translation_Help_Activity help = open(Translation_Help_Activity.class, new Intent(main, Translation_Help_Activity.class));
        help.binding.nameEdit.setText("Settings");
        help.binding.valueEdit.setText("Ajustes");
        help.binding.rootLayout.performClick();
        // The server's answer brings up the thank-you dialog.
        for (int i = 0; i < 500 && !thanked(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(thanked());
        assertEquals("Ajustes", backend.translations.get(0).get("to"));

        wifi(false);
        help.binding.rootLayout.performClick();
        assertEquals(help.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.translations.size());
    }

    @Test
    public void pushMessageShowsItsNotification() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // A data-only message (no notification part) shows nothing and raises no error.
        List<Throwable> errors = new ArrayList<>();
        Consumer<? super Throwable> appHandler = RxJavaPlugins.getErrorHandler();
        RxJavaPlugins.setErrorHandler(errors::add);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Bundle data = new Bundle();
            data.putString("offer", "spring");
            service.onMessageReceived(new RemoteMessage(data));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
            RxJavaPlugins.setErrorHandler(appHandler);
        }
        assertEquals(new ArrayList<Throwable>(), errors);
        assertEquals(0, shadowOf(notifications).size());

        Bundle payload = new Bundle();
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.title", "New feature");
        payload.putString("gcm.n.body", "Try the junk cleaner");
        service.onMessageReceived(new RemoteMessage(payload));
        for (int i = 0; i < 500 && shadowOf(notifications).size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Try the junk cleaner",
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText().toString());
    }

    /**
     * The drawer draws on its own ground over the home screen; Settings, opened from it, shows only
     * the back control and its title above its options and scrolls to the last one; the support
     * page's three social buttons each show their own colour.
     */
    @Test
    public void drawerSettingsAndSupportShowTheirControls() throws Exception {
        NavigationDrawerFragment drawer = (NavigationDrawerFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.drawer_container);
        main.drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(drawer.requireView().getBackground());
        assertTrue(drawer.binding.drawerImage.getDrawable() != null && drawer.binding.drawerImage.getHeight() > 0);

        assertTrue(drawer.binding.drawerList.findViewHolderForAdapterPosition(6).itemView.performClick());
        Option_Activity options = open(Option_Activity.class, shadowOf(main).getNextStartedActivity());
        List<View> header = new ArrayList<>();
        shownLeaves(options.findViewById(R.id.g1), header);
        assertEquals(Arrays.asList(options.findViewById(R.id.backImgBtn), options.findViewById(R.id.titleTxt)), header);
        assertEquals("Options", ((TextView) options.findViewById(R.id.titleTxt)).getText().toString());
        View last = options.findViewById(R.id.whatsAppchck);
        options.findViewById(R.id.scroll).scrollTo(0, last.getBottom());
        int[] at = new int[2];
        last.getLocationInWindow(at);
        assertTrue(at[1] + last.getHeight() <= last.getRootView().getHeight());
        FileManagerTest.readsOn(options.findViewById(R.id.backImgBtn), "Back");
        assertTrue(options.findViewById(R.id.backImgBtn).performClick());
        assertTrue(options.isFinishing());

        ComponentName sender = new ComponentName("com.example.sender", "com.example.sender.Send");
        IntentFilter texts = new IntentFilter(Intent.ACTION_SEND_MULTIPLE);
        texts.addDataType("text/plain");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(sender);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(sender, texts);
        assertTrue(drawer.binding.drawerList.findViewHolderForAdapterPosition(1).itemView.performClick());
        Support_App_Developer_Activity support = open(Support_App_Developer_Activity.class, shadowOf(main).getNextStartedActivity());
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[] {R.id.fbImgBtn, R.id.twitterImgBtn, R.id.instagramImgBtn}) {
            colours.add(((GradientDrawable) ((ImageView) support.findViewById(id)).getDrawable()).getColor().getDefaultColor());
        }
        assertEquals(3, colours.size());
        // Each social button reads its name on it, and the share row its caption above it.
        int[] ids = {R.id.fbImgBtn, R.id.twitterImgBtn, R.id.instagramImgBtn};
        String[] words = {"Facebook", "Twitter", "Instagram"};
        int[] button = new int[2], word = new int[2];
        for (int i = 0; i < ids.length; i++) {
            View control = support.findViewById(ids[i]);
            TextView name = (TextView) ((ViewGroup) control.getParent()).getChildAt(1);
            control.getLocationInWindow(button);
            name.getLocationInWindow(word);
            assertEquals(words[i], name.getText().toString());
            assertTrue(name.isShown() && word[1] >= button[1] && word[1] + name.getHeight() <= button[1] + control.getHeight());
        }
        View shareRow = support.findViewById(R.id.shareAppRv);
        ViewGroup page = (ViewGroup) shareRow.getParent();
        assertEquals("Share with", ((TextView) page.getChildAt(page.indexOfChild(shareRow) - 1)).getText().toString());
        // Each app to share through is a small control: its icon with the word Share under it.
        RecyclerView targets = (RecyclerView) shareRow;
        assertTrue(targets.getChildCount() > 0 && targets.getChildCount() == support.shareTargets.size());
        for (int i = 0; i < targets.getChildCount(); i++) {
            ViewGroup target = (ViewGroup) targets.getChildAt(i);
            View icon = target.findViewById(R.id.appImg);
            assertTrue(target.getWidth() < targets.getWidth() / 2 && icon.getHeight() > 0 && icon.getBackground() != null);
            assertEquals("Share", ((TextView) target.getChildAt(1)).getText().toString());
            assertTrue(target.getChildAt(1).isShown());
        }
    }

    /** The views with no children that show on the screen with a size. */
    private static void shownLeaves(View view, List<View> out) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) {
            out.add(view);
            return;
        }
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownLeaves(((ViewGroup) view).getChildAt(i), out);
    }

    private static boolean thanked() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.continueTv) != null;
    }

    /** The device's Wi-Fi, connected or not, as the platform reports it. */
    private void wifi(boolean connected) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * control is laid out on screen with a size, reading word (itself, the text it holds, or its
     * image's description); it is returned.
     */
    private static View shows(View control, int word) {
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        assertTrue(control.isShown() && control.getWidth() > 0 && control.getHeight() > 0
                && at[1] + control.getHeight() <= control.getRootView().getHeight());
        CharSequence read = control instanceof ImageView ? control.getContentDescription()
                : ((TextView) (control instanceof TextView ? control : ((ViewGroup) control).getChildAt(0))).getText();
        assertEquals(control.getContext().getString(word), read.toString());
        if (control instanceof ImageView) assertTrue(((ImageView) control).getDrawable() != null);
        return control;
    }

    /**
     * Translation help's profile button and Submit, the profile's buttons and the thank-you's
     * Continue show on screen with their words and image, and each tap does its job.
     */
    @Test
    public void translationScreensShowTheirControls() throws Exception {
        wifi(true);
        Support_App_Developer_Activity support = open(Support_App_Developer_Activity.class,
                new Intent(main, Support_App_Developer_Activity.class));
        support.findViewById(R.id.languageTransRel).performClick();
        Translation_Help_Activity help = open(Translation_Help_Activity.class, shadowOf(support).getNextStartedActivity());
        shows(help.findViewById(R.id.meImgBtn), R.string.account).performClick();
        Translation_Profile_Activity profile = open(Translation_Profile_Activity.class, shadowOf(help).getNextStartedActivity());
        shows(profile.findViewById(R.id.submitRel), R.string.submit);
        shows(profile.findViewById(R.id.photoRel), R.string.add_picture).performClick();
        // The photo area opens the image picker, and the picture picked becomes the profile's.
        Intent pick = shadowOf(profile).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(app().getCacheDir(), "me.jpg");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), profile.imagePath);
        // A picture picked from Downloads, whose document id holds its path as newer Android
        // versions give it, is taken from that path.
        ProviderInfo downloads = new ProviderInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.name = "com.android.providers.downloads.DownloadStorageProvider";
        downloads.authority = "com.android.providers.downloads.documents";
        shadowOf(app().getPackageManager()).addOrUpdateProvider(downloads);
        shadowOf(app().getPackageManager()).addIntentFilterForProvider(new ComponentName(downloads.packageName, downloads.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        File downloaded = new File(app().getCacheDir(), "downloaded.jpg");
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(
                DocumentsContract.buildDocumentUri(downloads.authority, "raw:" + downloaded.getPath())));
        assertEquals(downloaded.getPath(), profile.imagePath);
        shows(profile.findViewById(R.id.cancelRel), R.string.cancel).performClick();
        assertTrue(profile.isFinishing());

        help.binding.nameEdit.setText("Settings");
        help.binding.valueEdit.setText("Ajustes");
        shows(help.findViewById(R.id.submitRel), R.string.submit).performClick();
        for (int i = 0; i < 500 && !thanked(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog thanks = ShadowDialog.getLatestDialog();
        shows(thanks.findViewById(R.id.continueTv), R.string.btn_continue).performClick();
        assertFalse(thanks.isShowing());
        assertTrue(help.isFinishing());
    }
}
