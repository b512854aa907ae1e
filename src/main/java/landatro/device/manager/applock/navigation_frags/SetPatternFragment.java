/*
 * Handles a pattern entry screen that covers both an initial drawing and its confirmation, told
 * apart by the password navigation argument. When that argument is blank, a long enough pattern is
 * kept and sent forward, with the confirm title, through SetPatternToSetPattern2Directions. When
 * it is not blank, the new drawing is compared with it. Arguments are parsed lazily from the
 * fragment's Bundle through ArgumentsProvider. The binding from onCreateView is shared by every
 * view step, and each checks it for null except the navigation calls.
 */
package landatro.device.manager.applock.navigation_frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.applock.login.SetPatternFragmentArgs;
import app.applock.login.SetPatternToSetPattern2Directions;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import app.ui.binding.PatternLockBinding;
import app.ui.BaseFragment;
import app.util.InputUtils;

import landatro.device.manager.pro.R;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Screen allowing the user to draw a pattern to secure the app.
 * Handles pattern drawing, validation, and confirmation logic.
 */
public final class SetPatternFragment extends BaseFragment {
    /**
     * Null until onCreateView inflates the layout.
     */
    public PatternLockBinding binding;
    /**
     * Starts empty and is set only when a first drawing passes the length check; it is then sent
     * forward as the pattern to confirm.
     */
    public String password = "";
    /**
     * NavArgsLazy parses SetPatternFragmentArgs from the Bundle given by ArgumentsProvider on the
     * first getValue and caches them; reading them while the fragment has no arguments throws
     * IllegalStateException.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SetPatternFragmentArgs.class), new ArgumentsProvider(this));

    public static final void onBackClick(SetPatternFragment setPatternFragment, View view) {
        View root = setPatternFragment.binding.getRoot();
        // navigateUp returns to the previous destination; titleText serves as the back control.
        Navigation.findNavController(root).navigateUp();
    }

    @Override
    public void bindViews(View view) {
        // Shows the navigation title in statusText and does nothing when the binding is missing.
        TextView textView = null;
        PatternLockBinding patternLockBinding = this.binding;
        if (patternLockBinding != null) {
            textView = patternLockBinding.statusText;
        }
        if (textView != null) {
            textView.setText(getArgs().title);
        }
    }

    public final SetPatternFragmentArgs getArgs() {
        return (SetPatternFragmentArgs) args.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        this.binding = (PatternLockBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_set_pattern, viewGroup, false);
        PatternLockBinding patternLockBinding = this.binding;
        if (patternLockBinding != null) {
            return patternLockBinding.getRoot();
        }
        // A null view is returned only when inflation yields no binding.
        return null;
    }

    @Override
    public void setUpViews() {
        PatternLockView patternLockView;
        PatternLockView patternLockView2;
        PatternLockBinding patternLockBinding = this.binding;
        // The listener is attached only when both the binding and its pattern view exist.
        if (!(patternLockBinding == null || (patternLockView2 = patternLockBinding.patternLockView) == null)) {
            PatternLockViewListener listener = new PatternLockViewListener() {
                @Override
                public void onComplete(List<PatternLockView.Dot> list) {
                    PatternLockBinding binding = SetPatternFragment.this.binding;
                    // The view is passed as null if the binding has gone by the time the drawing
                    // completes.
                    String patternToString = PatternLockUtils.patternToString(binding == null ? null : binding.patternLockView, list);
                    // The minimum of 4 applies to the length of the string from
                    // PatternLockUtils.patternToString, not to a count of dots.
                    if (patternToString.length() < 4) {
                        SetPatternFragment setPatternFragment = SetPatternFragment.this;
                        String string = setPatternFragment.getString(R.string.minimum_pattern);
                        setPatternFragment.showToast(string);
                    } else if (InputUtils.isBlankText(SetPatternFragment.this.getArgs().password)) {
                        SetPatternFragment.this.password = patternToString;
                        String title = SetPatternFragment.this.getString(R.string.confirm_pattern_for_lock);
                        String passwordToConfirm = SetPatternFragment.this.password;
                        // Unlike the view steps, navigation reads the binding without a null
                        // check.
                        View root = SetPatternFragment.this.binding.getRoot();
                        NavController findNavController = Navigation.findNavController(root);
                        findNavController.navigate(new SetPatternToSetPattern2Directions(title, passwordToConfirm));
                        PatternLockView drawnPatternView;
                        PatternLockBinding patternLockBinding = SetPatternFragment.this.binding;
                        if (!(patternLockBinding == null || (drawnPatternView = patternLockBinding.patternLockView) == null)) {
                            // The drawn pattern is cleared after navigating.
                            drawnPatternView.clearPattern();
                        }
                    } else if (Intrinsics.areEqual(SetPatternFragment.this.getArgs().password, patternToString)) {
                        SetPatternFragment.this.showToast("Success");
                    } else {
                        // On a mismatch the grid is cleared before the toast, so the user can draw
                        // again on the same screen.
                        PatternLockView drawnPatternView;
                        PatternLockBinding patternLockBinding2 = SetPatternFragment.this.binding;
                        if (!(patternLockBinding2 == null || (drawnPatternView = patternLockBinding2.patternLockView) == null)) {
                            drawnPatternView.clearPattern();
                        }
                        SetPatternFragment.this.showToast("Pattern not match");
                    }
                }

                // Only completion is acted on; start, clear and progress events are ignored.
                @Override
                public void onStarted() {
                }

                @Override
                public void onCleared() {
                }

                @Override
                public void onProgress(List<PatternLockView.Dot> list) {
                }
            };
            patternLockView2.addPatternLockListener(listener);
        }
        PatternLockBinding patternLockBinding2 = this.binding;
        TextView backView;
        if (!(patternLockBinding2 == null || (backView = patternLockBinding2.titleText) == null)) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SetPatternFragment.onBackClick(SetPatternFragment.this, view);
                }
            });
        }
    }

    /**
     * Empty: the listeners are attached in setUpViews.
     */
    @Override
    public void setUpListeners() {
    }

    @Override
    public void loadData() {
    }
}
