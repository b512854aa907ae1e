/*
 * Shows a bottom-sheet alert whose title, message and two button labels travel in the fragment
 * arguments Bundle, while its click callbacks are held on the instance. Companion.present builds
 * the Bundle, sets cancelable and both listeners, then shows the sheet on a FragmentManager; the
 * static present and present$default fill in defaults before that. Four lazy providers read the
 * arguments on first use and fall back to string resources or "". onCreateView inflates the
 * binding, which setupViews and setupListeners then need; setupViews writes the labels into the
 * views and setupListeners routes taps to the stored listeners.
 */
package app.alert.sheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import landatro.device.manager.pro.R;

import app.ui.binding.BottomSheetAlertBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertBottomSheet extends AlertSheetBase {
    public static final Companion Companion = new Companion(null);

    /** The form Kotlin callers use: shown from the fragment's child manager; a null negative action dismisses. */
    public static void present(Fragment fragment, String title, String message, String positiveBtn, String negativeBtn, boolean cancelable, Function1<? super AlertBottomSheet, Unit> onNegativeClicked, Function1<? super AlertBottomSheet, Unit> onPositiveClicked) {
        // Only bit 32 can be set here, so title and positiveBtn pass through as given and may be
        // null, falling back later. With mask 0, a null negativeBtn or onPositiveClicked fails the
        // checks in present$default.
        Companion.present$default(Companion, fragment, title, message, positiveBtn, negativeBtn, cancelable, onNegativeClicked, onPositiveClicked, onNegativeClicked == null ? 32 : 0);
    }
    /**
     * Each Lazy resolves once, on its first getValue, from the arguments; later reads return the
     * cached string.
     */
    public final Lazy title;
    public final Lazy message;
    public final Lazy positiveBtnText;
    public final Lazy negativeBtnText;
    /**
     * Set only by Companion.present; on an instance made any other way it stays null, and a tap on
     * the matching button does nothing.
     */
    public Function1<? super AlertBottomSheet, Unit> positiveClickListener;
    public Function1<? super AlertBottomSheet, Unit> negativeClickListener;
    /**
     * Assigned in onCreateView and read through getBinding, which throws while it is still null.
     */
    public BottomSheetAlertBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Each mask bit replaces one argument with a default: 1 gives a null title, 4 a null
         * positive label, 8 an empty negative label, 16 cancelable true, 32 dismiss on negative
         * and 64 dismiss on positive; message has no bit. Example: mask 40 (8 + 32) hides the
         * negative button and makes it dismiss.
         */
        public static void present$default(Companion companion, Fragment fragment, String title, String message, String positiveBtn, String negativeBtn, boolean cancelable, Function1 onNegativeClicked, Function1 onPositiveClicked, int mask) {
            String resolvedTitle = (mask & 1) != 0 ? null : title;
            String resolvedPositiveBtn = (mask & 4) != 0 ? null : positiveBtn;
            String resolvedNegativeBtn = (mask & 8) != 0 ? "" : negativeBtn;
            boolean resolvedCancelable = (mask & 16) != 0 ? true : cancelable;
            Function1 resolvedOnNegative = (mask & 32) != 0 ? NegativeDismissAction.instance : onNegativeClicked;
            Function1 resolvedOnPositive = (mask & 64) != 0 ? PositiveDismissAction.instance : onPositiveClicked;
            Intrinsics.checkNotNullParameter(fragment, "<this>");
            Intrinsics.checkNotNullParameter(resolvedNegativeBtn, "negativeBtn");
            Intrinsics.checkNotNullParameter(resolvedOnNegative, "onNegativeClicked");
            Intrinsics.checkNotNullParameter(resolvedOnPositive, "onPositiveClicked");
            // The child manager ties the sheet to the calling fragment's lifecycle rather than the
            // activity's.
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            companion.present(childFragmentManager, resolvedTitle, message, resolvedPositiveBtn, resolvedNegativeBtn, resolvedCancelable, resolvedOnNegative, resolvedOnPositive);
        }

        public final void present(FragmentManager fragmentManager, String title, String message, String positiveBtn, String negativeBtn, boolean cancelable, Function1<? super AlertBottomSheet, Unit> onNegativeClicked, Function1<? super AlertBottomSheet, Unit> onPositiveClicked) {
            Intrinsics.checkNotNullParameter(fragmentManager, "<this>");
            Intrinsics.checkNotNullParameter(negativeBtn, "negativeBtn");
            Intrinsics.checkNotNullParameter(onNegativeClicked, "onNegativeClicked");
            Intrinsics.checkNotNullParameter(onPositiveClicked, "onPositiveClicked");
            // Texts go into the arguments, where the providers read them; the listeners are set on
            // the instance directly, not in the Bundle.
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            bundle.putString("ARG_MESSAGE", message);
            bundle.putString("ARG_POSITIVE_BTN", positiveBtn);
            bundle.putString("ARG_NEGATIVE_BTN", negativeBtn);
            AlertBottomSheet alertBottomSheet = new AlertBottomSheet();
            alertBottomSheet.setArguments(bundle);
            // With false, back press and outside taps do not dismiss the sheet, so closing it
            // depends on the button listeners or other code.
            alertBottomSheet.setCancelable(cancelable);
            Intrinsics.checkNotNullParameter(onPositiveClicked, "positiveClick");
            Intrinsics.checkNotNullParameter(onNegativeClicked, "negativeClick");
            alertBottomSheet.positiveClickListener = onPositiveClicked;
            alertBottomSheet.negativeClickListener = onNegativeClicked;
            // Every call adds a new sheet under the same tag; show does not check whether one is
            // already present.
            alertBottomSheet.show(fragmentManager, "AlertBottomSheet");
        }
    }

    /**
     * Only wraps the providers; none runs until its Lazy is first read, which must happen while
     * the fragment is attached so the getString fallbacks can resolve.
     */
    public AlertBottomSheet() {
        this.title = LazyKt.lazy(
                new TitleProvider());
        this.message = LazyKt.lazy(
                new MessageProvider());
        this.positiveBtnText = LazyKt.lazy(
                new PositiveBtnProvider());
        this.negativeBtnText = LazyKt.lazy(
                new NegativeBtnProvider());
    }

    public class TitleProvider extends Lambda implements Function0 {
        public TitleProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Missing arguments and a missing or null title both fall back to the R.string.alert
            // resource.
            Bundle arguments = AlertBottomSheet.this.getArguments();
            String title = arguments == null ? null : arguments.getString("ARG_TITLE");
            return title == null ? AlertBottomSheet.this.getString(R.string.alert) : title;
        }
    }

    public class MessageProvider extends Lambda implements Function0 {
        public MessageProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle arguments = AlertBottomSheet.this.getArguments();
            String message;
            // Unlike the title, a missing message becomes "" rather than a resource string.
            if (arguments != null && (message = arguments.getString("ARG_MESSAGE")) != null) {
                return message;
            }
            return "";
        }
    }

    public class PositiveBtnProvider extends Lambda implements Function0 {
        public PositiveBtnProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle arguments = AlertBottomSheet.this.getArguments();
            // A null label falls back to R.string.ok; an empty string from the caller is kept as
            // it is.
            String positiveText = arguments == null ? null : arguments.getString("ARG_POSITIVE_BTN");
            return positiveText == null ? AlertBottomSheet.this.getString(R.string.ok) : positiveText;
        }
    }

    public class NegativeBtnProvider extends Lambda implements Function0 {
        public NegativeBtnProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle arguments = AlertBottomSheet.this.getArguments();
            String negativeText;
            // An empty result is what setupViews uses to hide the negative button.
            if (arguments != null && (negativeText = arguments.getString("ARG_NEGATIVE_BTN")) != null) {
                return negativeText;
            }
            return "";
        }
    }


    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView has assigned the
     * binding.
     */
    public final BottomSheetAlertBinding getBinding() {
        BottomSheetAlertBinding bottomSheetAlertBinding = this.binding;
        if (bottomSheetAlertBinding != null) {
            return bottomSheetAlertBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // False because the fragment framework adds the returned root to the container itself.
        BottomSheetAlertBinding binding = BottomSheetAlertBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
        return getBinding().getRoot();
    }

    @Override
    public void setupViews() {
        // The title goes into actionText, the message into bodyText, the positive label into
        // subtitleText and the negative label into titleText; setupListeners wires those last two
        // views, so subtitleText acts as the positive button and titleText as the negative one.
        getBinding().actionText.setText((String) title.getValue());
        getBinding().bodyText.setText((String) message.getValue());
        getBinding().subtitleText.setText((String) positiveBtnText.getValue());
        getBinding().titleText.setText((String) negativeBtnText.getValue());
        String negativeBtnValue = (String) negativeBtnText.getValue();
        Intrinsics.checkNotNullExpressionValue(negativeBtnValue, "argNegativeBtn");
        // Example: present$default with bit 8 set passes "", so titleText is set to GONE and only
        // the positive button shows.
        if (negativeBtnValue.length() == 0) {
            getBinding().titleText.setVisibility(View.GONE);
        }

    }

    /**
     * No data or observers to set up: the content comes entirely from the arguments.
     */
    @Override
    public void setupData() {

    }

    @Override
    public void setupObservers() {

    }

    @Override
    public void setupListeners() {
        // Each click hands the sheet itself to the listener, so a callback can dismiss it or read
        // its state.
        getBinding().subtitleText.setOnClickListener(view -> onPositiveClick(this, view));
        getBinding().titleText.setOnClickListener(view -> onNegativeClick(this, view));
    }

    /**
     * Static, with the sheet passed in; a null listener makes the tap a no-op.
     */
    public static final void onPositiveClick(AlertBottomSheet alertBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(alertBottomSheet, "this$0");
        Function1<? super AlertBottomSheet, Unit> listener = alertBottomSheet.positiveClickListener;
        if (listener != null) {
            listener.invoke(alertBottomSheet);
        }
    }

    public static final void onNegativeClick(AlertBottomSheet alertBottomSheet, View view) {
        Intrinsics.checkNotNullParameter(alertBottomSheet, "this$0");
        Function1<? super AlertBottomSheet, Unit> listener = alertBottomSheet.negativeClickListener;
        if (listener != null) {
            listener.invoke(alertBottomSheet);
        }
    }


}
