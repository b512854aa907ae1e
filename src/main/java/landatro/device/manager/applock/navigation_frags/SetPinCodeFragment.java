/*
 * Shows a PIN pad that either records a new PIN or checks an entered PIN against a password passed
 * in the navigation arguments. onCreateView inflates the layout into binding, and every other
 * method reads binding and skips its view step when binding is null. The pad listener keeps
 * pinCode in step with the entered digits and shows forgotText once a full PIN is entered. When no
 * password is set, forgotText acts as the confirm control: it forwards the confirm title and
 * pinCode to the next destination. Arguments are built lazily from the fragment's Bundle through
 * NavArgsLazy.
 */
package landatro.device.manager.applock.navigation_frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.Navigation;

import app.applock.login.ActionToSetPinCodeFragment2;
import app.applock.login.SetPinCodeFragmentArgs;
import app.ui.binding.PinLockBinding;
import app.ui.BaseFragment;
import app.util.InputUtils;

import landatro.device.manager.pro.R;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;

import com.andrognito.pinlockview.PinLockListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SetPinCodeFragment extends BaseFragment {
    /**
     * Set in onCreateView and null before then, so every view step below checks it first.
     */
    public PinLockBinding binding;
    /**
     * Holds the last complete PIN from onComplete and is reset to empty by onEmpty, so
     * onConfirmClicked forwards an empty string if the pad was cleared.
     */
    public String pinCode = "";
    /**
     * Builds SetPinCodeFragmentArgs from the Bundle that SetPinCodeArgumentsProvider returns, and
     * throws IllegalStateException when the fragment has no arguments.
     */
    public final NavArgsLazy args = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(SetPinCodeFragmentArgs.class), new SetPinCodeArgumentsProvider(this));

    /**
     * Navigates up with the controller found from the binding root; checkNotNull throws if the
     * view was never inflated.
     */
    public static final void onBackClicked(SetPinCodeFragment setPinCodeFragment, View view) {
        Intrinsics.checkNotNullParameter(setPinCodeFragment, "this$0");
        View root = null;
        PinLockBinding pinLockBinding = setPinCodeFragment.binding;
        if (pinLockBinding != null) {
            root = pinLockBinding.getRoot();
        }
        Intrinsics.checkNotNull(root);
        Navigation.findNavController(root).navigateUp();
    }

    /**
     * Click handler for forgotText. It acts only when the arguments carry a blank password, and
     * with a password set a click does nothing.
     */
    public static final void onConfirmClicked(SetPinCodeFragment setPinCodeFragment, View view) {
        View root = null;
        Intrinsics.checkNotNullParameter(setPinCodeFragment, "this$0");
        // Without a stored password the entered PIN still has to be confirmed
        if (InputUtils.isBlankText(setPinCodeFragment.getArgs().password)) {
            String string = setPinCodeFragment.getString(R.string.confirm_pin_for_lock);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.confirm_pin_for_lock)");
            // The action carries the confirm title and the PIN just entered: digits 1,2,3,4 travel
            // as pinCode "1234".
            ActionToSetPinCodeFragment2 actionToSetPinCodeFragment2 = new ActionToSetPinCodeFragment2(string, setPinCodeFragment.pinCode);
            PinLockBinding pinLockBinding = setPinCodeFragment.binding;
            if (pinLockBinding != null) {
                root = pinLockBinding.getRoot();
            }
            Intrinsics.checkNotNull(root);
            Navigation.findNavController(root).navigate(actionToSetPinCodeFragment2);
        }
    }

    /**
     * Does the same upward navigation as onBackClicked. setUpViews registers this handler on
     * titleText after onBackClicked, and setOnClickListener keeps only one listener, so this is
     * the one that runs.
     */
    public static final void onUpClicked(SetPinCodeFragment setPinCodeFragment, View view) {
        Intrinsics.checkNotNullParameter(setPinCodeFragment, "this$0");
        View root = null;
        PinLockBinding pinLockBinding = setPinCodeFragment.binding;
        if (pinLockBinding != null) {
            root = pinLockBinding.getRoot();
        }
        Intrinsics.checkNotNull(root);
        Navigation.findNavController(root).navigateUp();
    }

    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        PinLockBinding pinLockBinding = this.binding;
        IndicatorDots indicatorDots = null;
        TextView errorText = pinLockBinding == null ? null : pinLockBinding.errorText;
        if (errorText != null) {
            errorText.setText(getArgs().title);
        }
        PinLockBinding pinLockBinding2 = this.binding;
        PinLockView pinLockView;
        if (!(pinLockBinding2 == null || (pinLockView = pinLockBinding2.pinLockView) == null)) {
            // Attach the indicator dots to the PIN view
            pinLockView.attachIndicatorDots(pinLockBinding2.pinIndicator);
        }
        PinLockBinding pinLockBinding3 = this.binding;
        if (pinLockBinding3 != null) {
            indicatorDots = pinLockBinding3.pinIndicator;
        }
        if (indicatorDots != null) {
            indicatorDots.setIndicatorType(IndicatorDots.IndicatorType.FILL_WITH_ANIMATION);
        }
    }

    @Override
    public void setUpViews() {
        PinLockView pinLockView;
        PinLockBinding pinLockBinding = this.binding;
        TextView textView = null;
        TextView titleText = pinLockBinding == null ? null : pinLockBinding.titleText;
        if (titleText != null) {
            titleText.setOnClickListener(view -> onBackClicked(this, view));
        }
        PinLockBinding pinLockBinding2 = this.binding;
        TextView forgotText = pinLockBinding2 == null ? null : pinLockBinding2.forgotText;
        if (forgotText != null) {
            forgotText.setOnClickListener(view -> onConfirmClicked(this, view));
        }
        PinLockBinding pinLockBinding3 = this.binding;
        if (!(pinLockBinding3 == null || (pinLockView = pinLockBinding3.pinLockView) == null)) {
            pinLockView.setPinLockListener(new PinLockListener() {
                @Override
                public void onPinChange(int length, String pin) {
                    PinLockBinding pinLockBinding = SetPinCodeFragment.this.binding;
                    TextView textView = pinLockBinding == null ? null : pinLockBinding.forgotText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onComplete(String pin) {
                    SetPinCodeFragment fragment = SetPinCodeFragment.this;
                    // The pin from the library is asserted non-null before it is kept as pinCode.
                    Intrinsics.checkNotNull(pin);
                    fragment.pinCode = pin;
                    boolean noPassword = InputUtils.isBlankText(SetPinCodeFragment.this.getArgs().password);
                    TextView textView = null;
                    if (!noPassword) {
                        // Compare the entered PIN with the stored one
                        if (Intrinsics.areEqual(pin, SetPinCodeFragment.this.getArgs().password)) {
                            PinLockBinding pinLockBinding = SetPinCodeFragment.this.binding;
                            if (pinLockBinding != null) {
                                textView = pinLockBinding.forgotText;
                            }
                            if (textView != null) {
                                textView.setVisibility(View.VISIBLE);
                            }
                            SetPinCodeFragment.this.showToast("Correct password");
                        } else {
                            SetPinCodeFragment.this.showToast("incorrect password");
                        }
                    } else {
                        PinLockBinding pinLockBinding = SetPinCodeFragment.this.binding;
                        if (pinLockBinding != null) {
                            textView = pinLockBinding.forgotText;
                        }
                        if (textView != null) {
                            textView.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onEmpty() {
                    SetPinCodeFragment fragment = SetPinCodeFragment.this;
                    fragment.pinCode = "";
                    PinLockBinding pinLockBinding = fragment.binding;
                    TextView textView = pinLockBinding == null ? null : pinLockBinding.forgotText;
                    if (textView != null) {
                        textView.setVisibility(View.GONE);
                    }
                }
            });
        }
        PinLockBinding pinLockBinding4 = this.binding;
        if (pinLockBinding4 != null) {
            textView = pinLockBinding4.titleText;
        }
        if (textView != null) {
            textView.setOnClickListener(view -> onUpClicked(this, view));
        }
    }

    /**
     * Every call goes through NavArgsLazy, so calling this when the fragment has no arguments
     * throws.
     */
    public final SetPinCodeFragmentArgs getArgs() {
        return (SetPinCodeFragmentArgs) this.args.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = (PinLockBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_set_pin_code, viewGroup, false);
        PinLockBinding pinLockBinding = this.binding;
        View view = null;
        TextView errorText = pinLockBinding == null ? null : pinLockBinding.errorText;
        if (errorText != null) {
            errorText.setText(getArgs().title);
        }
        PinLockBinding pinLockBinding2 = this.binding;
        if (pinLockBinding2 != null) {
            view = pinLockBinding2.getRoot();
        }
        return view;
    }

    @Override
    public void setUpListeners() {
    }

    @Override
    public void loadData() {
    }
}
