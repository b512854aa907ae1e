package landatro.device.manager.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.ui.adapter.HiddenAppsAdapter;
import app.common.core.databinding.ActivityHiddenAppsBinding;
import app.ui.sheet2.AppDetailBottomSheet;
import app.common.core.guide.HelpGuide;
import app.common.core.helper.AppScanner;
import app.files.listeners.OnAppSelectedListener;
import app.files.model.AppInfo;
import app.common.core.ui.BaseActivity;
import app.common.core.ui.HiddenAppsLoadCallback;

import landatro.device.manager.pro.R;

import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Screen listing the apps the scanner reports, with a Play Protect card and a link to device admin
 * settings. It takes item clicks from the list and change callbacks from the details sheet.
 */
public final class HiddenAppsActivity extends BaseActivity implements OnAppSelectedListener, AppDetailBottomSheet.AppChangeListener
{
    /**
     * Replaced by a new list on every scan result rather than changed in place, so the adapter is
     * handed the fresh list each time.
     */
    public ArrayList<AppInfo> dangerousApps = new ArrayList<>();
    public HiddenAppsAdapter adapter;
    public ActivityHiddenAppsBinding binding;

    public HiddenAppsActivity() {
        new ArrayList<>();
    }

    
    public static final void start(Context context)
    {
        context.startActivity(new Intent(context, HiddenAppsActivity.class));
    }
    
    @Override
    public void onAppSelected(AppInfo item)
    {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        AppDetailBottomSheet.newInstance(supportFragmentManager, item).setListener(this);
    }
    
    /**
     * Any change reported by the details sheet starts a full rescan instead of updating the one
     * item.
     */
    @Override
    public void onAppChanged(final AppInfo item)
    {
        loadData();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // binding must be assigned before initialize(), because the setup hooks it drives read
        // this.binding.
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_hidden_apps);
        this.binding = (ActivityHiddenAppsBinding)contentView;
        initialize();
    }
    
    @Override
    public void setupObservers() {}
    
    @Override
    public void setupClickListeners() {
        // Tapping the card asks the user to turn on Verify Apps. The card hides only if the user
        // agrees, and it is left as it is when the task fails.
        this.binding.cardPlayProtect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final Task<SafetyNetApi.VerifyAppsUserResponse> verifyTask = SafetyNet.getClient(HiddenAppsActivity.this).enableVerifyApps();
                verifyTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse>() {
                    @Override
                    public final void onComplete(Task<SafetyNetApi.VerifyAppsUserResponse> task) {
                        if (task.isSuccessful()) {
                            SafetyNetApi.VerifyAppsUserResponse response = task.getResult();
                            if (response.isVerifyAppsEnabled()) {
                                FrameLayout cardPlayProtect = HiddenAppsActivity.this.getBinding().cardPlayProtect;
                                cardPlayProtect.setVisibility(View.GONE);
                                Log.d("MY_APP_TAG", "The user gave consent to enable the Verify Apps feature.");
                            }
                            else {
                                FrameLayout cardPlayProtect = HiddenAppsActivity.this.getBinding().cardPlayProtect;
                                cardPlayProtect.setVisibility(View.VISIBLE);
                                Log.d("MY_APP_TAG", "The user didn't give consent to enable the Verify Apps feature.");
                            }
                        }
                        else {
                            Log.e("MY_APP_TAG", "A general error occurred.");
                        }
                    }
                });
            }
        });
    }
    
    @Override
    public void setupViews() {
        BaseActivity.setToolbar$default(this, this.getString(R.string.secret_apps), null, new BaseActivity.ToolbarListener() {
            @Override
            public void onBackClick() {
                HiddenAppsActivity.this.onBackPressed();
            }
        }, 2, null);
        final FrameLayout cardPlayProtect = this.binding.cardPlayProtect;
        // Starts hidden. loadData shows it only after the Verify Apps check reports the feature as
        // off.
        cardPlayProtect.setVisibility(View.GONE);
        this.binding.txtAdmin.setMovementMethod(LinkMovementMethod.getInstance());
        // The text reads as the step prefix, then a space, then the admin link. Only the link part
        // is clickable and coloured.
        final SpannableStringBuilder append = new SpannableStringBuilder().append((CharSequence)this.getString(R.string.click_here_step_2));
        append.append((CharSequence)" ");
        final String string = this.getString(R.string._2_remove_admin_privilege);
        final SpannableString spannableString = new SpannableString((CharSequence)string);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HiddenAppsActivity.openSecuritySettings(HiddenAppsActivity.this);
            }
        }, 0, string.length(), 33);
        spannableString.setSpan((Object)new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, string.length(), 33);
        append.append((CharSequence)spannableString);
        this.binding.txtAdmin.setText((CharSequence)append);
    }
    
    /**
     * Starts two independent async jobs: a Play Protect status check that toggles the card, and an
     * app scan. A failed status check hides the card instead of prompting.
     */
    @Override
    public void loadData() {
        final SafetyNetClient client = SafetyNet.getClient((Context)this);
        final Task<SafetyNetApi.VerifyAppsUserResponse> verifyTask = client.isVerifyAppsEnabled();
        verifyTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<SafetyNetApi.VerifyAppsUserResponse>() {
            @Override
            public final void onComplete(Task<SafetyNetApi.VerifyAppsUserResponse> task) {
                if (task.isSuccessful()) {
                    SafetyNetApi.VerifyAppsUserResponse response = task.getResult();
                    if (response.isVerifyAppsEnabled()) {
                        final FrameLayout cardPlayProtect = HiddenAppsActivity.this.getBinding().cardPlayProtect;
                        cardPlayProtect.setVisibility(View.GONE);
                    }
                    else {
                        final FrameLayout cardPlayProtect = HiddenAppsActivity.this.getBinding().cardPlayProtect;
                        cardPlayProtect.setVisibility(View.VISIBLE);
                    }
                }
                else {
                    final FrameLayout cardPlayProtect = HiddenAppsActivity.this.getBinding().cardPlayProtect;
                    cardPlayProtect.setVisibility(View.GONE);
                }
            }
        });

        // Shows the scanned apps, or the empty hint when there are none
        final class AppsLoadedCallback extends Lambda<Unit> implements Function1<List<? extends AppInfo>, Unit> {
            AppsLoadedCallback() {
                super(1);
            }

            @Override
            public Unit invoke(final List<? extends AppInfo> list) {
                final HiddenAppsActivity activity = HiddenAppsActivity.this;
                // Copies the scanner's list, so the adapter's items are not the list the scanner
                // handed over.
                activity.dangerousApps = new ArrayList<>(list);
                final Collection<AppInfo> apps = activity.dangerousApps;
                // An empty result shows the info text in place of the list.
                if (apps == null || apps.isEmpty()) {
                    activity.binding.txtInfoDanger.setVisibility(View.VISIBLE);
                    activity.binding.recDangeriousApps.setVisibility(View.GONE);
                }
                else {
                    activity.binding.txtInfoDanger.setVisibility(View.GONE);
                    activity.binding.recDangeriousApps.setVisibility(View.VISIBLE);
                }
                final HiddenAppsAdapter currentAdapter = activity.adapter;
                // The adapter is built once, on the first result. Later results swap its items and
                // refresh the whole list.
                if (currentAdapter == null) {
                    activity.adapter = new HiddenAppsAdapter(activity.dangerousApps, activity);
                    activity.binding.recDangeriousApps.setAdapter(activity.adapter);
                }
                else {
                    currentAdapter.apps = activity.dangerousApps;
                    currentAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
        // Runs two scans, one with false and one with true. Each scan reports to its own callback,
        // and the two results arrive independently of each other.
        AppScanner.scanApps$default(AppScanner.INSTANCE, this, this.getPackageManager(), appDatabase, false, new AppsLoadedCallback(), 8);
        AppScanner.INSTANCE.scanApps(this, this.getPackageManager(), appDatabase, true, new HiddenAppsLoadCallback(this));
    }
    
    @Override
    public void showHelp() {
        new HelpGuide(this).show(this, "Suspecious Apps");
    }

    /**
     * Does nothing below API 23. It opens the security settings and then the device admin screen
     * on top of them, so back returns to the security screen.
     */
    public static final void openSecuritySettings(HiddenAppsActivity ctx){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //this is for showing the main settings screen
            ctx.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
            //this is for showing the subsettings screen "Device Adminstration"
            try {
                ctx.startActivity(new Intent()
                        .setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings")));
            } catch (ActivityNotFoundException | SecurityException e) {
                Log.w("MY_APP_TAG", "Device admin settings screen is not available.", e);
            }
        }
    }

    
    /**
     * Read by the async callbacks, which run on the main thread after the view is set up.
     */
    public final ActivityHiddenAppsBinding getBinding() {
        return this.binding;
    }
}
