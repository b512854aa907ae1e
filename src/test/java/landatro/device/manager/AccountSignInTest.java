package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.backend.BackendServer;
import app.backend.BackendUrl;
import app.injection.AppComponent;
import app.model.UserAccount;
import app.signin.GoogleSignInStandIn;
import app.util.AppPreferences;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.applock.ForgotPasswordActivity;
import landatro.device.manager.applock.navigation_frags.ChoosePasswordType;
import landatro.device.manager.applock.navigation_frags.UserInfoFragment;
import landatro.device.manager.pro.R;

/** Account sign-in: Google account -> login API -> stored session; the forgot-password mail it enables. */
@RunWith(RobolectricTestRunner.class)
public class AccountSignInTest {
    private BackendServer backend;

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
        // On a phone google-services' provider makes the default Firebase app; here the test does, with a
        // key that is no Google key, so remote config (ChoosePasswordType's "trusted by" line) sends nothing.
        if (FirebaseApp.getApps(app()).isEmpty()) {
            FirebaseApp.initializeApp(app(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build());
        }
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /** The start as StartTest runs it: installed from the Play Store, terms accepted, splash -> MainActivity. */
    private MainActivity startMain() {
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        prefs().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Lets the main thread and the request threads run until done holds (at most 10 s). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the create-password screen from MainActivity and signs in with the Google account given. */
    private ChoosePasswordType signIn(MainActivity main, String email, String name) throws InterruptedException {
        Intent intent = CreatePasswordActivity.launcher.createIntent(main, null, true);
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = create.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ChoosePasswordType choose = (ChoosePasswordType) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(choose.getBinding().actionButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        // Google's sign-in screen: the stand-in answers with the account.
        Intent signInScreen = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(signInScreen, Activity.RESULT_OK,
                GoogleSignInStandIn.result(GoogleSignInStandIn.account(email, name)));
        waitFor(() -> !prefs().getLoginToken().isEmpty());
        return choose;
    }

    @Test
    public void googleAccountSignsInAndStoresTheSession() throws Exception {
        ChoosePasswordType choose = signIn(startMain(), "ann@mail.test", "Ann Lee");

        BackendServer.User user = backend.user("ann@mail.test");
        assertEquals("Ann Lee", user.name);
        UserAccount stored = prefs().getUserData();
        assertEquals("ann@mail.test", stored.email);
        assertEquals(user.uniqueId, stored.uniqueId);
        assertEquals(user.referralId, stored.referralId);
        // The next step of setting a lock: the fingerprint sheet that leads to PIN or pattern.
        assertNotNull(choose.getChildFragmentManager().findFragmentByTag("PasswordTypeChooseBottomSheet"));

        // The user-info form saves a new name and email into the stored user, who stays the same.
        Navigation.findNavController(choose.requireView()).navigate(R.id.userInfoFragment);
        shadowOf(Looper.getMainLooper()).idle();
        UserInfoFragment info = (UserInfoFragment) choose.getParentFragmentManager().getPrimaryNavigationFragment();
        info.binding.confirmInput.setText("Ann");
        info.binding.passwordInput.setText("ann@work.test");
        assertTrue(info.binding.saveButton.performClick());
        stored = prefs().getUserData();
        assertEquals("Ann", stored.firstName);
        assertEquals("ann@work.test", stored.email);
        assertEquals(user.uniqueId, stored.uniqueId);
    }

    @Test
    public void cancelledGoogleSignInStoresNothing() throws Exception {
        MainActivity main = startMain();
        CreatePasswordActivity create = Robolectric.buildActivity(CreatePasswordActivity.class,
                CreatePasswordActivity.launcher.createIntent(main, null, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ChoosePasswordType choose = (ChoosePasswordType) create.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        choose.getBinding().actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent signInScreen = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(signInScreen, Activity.RESULT_CANCELED, GoogleSignInStandIn.cancelled());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getLoginToken().isEmpty());
        assertEquals(null, backend.user("ann@mail.test"));
    }

    @Test
    public void forgotPasswordMailsOnlyTheSignedInEmail() throws Exception {
        signIn(startMain(), "ann@mail.test", "Ann Lee");
        prefs().setPassword("2580");
        prefs().setPasswordType(1);
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();

        forgot.binding.inputEmail.setText("bob@mail.test");
        assertTrue(forgot.binding.btnSubmit.performClick());
        assertEquals(forgot.getString(R.string.alert_incorrect_email_new), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.outbox.isEmpty());

        forgot.binding.inputEmail.setText("ann@mail.test");
        assertTrue(forgot.binding.btnSubmit.performClick());
        waitFor(() -> backend.outbox.size() == 1);
        assertEquals("ann@mail.test", backend.outbox.get(0).to);
        assertEquals("2580", backend.outbox.get(0).password);
        waitFor(() -> "Mail sent to ann@mail.test".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().getLoginToken().isEmpty());
    }
}
