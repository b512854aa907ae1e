/*
 * Counts down a number of seconds taken from its arguments, showing the remaining seconds as
 * two-digit text and on a progress indicator, then calls dismissListener and closes itself.
 * newInstance stores the count in the arguments, initViews reads it into seconds, and
 * setupListeners starts a CountDownTimer from it. onDestroyView cancels that timer so its
 * callbacks no longer touch the binding.
 */
package app.ui.sheet2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import landatro.device.manager.pro.R;

import app.async.tasks.AppUtils;
import app.ui.binding.AlertTimerBottomSheetBinding;
import app.ui.dialog2.TemplateDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimerDialogs extends TemplateDialogFragment {
    public static final Companion companion = new Companion(null);

    /**
     * Overwritten in initViews with the ARG_COUNT argument.
     */
    public  Integer seconds = 10;

    /**
     * Called when the countdown ends, before the dialog closes; it may be null.
     */
    public  Function0<Unit> dismissListener;
    public  AlertTimerBottomSheetBinding binding;
    private CountDownTimer timer;

    @Override
    public void setupData() {

    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        seconds=  AppUtils.getInt(args == null ? null : args.getInt("ARG_COUNT"));

    }

    @Override
    public void setupListeners() {
        binding.progressIndicator.setMax(AppUtils.getInt(seconds));
        // Runs one second past the count. With count 10 that is 11000 ms: the first tick sees just
        // under 11000, and integer division by 1000 gives 10, so the text starts at the full count
        // and the bar, whose max is 10, starts full.
        long millisInFuture = (AppUtils.getInt(seconds) + 1) * 1000;
        timer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                // Single digits get a leading zero, so 7 shows as "07" and 12 as "12".
                if (seconds < 10) {
                    binding.timerText.setText("0" + seconds);
                } else {
                    binding.timerText.setText(String.valueOf(seconds));
                }
                // Progress falls with the remaining seconds, measured against the max set above.
                binding.progressIndicator.setProgress(AppUtils.longToInt(seconds));
            }

            public void onFinish() {
                Function0<Unit> listener = dismissListener;
                if (listener != null) {
                    listener.invoke();
                }
                // Dismisses only while visible. dismissAllowingStateLoss does not throw when the
                // host's state has already been saved.
                if (isVisible()) {
                    dismissAllowingStateLoss();
                }
            }
        }.start();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {

        }

        /**
         * Builds the fragment with ARG_COUNT and the end listener. The user cannot cancel it.
         */
        public static  TimerDialogs newInstance(Companion companion, Integer count, Function0 listener, int i) {
            // The passed count is not used: the default mask gives 10, otherwise no count is set.
            if ((i & 1) != 0) {
                count = 10;
            } else {
                count = null;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("ARG_COUNT", AppUtils.getInt(count));
            TimerDialogs fragment = new TimerDialogs();
            fragment.setArguments(bundle);
            fragment.dismissListener = listener;
            // A fragment that is not cancelable keeps the back button from closing the countdown
            // early.
            fragment.setCancelable(false);
            return fragment;
        }
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setGravity(Gravity.CENTER);
            }
            Window window3 = dialog.getWindow();
            if (window3 != null) {
                // A white window background keeps the countdown readable over the screen.
                window3.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            }
        }
        return dialog;
    }

    // The theme's floating window resets its size to wrap its content when the content is set, so
    // the countdown spans the screen's width once shown.
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertTimerBottomSheetBinding inflate = AlertTimerBottomSheetBinding.inflate(inflater, container, false);
        binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops onTick and onFinish from reaching the binding after the view is gone.
        // Clearing the field makes a repeated call skip this step.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroyView();
    }

}
