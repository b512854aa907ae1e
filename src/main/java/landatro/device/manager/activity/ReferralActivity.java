/*
 * Shows the referral screen. With stored user data it shows a header with the referral id and
 * count; otherwise it shows a body whose title view opens CreatePasswordActivity for a result.
 * onCreate binds the layout, queues a user profile update through WorkScheduler, then calls init.
 * Share icons show only when one of their listed packages is installed. Each click sends the
 * referral link as plain text, aimed at that package, or open to any app for the generic icon. A
 * successful return from the password screen, or a prefs update, reloads the data.
 */
package landatro.device.manager.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.applock.CreatePasswordActivity;
import landatro.device.manager.pro.R;

import app.async.tasks.BaseActivity;
import app.async.tasks.ReferralInjectorBase;
import app.contacts.WorkScheduler;
import app.model.UserAccount;
import app.ui.binding.ProfileBinding;
import app.util.AppUtils;
import app.util.InputUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralActivity extends ReferralInjectorBase {

    /**
     * Assigned in onCreate; getBinding throws if it is read before then.
     */
    public ProfileBinding binding;

    /**
     * Not assigned in this class; onCreate throws if it is still null.
     */
    public WorkScheduler workerManager;

    @Override
    public void initDependencies() {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void setupListeners() {

        // The toolbar is titled from a string resource, and its navigation action calls
        // onBackPressed.
        BaseActivity.setupToolbarWithDefaults(this, getString(R.string.free_yearly_subscription), null, () -> {
            onBackPressed();
        }, 2, null);

        // Builds the offer sentence from three parts joined by spaces. Only the middle phrase is
        // coloured.
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        final String label = "Share Gadgetly with friends and Get";
        sb.append(label);
        sb.append(" ");

        SpannableString offer = new SpannableString("1 year free");
        // The span covers the whole phrase, 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE keeps it
        // from growing over text added at either edge.
        offer.setSpan(new ForegroundColorSpan(Color.parseColor("#1432ea")), 0, offer.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(offer);
        sb.append(" ");
        String tail = "subscription when you share app with 10 friends.";
        sb.append(tail);

        getBinding().labelThree.setText(sb);

        // The first and fifth icons show if either of two packages is installed; the second and
        // fourth need their one package. The third icon is not toggled here.
        if (!AppUtils.isPackageInstalled(this, "com.facebook.katana") && !AppUtils.isPackageInstalled(this, "com.facebook.lite")) {
            getBinding().iconOne.setVisibility(View.GONE);
        } else {
            getBinding().iconOne.setVisibility(View.VISIBLE);
        }

        if (!AppUtils.isPackageInstalled(this, "com.whatsapp") && !AppUtils.isPackageInstalled(this, "com.whatsapp.w4b")) {
            getBinding().iconFive.setVisibility(View.GONE);
        } else {
            getBinding().iconFive.setVisibility(View.VISIBLE);
        }

        if (AppUtils.isPackageInstalled(this, "com.instagram.android")) {
            getBinding().iconTwo.setVisibility(View.VISIBLE);
        } else {
            getBinding().iconTwo.setVisibility(View.GONE);
        }

        if (AppUtils.isPackageInstalled(this, "com.tencent.mm")) {
            getBinding().iconFour.setVisibility(View.VISIBLE);
        } else {
            getBinding().iconFour.setVisibility(View.GONE);
        }

    }

    @Override
    public void onPrefsUpdated() {

        // A prefs change re-runs loadData, so the header or body matches the current user data.
        loadData();
    }

    @Override
    public void loadData() {
        // Present user data shows the header with id and count; absent user data shows the body.
        if (getPrefs().getUserData() != null) {
            getBinding().headerLayout.setVisibility(View.VISIBLE);
            getBinding().bodyLayout.setVisibility(View.GONE);
            TextView referralIdText = getBinding().labelTwo;
            UserAccount userData = getPrefs().getUserData();
            referralIdText.setText(userData == null ? null : userData.referralId);
            getPrefs().getUserData();
            TextView referralCountText = getBinding().labelOne;
            UserAccount countData = getPrefs().getUserData();
            // The count is passed as the format argument of referrals_count.
            referralCountText.setText(getString(R.string.referrals_count, countData != null ? countData.referralCount : null));
        } else {
            getBinding().headerLayout.setVisibility(View.GONE);
            getBinding().bodyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupViewModel() {

        // Opens the password screen for a result; request code 37 is matched again in
        // onActivityResult.
        getBinding().titleView.setOnClickListener(view -> {
            Intent intent = new Intent(ReferralActivity.this, CreatePasswordActivity.class);
            intent.putExtra("arg_is_set_result", true);
            startActivityForResult(intent, 37);
        });

        getBinding().iconOne.setOnClickListener(view -> {
            // The install check is repeated at click time, and the first package wins when both
            // are installed.
            if (AppUtils.isPackageInstalled(ReferralActivity.this, "com.facebook.katana")) {
                shareReferral("com.facebook.katana");
            } else if (AppUtils.isPackageInstalled(ReferralActivity.this, "com.facebook.lite")) {
                shareReferral("com.facebook.lite");
            }
        });

        getBinding().iconTwo.setOnClickListener(view -> {
            if (AppUtils.isPackageInstalled(ReferralActivity.this, "com.instagram.android")) {
                shareReferral("com.instagram.android");
            }
        });

        getBinding().iconFive.setOnClickListener(view -> {
            if (AppUtils.isPackageInstalled(ReferralActivity.this, "com.whatsapp")) {
                shareReferral("com.whatsapp");
            } else if (AppUtils.isPackageInstalled(ReferralActivity.this, "com.whatsapp.w4b")) {
                shareReferral("com.whatsapp.w4b");
            }
        });

        getBinding().iconFour.setOnClickListener(view -> {
            if (AppUtils.isPackageInstalled(ReferralActivity.this, "com.tencent.mm")) {
                shareReferral("com.tencent.mm");
            }
        });

        // An empty target leaves the intent without a package, so the chooser offers every app
        // that takes plain text.
        getBinding().iconThree.setOnClickListener(view -> shareReferral(""));

    }

    public final ProfileBinding getBinding() {
        ProfileBinding profileBinding = this.binding;
        if (profileBinding != null) {
            return profileBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only on RESULT_OK is the preferences cache reloaded, so the new user data shows.
        if (requestCode == 37 && resultCode == RESULT_OK) {
            this.prefsCache.resetAll();
            loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding setContentView = DataBindingUtil.setContentView(this, R.layout.activity_referral);
        Intrinsics.checkNotNullExpressionValue(setContentView, "setContentView(this, R.layout.activity_referral)");
        this.binding = (ProfileBinding) setContentView;

        // The profile update is queued before init on every creation, recreation included.
        WorkScheduler workerManager = this.workerManager;
        if (workerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myWorkerManager");
            throw null;
        } else {
            workerManager.enqueueUpdateUserProfile();
        }
        init();
    }

    /**
     * Sends the store link with the referrer parameter set to the stored referral id. A non-blank
     * shareType pins the intent to that package. The chooser is always shown, with no title.
     */
    public final void shareReferral(String shareType) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        UserAccount userData = getPrefs().getUserData();
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=landatro.device.manager.pro&referrer=" + (userData == null ? null : userData.referralId));
        shareIntent.setType("text/plain");

        if (!InputUtils.isBlankText(shareType)) {
            shareIntent.setPackage(shareType);
        }
        startActivity(Intent.createChooser(shareIntent, null));
    }
}
