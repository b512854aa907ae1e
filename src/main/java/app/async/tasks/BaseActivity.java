/*
 * Shared base for the app's screens. It picks a theme from the stored theme number, recreates
 * itself when that number changes, and resets a preference cache when the "user_data" key changes.
 * Subclasses fill in five hooks that init calls in a fixed order. It also offers toolbar setup,
 * alert, wait and progress dialog fragments, toasts and fragment replacement, and ties Rx
 * disposables to the activity lifecycle. context and prefs must be assigned before
 * getActivityContext or getPrefs is called, or those throw.
 */
package app.async.tasks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import landatro.device.manager.rxjava.AutoDisposable;

import app.ui.dialog2.DialogButtonCallbacks;
import app.ui.dialog2.LoaderButtonDialogFragment;
import app.ui.dialog2.ProgressDialogFragment;

import app.util.AppPreferences;
import app.util.ButtonWord;
import app.util.IntPrefLiveData;
import app.util.ResettableRegistry;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import landatro.device.manager.pro.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends InjectableAppCompatActivity {

    /**
     * Not assigned in this class; getActivityContext throws while it is still null.
     */
    public Context context;

    /**
     * Not assigned here either; onCreate and onDestroy read it through getPrefs, so it must be set
     * by the time onCreate runs or the activity throws there.
     */
    public AppPreferences prefs;

    /**
     * Holds Rx subscriptions; onCreate hands it this lifecycle through observeLifecycle, and
     * addDisposable and observers add to it.
     */
    public AutoDisposable disposables = new AutoDisposable();

    /**
     * Current wait dialog fragment; showWaitDialogWithMessage skips creating another while this
     * one is added.
     */
    public ProgressDialogFragment waitFragment;
    /**
     * Current progress dialog fragment; showProgressDialog replaces it with a new instance
     * whenever it is not added.
     */
    public LoaderButtonDialogFragment progressFragment;

    /**
     * Stored by the three-argument setupToolbar; onOptionsItemSelected also calls it for the
     * matching menu item.
     */
    public NavCallback navCallback;
    /**
     * Last dialog built by showAlertDialog2.
     */
    public AlertDialog alertDialog;

    public abstract void bindViews();

    public abstract void loadData();

    public abstract void setupViewModel();

    public abstract void setupListeners();

    public abstract void initDependencies();

    /**
     * Called after prefsCache is reset on a "user_data" change; empty by default for subclasses to
     * override.
     */
    public void onPrefsUpdated() {
    }

    /**
     * Kept in a field so onDestroy unregisters the same instance onCreate registered;
     * SharedPreferences holds its listeners weakly, so the field also keeps this one reachable.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener prefsListener =
            (prefs, key) -> onPrefsChanged(this, prefs, key);

    public static final void onPrefsChanged(BaseActivity activity,
                                            SharedPreferences prefs,
                                            String key) {
        // Only the "user_data" key acts; any other key is ignored, and areEqual is null-safe, so a
        // null key simply falls through.
        if (Intrinsics.areEqual(key, "user_data")) {
            activity.prefsCache.resetAll();
            activity.onPrefsUpdated();
        }

    }

    /**
     * Tracks the subscription in disposables together with the others.
     */
    public final void addDisposable(Disposable disposable) {
        disposables.addDisposable(disposable);
    }

    /**
     * Reset as a whole each time "user_data" changes.
     */
    public final ResettableRegistry prefsCache = new ResettableRegistry();

    public interface NavCallback {
        void onNavigate();
    }

    public final Context getActivityContext() {
        Context context = this.context;
        // Throws the Kotlin uninitialized-property exception instead of returning null; the throw
        // null after it only satisfies the compiler.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        return context;
    }

    public final AppPreferences getPrefs() {
        AppPreferences prefs = this.prefs;
        // Same check as getActivityContext, for prefs.
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }

        return prefs;
    }

    public final void applyScreenshotFlag() {
        // FLAG_SECURE blocks screenshots and screen recording
        if (this.getPrefs().preferences.getBoolean("PREVENT_SS_CAPTURE", false)) {
            // getWindow can return null, so each branch skips the flag call in that case.
            Window window = this.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else {
            Window window = this.getWindow();

            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

    }

    /**
     * Dismisses only when the fragment exists and is attached; dismissAllowingStateLoss avoids the
     * exception a plain dismiss throws after onSaveInstanceState. The field keeps the old instance
     * afterwards.
     */
    public final void dismissProgress() {
        Boolean added;
        if (this.progressFragment != null) {
            Fragment fragment = this.progressFragment;
            added = fragment.isAdded();
            Intrinsics.checkNotNull(added);
            if (added) {
                DialogFragment dialog = this.progressFragment;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Same flow as dismissProgress, for waitFragment.
     */
    public final void dismissWaitDialog() {
        Boolean added;
        if (this.waitFragment != null) {
            Fragment fragment = this.waitFragment;
            if (fragment == null) {
                added = null;
            } else {
                added = fragment.isAdded();
            }
            Intrinsics.checkNotNull(added);
            if (added) {
                DialogFragment dialog = this.waitFragment;
                if (dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        }
    }

    public final void replaceFragment(final FragmentManager fragmentManager,
                                      final Fragment fragment,
                                      final int containerId) {
        // A null manager does nothing; any exception from commit, such as committing after state
        // was saved, is printed and swallowed so the caller carries on.
        if (fragmentManager != null) {
            try {
                fragmentManager.beginTransaction()
                        .replace(containerId, fragment).commit();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Full form the overloads end in: it stores callback, installs the toolbarParent view as the
     * action bar with a back icon, hides the built-in title in favour of the toolbarTitleTv text,
     * and routes navigation clicks to callback or, when callback is null, to onBackPressed. A null
     * titleBgColor gives a transparent background. If the layout has no toolbarParent, only
     * navCallback is set.
     */
    public final void setupToolbar(final CharSequence title,
                                   final Integer titleBgColor,
                                   final NavCallback callback) {
        this.navCallback = callback;

        final Toolbar toolbar = (Toolbar) this.findViewById(landatro.device.manager.pro.R.id.toolbarParent);

        if (toolbar != null) {
            toolbar.setNavigationIcon(ResourcesCompat.getDrawable(
                    this.getResources(), landatro.device.manager.pro.R.drawable.ic_back_new, null));

            this.setSupportActionBar(toolbar);
            // Must follow setSupportActionBar, because the up button only gets the description
            // searched for after that call.
            writeUpWord(toolbar);

            final ActionBar ab = this.getSupportActionBar();

            if (ab != null) {
                ab.setDisplayShowTitleEnabled(false);
            }

            if (callback == null) {
                toolbar.setNavigationOnClickListener(view -> onToolbarBack(this, view));
            } else {
                toolbar.setNavigationOnClickListener(view ->
                        dispatchNavAction(callback, view));
            }

            TextView tv =
                    (TextView) this.findViewById(landatro.device.manager.pro.R.id.toolbarTitleTv);

            if (tv != null) {
                tv.setText(title);
            }

            if (titleBgColor == null) {
                toolbar.setBackgroundColor(
                        ContextCompat.getColor(this, android.R.color.transparent));
            } else {
                toolbar.setBackgroundColor(titleBgColor);
            }
        }
    }

    /**
     * Writes the toolbar's up button's description ("Navigate up", which the action bar gives it)
     * under its image, once.
     */
    public static void writeUpWord(final Toolbar toolbar) {
        final ArrayList<View> up = new ArrayList<>();
        // Matches views whose content description equals the toolbar's navigation description; a
        // null or empty description finds nothing, so nothing is written.
        toolbar.findViewsWithText(up, toolbar.getNavigationContentDescription(),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View button : up) {
            // Only ImageView matches are passed on; other view types sharing the description are
            // skipped.
            if (button instanceof ImageView) {
                ButtonWord.writeUnder((ImageView) button);
            }
        }
    }

    /** Title only: colorPrimary background, back navigation presses back. */
    public final void setupToolbar(final CharSequence title) {
        // Mask 6 is 2 | 4: the background defaults to colorPrimary and the callback to null, so
        // navigation falls back to onBackPressed.
        setupToolbarWithDefaults(this, title, null, null, 6, null);
    }

    /** Title and back callback on a colorPrimary background. */
    public final void setupToolbar(final CharSequence title, final NavCallback callback) {
        // Mask 2 defaults only the background; title and callback pass through unchanged.
        setupToolbarWithDefaults(this, title, null, callback, 2, null);
    }

    // Each set bit of mask replaces the matching argument with its default value
    public static void setupToolbarWithDefaults(BaseActivity activity,
                                                CharSequence title,
                                                Integer titleBgColor,
                                                NavCallback callback,
                                                int mask,
                                                Object any) {

        // Bit 1 is the title, 2 the background color, 4 the callback; for example mask 6 keeps the
        // title, colors the toolbar with colorPrimary and clears the callback.
        if ((mask & 1) != 0) {
            title = "";
        }

        if ((mask & 2) != 0) {
            titleBgColor =
                    AppUtils.getAttrColor(activity, R.attr.colorPrimary);
        }

        if ((mask & 4) != 0) {
            callback = null;
        }

        activity.setupToolbar(title, titleBgColor, callback);
    }

    /**
     * Navigation click handler used when setupToolbar gets no callback.
     */
    public static final void onToolbarBack(BaseActivity activity, View view) {
        activity.onBackPressed();
    }

    public static final void dispatchNavAction(NavCallback callback, View view) {
        callback.onNavigate();
    }

    /**
     * Builds a non-cancelable Material dialog, so back presses and outside taps cannot close it;
     * only the two buttons can, and each forwards to callbacks when that is not null. The dialog
     * is stored in alertDialog, shown, then returned.
     */
    public final AlertDialog showAlertDialog2(String title,
                                              String message,
                                              String okBtn,
                                              String negBtn,
                                              final DialogButtonCallbacks callbacks) {

        Context context = this.getActivityContext();
        alertDialog = new MaterialAlertDialogBuilder
                (context, landatro.device.manager.pro.R.style.AlertDialogTheme)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okBtn, (di, i) ->
                        onPositiveClicked(callbacks, di, i) )
                .setNegativeButton(negBtn, (di, i) ->
                        onNegativeClicked(callbacks, di, i) )
                .setCancelable(false)
                .create();

        if (alertDialog != null) {
            alertDialog.show();
        }
        return alertDialog;
    }

    public static AlertDialog showAlertDialogWithDefaults(BaseActivity activity,
                                                          String title,
                                                          String message,
                                                          String okBtn,
                                                          String negBtn,
                                                          DialogButtonCallbacks callbacks,
                                                          int mask, Object any) {
        // Bits: 1 title, 2 message, 4 okBtn (to the ok string), 8 negBtn, 16 callbacks. Mask 26 (2
        // + 8 + 16) keeps the title, empties message and negBtn and drops callbacks, giving only
        // an ok button that just closes the dialog, since AlertDialog hides a button whose text is
        // empty.
        if ((mask & 1) != 0) {
            title = "";
        }

        if ((mask & 2) != 0) {
            message = "";
        }

        if ((mask & 4) != 0) {
            okBtn = activity.getString(landatro.device.manager.pro.R.string.ok);
        }

        if ((mask & 8) != 0) {
            negBtn = "";
        }

        if ((mask & 16) != 0) {
            callbacks = null;
        }

        return activity.showAlertDialog2(title, message, okBtn, negBtn, callbacks );
    }

    public static final void onPositiveClicked(DialogButtonCallbacks callbacks, DialogInterface dialog, int which) {
        // Null callbacks are allowed; the button then only closes the dialog.
        if (callbacks != null) {
            callbacks.onPositive(dialog);
        }
    }

    public static final void onNegativeClicked(final DialogButtonCallbacks callbacks, DialogInterface dialog, int which) {
        if (callbacks != null) {
            callbacks.onNegative(dialog);
        }
    }

    /**
     * Adds a new LoaderButtonDialogFragment only when none is currently added, so an instance that
     * was dismissed or never attached is replaced; commitAllowingStateLoss lets this run after
     * state is saved without throwing.
     */
    public final void showProgressDialog() {
        final FragmentManager manager = this.getSupportFragmentManager();

        boolean added = false;
        Boolean isAdded;
        if (this.progressFragment != null) {
            Fragment fragment = this.progressFragment;
            isAdded = fragment.isAdded();
            Intrinsics.checkNotNull(isAdded);
            added = isAdded;
        }

        if (!added) {
            progressFragment = new LoaderButtonDialogFragment();
            FragmentTransaction transaction = manager.beginTransaction();
            LoaderButtonDialogFragment fragmentToAdd = progressFragment;
            Intrinsics.checkNotNull(fragmentToAdd);
            transaction.add(fragmentToAdd, "ProgressDialogWithButtonFragment").commitAllowingStateLoss();
        }

    }

    public final void showWaitDialog() {
        // Shows the wait dialog with the app's wait string as its message.
        String msg = this.getString(landatro.device.manager.pro.R.string.wait);
        this.showWaitDialogWithMessage(msg);
    }

    /**
     * Returns early while the current wait fragment is added; otherwise it creates a
     * ProgressDialogFragment carrying msg under "ARG_MSG", stores it in waitFragment and adds it
     * with the tag "ProgressDialogFragment".
     */
    public final void showWaitDialogWithMessage( String msg) {
        final FragmentManager manager = this.getSupportFragmentManager();

        if (this.waitFragment != null) {
            Fragment fragment = this.waitFragment;
            Boolean added;
            if (fragment == null) {
                added = null;
            } else {
                added = fragment.isAdded();
            }

            Intrinsics.checkNotNull(added);

            if (added) {
                return;
            }
        }

        final ProgressDialogFragment waitFrag = new ProgressDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_MSG", msg);
        waitFrag.setArguments(bundle);
        this.waitFragment = waitFrag;
        FragmentTransaction transaction = manager.beginTransaction();
        ProgressDialogFragment fragmentToAdd = this.waitFragment;
        Intrinsics.checkNotNull(fragmentToAdd);
        ProgressDialogFragment.Companion.dialogTag();
        transaction.add(fragmentToAdd, "ProgressDialogFragment")
                .commitAllowingStateLoss();
    }

    /**
     * Calls toString on msg, so a null msg throws; it also needs context to be set.
     */
    public final void showToast( Object msg) {
        Toast.makeText(this.getActivityContext(), msg.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs the hooks in a fixed order: dependencies first so the later steps can use them, views
     * before the listeners attached to them, and loadData last once listeners and the view model
     * are in place. onCreate here does not call it.
     */
    public final void init() {
        this.initDependencies();
        this.bindViews();
        this.setupListeners();
        this.setupViewModel();
        this.loadData();
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // androidx dispatches context-available listeners inside super.onCreate, including those
        // the base subclasses register to run injectActivity, so this comes before getPrefs below.
        super.onCreate(savedInstanceState);

        // Theme number read with AppUtils.getDaggerInt; 0 and any value outside 1 to 9 use
        // LightTheme_Default.
        final int mode = AppUtils.getDaggerInt(this, "current_theme", 0, 2);

        int themeRes;

        switch(mode) {
            case 1:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_Test1Theme;
                break;
            case 2:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_BlueSkies;
                break;
            case 3:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_Sunkist;
                break;
            case 4:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_Html;
                break;
            case 5:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_Cinnamint;
                break;
            case 6:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_Stock;
                break;
            case 7:
                themeRes = landatro.device.manager.pro.R.style.DarkTheme_Labour;
                break;
            case 8:
                themeRes = landatro.device.manager.pro.R.style.DarkTheme_Coal;
                break;
            case 9:
                themeRes = landatro.device.manager.pro.R.style.DarkTheme_Default;
                break;
            case 0:
            default:
                themeRes = landatro.device.manager.pro.R.style.LightTheme_Default;
        }

        // Night mode is set from AppUtils.isDarkMode for the same number before the style is
        // applied; AppCompat applies this mode process-wide.
        AppCompatDelegate.setDefaultNightMode(
                !AppUtils.isDarkMode(Integer.valueOf(mode)) ?
                        AppCompatDelegate.MODE_NIGHT_NO :
                        AppCompatDelegate.MODE_NIGHT_YES);

        this.setTheme(themeRes);

        SharedPreferences preferences = AppUtils.getSharedPrefs(this);

        // Recreates the screen when the stored theme number emitted differs from the mode this
        // instance was themed with, so the new theme is applied.
        new IntPrefLiveData("current_theme", 0, this, preferences)
                .observe(this, (value) -> recreateOnThemeChange(mode, this, value));

        // getPrefs throws here if prefs has not been set by this point.
        SharedPreferences sharedPrefs = this.getPrefs().preferences;

        if (sharedPrefs != null) {
            sharedPrefs.registerOnSharedPreferenceChangeListener(this.prefsListener);
        }

        this.disposables.observeLifecycle(getLifecycle());
    }

    public static final void recreateOnThemeChange( int mode,
                                                    BaseActivity activity,
                                                    Integer newVal) {
        // Null is checked first, so unboxing newVal cannot throw; with mode 2, newVal 5 recreates
        // the activity and newVal 2 does nothing.
        if (newVal == null || newVal != mode) {
            activity.recreate();
        }

    }

    @Override
    public void onDestroy() {
        // Unregisters the same listener onCreate registered, before super.onDestroy runs.
        SharedPreferences sharedPrefs = this.getPrefs().preferences;

        if (sharedPrefs != null) {
            sharedPrefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener);
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the item id equals this constant and navCallback is set, the callback runs; the
        // event still goes to super in every case, and super's result is returned.
        if (item.getItemId() == 16908332) {
            if (this.navCallback != null) {
                NavCallback callback = this.navCallback;
                Intrinsics.checkNotNull(callback);
                callback.onNavigate();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so a changed PREVENT_SS_CAPTURE setting takes effect when
        // the user returns to the screen.
        this.applyScreenshotFlag();
    }
}
