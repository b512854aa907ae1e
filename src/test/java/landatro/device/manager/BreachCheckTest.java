package landatro.device.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.backend.BackendServer;
import app.backend.BackendUrl;
import app.injection.AppComponent;
import app.model.ToolsOptionsModel;
import app.tools.antitheft.ToolsViewModel;
import app.ui.binding.DataBreachBinding2;
import landatro.device.manager.activity.MainActivity;
import landatro.device.manager.activity.SplashActivity2;
import landatro.device.manager.application.AppController;
import landatro.device.manager.pro.R;
import landatro.device.manager.ui.am_i_pawned.DradeRiaActivity;
import landatro.device.manager.ui.tools.ToolsFragment;

/** Email data-breach check: the tools tab's email field -> DradeRiaActivity -> the breaches the server holds. */
@RunWith(RobolectricTestRunner.class)
public class BreachCheckTest {
    private BackendServer backend;
    private MainActivity main;

    private AppController app() {
        return (AppController) RuntimeEnvironment.getApplication();
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty(BackendUrl.PROPERTY, backend.url());
        backend.addBreach("ann@mail.test", "Adobe", "adobe.com", "2013-10-04", "<p>153 million accounts</p>");
        backend.addBreach("ann@mail.test", "LinkedIn", "linkedin.com", "2012-05-05", "Passwords leaked");
        // The start as StartTest runs it, then the tools tab.
        app().getPackageManager().setInstallerPackageName(app().getPackageName(), "com.android.vending");
        ((AppComponent) app().generatedComponent()).buildPreferences().editor.putBoolean("ALLOW_TERMS", true).commit();
        SplashActivity2 splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.selectTab(MainActivity.TAB_TOOLS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        System.clearProperty(BackendUrl.PROPERTY);
        backend.stop();
    }

    /** Types email into the breach item of the tools list and taps its search button. */
    private void search(String email) {
        ToolsFragment tools = (ToolsFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        List<ToolsOptionsModel> items = new ViewModelProvider(tools).get(ToolsViewModel.class).items.getValue();
        int position = 0;
        while (items.get(position).id != 7) position++;
        RecyclerView list = find(tools.getView(), RecyclerView.class);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        DataBreachBinding2 item = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        item.inputPassword.setText(email);
        assertTrue(item.saveButton.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emailShowsTheBreachesTheServerHolds() throws Exception {
        search("  ann@mail.test ");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DradeRiaActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ann@mail.test", open.getStringExtra("ARG_EMAIL"));

        DradeRiaActivity screen = Robolectric.buildActivity(DradeRiaActivity.class, open).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 500 && !texts.contains("LinkedIn"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            texts.clear();
            collect(screen.binding.recyclerView, texts);
        }
        System.out.println("Breach screen shows: " + texts);
        assertTrue(texts.contains("Adobe"));
        assertTrue(texts.contains("adobe.com"));
        assertTrue(texts.contains("LinkedIn"));
    }

    @Test
    public void emptyOrMalformedEmailShowsTheMessage() {
        search("");
        assertTrue(dialogTexts().contains(main.getString(R.string.alert_enter_email_fir_search)));
        assertNull(shadowOf(main).getNextStartedActivity());

        search("ann@mail");
        assertTrue(dialogTexts().contains(main.getString(R.string.alert_enter_valid_email)));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(String.valueOf(((TextView) view).getText()).trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
