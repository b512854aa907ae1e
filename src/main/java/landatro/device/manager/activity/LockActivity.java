package landatro.device.manager.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.biometric.BiometricPrompt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.core.databinding.ActivityLockBinding;
import app.async.tasks.BaseActivity;
import app.util.AppPreferences;
import landatro.device.manager.passmanager.PassAuthActivity;

import landatro.device.manager.pro.R;

import kotlin.text.Regex;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;

import com.andrognito.patternlockview.utils.PatternLockUtils;

/**
 * Lock screen placed in front of a protected app. It unlocks by fingerprint prompt or by drawn
 * pattern, then launches the package named in the PACKAGE_NAME extra.
 */
public final class LockActivity extends BaseActivity
{
    public ActivityLockBinding binding;
    public final ExecutorService executor;
    public BiometricPrompt biometricPrompt;
    public final Lazy packageName$delegate;
    public final String tag;
    
    public LockActivity() {
        this.tag = "LockDialog";
        // Single-thread executor, so the biometric callbacks run on it rather than on the main
        // thread.
        this.executor = Executors.newSingleThreadExecutor();
        // The package name is read from the intent on first use and is "" when the extra is
        // absent.
        this.packageName$delegate = kotlin.LazyKt.lazy(new ExtraStringProvider(0, this));
        kotlin.LazyKt.lazy(new ExtraStringProvider(1, this));
    }
    
    /**
     * Writes an empty LAST_UNLOCKED_APP, applies it, and marks the app lock as locked.
     */
    public final void resetUnlockState() {
        final AppPreferences preferences = this.getPrefs();
        final SharedPreferences.Editor editor = preferences.editor;
        if (editor != null) {
            editor.putString("LAST_UNLOCKED_APP", "");
        }
        final SharedPreferences.Editor editor1 = preferences.editor;
        if (editor1 != null) {
            editor1.apply();
        }
        this.getPrefs().setLastAppUnlocked(false);
    }
    
    /**
     * The unlocked flag is set before the launch. finishAffinity runs whether or not the launch
     * throws, and a package with no launch intent only logs the exception.
     */
    public final void unlockApp() {
        this.getPrefs().setLastAppUnlocked(true);
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage((String) this.packageName$delegate.getValue()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finishAffinity();
        }
    }
    
    @Override
    public void onBackPressed() {
        // Leaving with back resets the state, so the next attempt must unlock again.
        super.onBackPressed();
        this.resetUnlockState();
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_lock);
        this.binding = (ActivityLockBinding)contentView;
        this.init();
    }

    @Override
    public void onDestroy() {
        this.executor.shutdown();
        super.onDestroy();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void bindViews() {
        this.binding.setLifecycleOwner(this);
        this.binding.executePendingBindings();
        // On an error, including Cancel, the prompt is just cancelled and the pattern view stays
        // usable.
        this.biometricPrompt = new BiometricPrompt(this, this.executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                LockActivity.this.biometricPrompt.cancelAuthentication();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                LockActivity.this.unlockApp();
            }
        });
        // BiometricPrompt requires negative button text when device credentials are not allowed.
        final BiometricPrompt.PromptInfo build = new BiometricPrompt.PromptInfo.Builder().setTitle((CharSequence)"Touch the sensor to unlock").setSubtitle((CharSequence)"").setDescription((CharSequence)"").setNegativeButtonText((CharSequence)"Cancel").build();
        this.biometricPrompt.authenticate(build);
        final PatternLockView patternLockView = this.binding.patternLockView;
        final com.andrognito.patternlockview.listener.PatternLockViewListener patternListener = new com.andrognito.patternlockview.listener.PatternLockViewListener() {
            @Override
            public void onStarted() {
            }
            
            @Override
            public void onComplete(final List<PatternLockView.Dot> list) {
                // The drawn pattern is turned into a string and checked against the stored
                // pattern, kept as its hash (or in plain text by an older version). A match
                // unlocks; on a mismatch the view's k() is called and the screen stays locked.
                final String password = PatternLockUtils.patternToString(LockActivity.this.binding.patternLockView, list);
                final String storedPattern = LockActivity.this.getPrefs().getPassPattern();
                Regex expected;
                if (storedPattern != null) {
                    expected = new Regex(storedPattern);
                }
                else {
                    expected = null;
                }
                if (expected != null && (expected.matches(password) || expected.matches(PassAuthActivity.hashOf(password)))) {
                    LockActivity.this.unlockApp();
                }
                else {
                    final PatternLockView view = LockActivity.this.binding.patternLockView;
                    if (view != null) {
                        view.clearPattern();
                    }
                }
            }
            
            @Override
            public void onProgress(final List<PatternLockView.Dot> list) {
            }
            
            @Override
            public void onCleared() {
            }
        };
        patternLockView.addPatternLockListener(patternListener);
        this.binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Close resets the state and exits the whole task instead of returning to the
                // protected app.
                LockActivity.this.resetUnlockState();
                LockActivity.this.finishAffinity();
            }
        });
    }
}
