package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import landatro.device.manager.pro.R;

import app.async.tasks.NotificationBase;

/**
 * Notification settings, opened from the drawer: one switch for each notification the app posts,
 * stored under the key its sender reads (the same keys as the switches of Option_Activity).
 */
public final class NotificationActivity extends NotificationBase {

    /** Keys, their labels and their values when never set. */
    public static final String[] KEYS = {"ram_boost_notify", "install_uninstall_notify", "new_files_notify", "whatsapp_notify"};
    public static final int[] LABELS = {R.string.opt_ram_booster, R.string.opt_install_uninstall, R.string.opt_new_files, R.string.opt_whatsapp};
    public static final boolean[] DEFAULTS = {true, true, true, true};

    public LinearLayout list;

    public static void start(Context context) {
        if (context != null) {
            context.startActivity(new Intent(context, NotificationActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
        setTitle(R.string.notification_settting);
        init();
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void bindViews() {
        for (int i = 0; i < KEYS.length; i++) {
            SwitchCompat toggle = new SwitchCompat(this);
            toggle.setText(LABELS[i]);
            toggle.setTag(KEYS[i]);
            toggle.setChecked(getPrefs().preferences.getBoolean(KEYS[i], DEFAULTS[i]));
            list.addView(toggle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public void setupListeners() {
        for (int i = 0; i < list.getChildCount(); i++) {
            SwitchCompat toggle = (SwitchCompat) list.getChildAt(i);
            toggle.setOnCheckedChangeListener((button, checked) ->
                    getPrefs().editor.putBoolean((String) button.getTag(), checked).apply());
        }
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
    }
}
