/*
 * Shows the privacy settings screen: two checkboxes that mirror stored flags for keeping uninstall
 * history and call log backups, a text that clears the app's cache directory, and a back button.
 * onCreate inflates the layout and reads the stored flags into the checkboxes before it attaches
 * the change listener. Checking a box writes its flag at once. Unchecking opens a yes/no dialog,
 * where yes clears the flag and empties the matching database tables, and no re-checks the box.
 * The cache option also asks first, then deletes the cache tree with deleteRecursively.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

import app.async.tasks.PrivacyActivityBase;
import app.analytics.AnalyticsLogger;
import app.database.AppStore;
import app.device.util.DeviceUtils;
import app.ui.dialog2.DismissAndNotifyListener;
import app.ui.dialog2.DismissOnClickListener;
import app.util.time.AppUtils;

import java.io.File;

/**
 * Handles its own checkbox and click events; prefs and context are not declared here and come from
 * PrivacyActivityBase.
 */
public class PrivacyActivity extends PrivacyActivityBase implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    public AnalyticsLogger analytics;
    public ImageButton backButton;
    public TextView titleText, clearRecycleBinText;
    public CheckBox uninstallHistoryCheckBox;
    public CheckBox callLogCheckBox;
    /**
     * Each delete opens this store, runs SQL through the static AppStore.database, then closes its
     * helper.
     */
    public AppStore uninstallHistoryDb;

    /**
     * Starts this screen from the given context with a plain explicit intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity);

        analytics.logScreenView(this, "Privacy");

        uninstallHistoryDb = new AppStore(context);
        titleText = findViewById(R.id.titleTxt);
        titleText.setText(context.getResources().getString(R.string.privacy_menu));
        clearRecycleBinText = findViewById(R.id.clrRecycleBinTxt);
        clearRecycleBinText.setOnClickListener(this);
        uninstallHistoryCheckBox = findViewById(R.id.uninstallHistoryChkBox);
        callLogCheckBox = findViewById(R.id.callLogChkBox);

        // Each box starts from its stored flag and is unchecked when the key was never written.
        uninstallHistoryCheckBox.setChecked(prefs.preferences.getBoolean("uninstall_history_backup", false));
        callLogCheckBox.setChecked(prefs.preferences.getBoolean("call_log_backup", false));

        // The listeners are attached only after the initial states are set, so restoring them does
        // not open a clear dialog.
        uninstallHistoryCheckBox.setOnCheckedChangeListener(this);
        callLogCheckBox.setOnCheckedChangeListener(this);
        backButton = findViewById(R.id.backImgBtn);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Both cases follow one pattern: a check stores true at once, and an uncheck asks before
        // anything is deleted.
        switch (compoundButton.getId()) {
            case R.id.uninstallHistoryChkBox:
                if (!isChecked) {
                    String message = context.getResources().getString(R.string.app_uninstall_history_clear);
                    View.OnClickListener onNo = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reverts the uncheck. This setChecked(true) fires onCheckedChanged
                            // again and takes the else branch, so the true flag is written twice.
                            uninstallHistoryCheckBox.setChecked(true);
                            prefs.setUninstallHistoryBackup(true);
                        }
                    };

                    View.OnClickListener onYes = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is cleared before both uninstall history tables are
                            // emptied, in this order.
                            prefs.setUninstallHistoryBackup(false);
                            uninstallHistoryDb.open();
                            AppStore.database.execSQL("delete from uninstalled_app");
                            AppStore.database.execSQL("delete from uninstalled_package_table");
                            uninstallHistoryDb.dbHelper.close();
                        }
                    };
                    // No becomes the negative button and yes the positive button of a message
                    // dialog built from the text above.
                    DismissOnClickListener cancel = new DismissOnClickListener(onNo);
                    DismissAndNotifyListener okay = new DismissAndNotifyListener(onYes);
                    AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, message)
                            .setPositiveButton(context.getString(R.string.yes), okay), cancel);

                } else {
                    // isChecked is always true in this branch, so true is written straight through
                    // the shared editor.
                    prefs.editor.putBoolean("uninstall_history_backup", isChecked);
                    prefs.editor.apply();
                }
                break;
            case R.id.callLogChkBox:
                if (!isChecked) {
                    String message = context.getResources().getString(R.string.call_log_backup_clear);
                    View.OnClickListener onNo = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callLogCheckBox.setChecked(true);
                            prefs.setCallLogBackup(true);
                        }
                    };

                    View.OnClickListener onYes = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            prefs.setCallLogBackup(false);
                            uninstallHistoryDb.open();
                            // Only call_logs is emptied here; it is reached through the same store
                            // as the uninstall history.
                            AppStore.database.execSQL("delete from call_logs");
                            uninstallHistoryDb.dbHelper.close();

                        }
                    };
                    DismissOnClickListener cancel = new DismissOnClickListener(onNo);
                    DismissAndNotifyListener okay = new DismissAndNotifyListener(onYes);
                    AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, message)
                            .setPositiveButton(context.getString(R.string.yes), okay), cancel);
                } else {
                    prefs.editor.putBoolean("call_log_backup", isChecked);
                    prefs.editor.apply();
                }
                break;
        }

    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.clrRecycleBinTxt:
                String message = context.getResources().getString(R.string.sure_to_clear_app_cache);
                // The no action has an empty body; nothing changes when the user declines.
                View.OnClickListener onNo = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                };

                View.OnClickListener onYes = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Deletes the app's cache directory, the root included. The toast
                            // appears only when every entry and the root were removed; any
                            // exception ends the action with no message.
                            File dir = context.getCacheDir();
                            if (deleteRecursively(dir)) {
                                DeviceUtils.INSTANCE.showToast(context, context.getResources().getString(R.string.cache_cleared_successfully));
                            }
                        } catch (Exception e) {

                        }
                    }
                };
                DismissOnClickListener cancel = new DismissOnClickListener(onNo);
                DismissAndNotifyListener okay = new DismissAndNotifyListener(onYes);
                AppUtils.showNegativeButton(context, R.string.no, AppUtils.createMessageDialog(context, message)
                        .setPositiveButton(context.getString(R.string.yes), okay), cancel);
                break;
            case R.id.backImgBtn:
                // Goes back through the superclass handler directly.
                super.onBackPressed();

        }
    }

    // Deletes a file or a whole directory tree; stops at the first entry that can't be deleted.
    public static boolean deleteRecursively(File dir) {
        // Children are deleted depth first, so a directory is removed only once it is empty.
        // Example: for cache/a/b.txt, b.txt goes first, then a, then cache; if b.txt fails, false
        // returns and both a and cache remain. Null, or a path that is neither a file nor a
        // directory, gives false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupViewModel() {

    }


}
