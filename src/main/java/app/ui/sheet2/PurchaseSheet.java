/*
 * Shows the purchase plans offered to the user and forwards plan taps to a PlanListener. Plan
 * prices come from BillingModel values stored in the fragment arguments under the ARG_ keys and
 * are read lazily on first use. When the view is created, the sheet fills in the price texts, logs
 * an analytics event and wires each row to its handler. A toggle switch switches the headline
 * price between monthly and yearly through updatePrices. Injection from the base class must finish
 * before onViewCreated, because analytics is used there.
 */
package app.ui.sheet2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import landatro.device.manager.activity.ReferralActivity;
import landatro.device.manager.pro.R;

import app.analytics.AnalyticsLogger;
import app.billing.BillingModel;
import app.ui.binding.SettingsItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Bottom sheet that offers the purchase plans.
 */
public final class PurchaseSheet extends InjectablePurchaseSheetBase {

    public interface PlanListener {
        void onPlanOneSelected(@NonNull DialogFragment sheet);

        void onPlanTwoSelected(@NonNull DialogFragment sheet);

        void onPlanThreeSelected(@NonNull DialogFragment sheet);
    }

    private static final String ARG_MONTHLY = "ARG_MONTHLY";
    private static final String ARG_YEARLY = "ARG_YEARLY";
    private static final String ARG_LIFETIME = "ARG_LIFETIME";
    private static final String ARG_QUARTERLY = "ARG_QUARTERLY";

    public AnalyticsLogger analytics;
    public SettingsItemBinding binding;
    public PlanListener listener;
    /**
     * Kotlin's lazy runs the block once and caches the result, including null, so missing
     * arguments on first read stay null for good.
     */
    public final Lazy monthlyArg = LazyKt.lazy(new Function0<BillingModel>() {
        @Override
        public BillingModel invoke() {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return null;
            }
            return bundle.getParcelable(getArgMonthly());
        }
    });

    {
        // The quarterly plan is set up lazily but never kept.
        LazyKt.lazy(new Function0<BillingModel>() {
            @Override
            public BillingModel invoke() {
                Bundle bundle = getArguments();
                if (bundle == null) {
                    return null;
                }
                return bundle.getParcelable(getArgQuarterly());
            }
        });
    }

    public final Lazy yearlyArg = LazyKt.lazy(new Function0<BillingModel>() {
        @Override
        public BillingModel invoke() {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return null;
            }
            return bundle.getParcelable(getArgYearly());
        }
    });
    public final Lazy lifetimeArg = LazyKt.lazy(new Function0<BillingModel>() {
        @Override
        public BillingModel invoke() {
            Bundle bundle = getArguments();
            if (bundle == null) {
                return null;
            }
            return bundle.getParcelable(getArgLifetime());
        }
    });

    private void onPlanOneClicked(View v) {
        if (listener != null) {
            listener.onPlanOneSelected(PurchaseSheet.this);
        }
    }

    private void onPlanTwoClicked(View v) {
        if (listener != null) {
            listener.onPlanTwoSelected(PurchaseSheet.this);
        }
    }

    private void onPlanThreeClicked(View v) {
        if (listener != null) {
            listener.onPlanThreeSelected(PurchaseSheet.this);
        }
    }

    private void onCloseClicked(View v) {
        dismissAllowingStateLoss();
    }

    /**
     * The intent is built even without a context, but it is started only when a context exists;
     * the sheet closes in both cases.
     */
    private void onReferralClicked(View v) {
        Context context = getContext();
        Intent intent = new Intent(context, ReferralActivity.class);
        if (context != null) {
            context.startActivity(intent);
        }
        dismissAllowingStateLoss();
    }


    /**
     * A checked plan switch picks the first plan, an unchecked one the second plan.
     */
    private void onSubscribeClicked(View v) {
        // performClick goes through the click listeners set in onViewCreated, so this routes into
        // onPlanOneClicked or onPlanTwoClicked.
        if (binding.toggleSwitch.isChecked()) {
            binding.maskedCard.performClick();
        } else {
            binding.thirdRow.performClick();
        }
    }

    private void onPlanSwitchChanged(CompoundButton button, boolean c) {
        updatePrices();
    }

    @NonNull
    public final SettingsItemBinding getBinding() {
        return binding;
    }

    public final void updatePrices() {
        // Cleared first so a missing plan leaves the price blank rather than showing the other
        // plan's price.
        binding.primaryText.setText("");
        if (binding.toggleSwitch.isChecked()) {
            BillingModel monthly = (BillingModel) monthlyArg.getValue();
            if (monthly != null) {
                binding.tertiaryText.setText("30 Days Free Trial");
                // The price is shown in whole units by dividing micros by 1,000,000, e.g.
                // 5,000,000 micros shows as "USD 5".
                binding.primaryText.setText(monthly.currencyCode + " " + monthly.priceMicros / 1000000);
            }
            binding.secondaryText.setVisibility(View.GONE);
        } else {
            binding.secondaryText.setVisibility(View.VISIBLE);
            BillingModel yearly = (BillingModel) yearlyArg.getValue();
            if (yearly != null) {
                binding.tertiaryText.setText("30 Days Free Trial");
                // The yearly price is spread over 12 months, e.g. 120,000,000 micros gives 120,
                // then 10, shown as "USD 10/month".
                binding.primaryText.setText(yearly.currencyCode + " " + yearly.priceMicros / 1000000 / 12 + "/month");
            }
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ViewDataBinding inflated = DataBindingUtil.inflate(inflater,
                R.layout.layout_purchase,
                container, false);
        binding = (SettingsItemBinding) inflated;
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BillingModel yearly = (BillingModel) yearlyArg.getValue();
        if (yearly != null) {
            // The currency code and amount are joined with no space, followed by a trailing slash.
            binding.valueText.setText("" + yearly.currencyCode + yearly.priceMicros / 1000000 / 12 + "/");
        }

        BillingModel lifetime = (BillingModel) lifetimeArg.getValue();
        // A missing lifetime plan sets null, which clears the title.
        binding.titleText.setText(lifetime == null ? null : lifetime.formatPrice());
        BillingModel monthly = (BillingModel) monthlyArg.getValue();
        String monthlyArgvalue = monthly == null ? null : monthly.formatPrice();
        if (monthlyArgvalue == null) {
            monthlyArgvalue = "";
        }
        binding.subtitleText.setText(monthlyArgvalue);
        Bundle bundle = new Bundle();
        bundle.putLong("time", System.currentTimeMillis());
        // analytics must already be set here; the base class injects in onAttach, which runs
        // before view creation.
        analytics.logEvent("in_app_purchase_popup", bundle);

        // maskedCard selects plan one, thirdRow plan two and secondRow plan three; iconView closes
        // the sheet, firstRow opens the referral screen and cardView subscribes.
        binding.maskedCard.setOnClickListener(this::onPlanOneClicked);
        binding.thirdRow.setOnClickListener(this::onPlanTwoClicked);
        binding.secondRow.setOnClickListener(this::onPlanThreeClicked);
        binding.iconView.setOnClickListener(this::onCloseClicked);
        binding.firstRow.setOnClickListener(this::onReferralClicked);
        binding.cardView.setOnClickListener(this::onSubscribeClicked);
        binding.toggleSwitch.setOnCheckedChangeListener(this::onPlanSwitchChanged);
        // The switch listener fires only on changes, so this call sets the prices for the switch's
        // initial state.
        updatePrices();
    }

    public static final String getArgLifetime() {
        return ARG_LIFETIME;
    }

    public static final String getArgMonthly() {
        return ARG_MONTHLY;
    }

    public static final String getArgQuarterly() {
        return ARG_QUARTERLY;
    }

    public static final String getArgYearly() {
        return ARG_YEARLY;
    }

    /**
     * Writes nothing to outState and does not call through to the superclass.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }
}
