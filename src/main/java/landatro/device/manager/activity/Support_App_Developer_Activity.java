/*
 * Runs the support screen: social page buttons, rate, feedback, feature suggestion and translation
 * help entries, plus a horizontal row of apps that can receive a share. onCreate wires every
 * button and entry to this class's onClick and fills the row with apps found for a multiple-item
 * text send. Picking an app in the row calls back into onCountChanged, which hands that app's
 * package to shareApp to send a text with the store link. The feedback and suggestion entries
 * share showFeedbackDialog, which mails the typed text together with the deviceInfo set in
 * onCreate.
 */
package landatro.device.manager.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import landatro.device.manager.pro.R;

import app.files.listeners.OnIntCountListener;
import app.async.tasks.SupportDeveloperActivityBase;
import app.ui.adapter.ShareAppChooserAdapter;
import app.model.AppItem;
import app.device.util.DeviceUtils;
import app.device.util.ShareHelper;
import app.analytics.AnalyticsLogger;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class Support_App_Developer_Activity extends SupportDeveloperActivityBase implements View.OnClickListener, OnIntCountListener {
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public TextView titleText;
    /**
     * Apps shown in the share row. onCountChanged reads from this list by position, so the adapter
     * and this list must hold the same items in the same order.
     */
    public ArrayList<AppItem> shareTargets = new ArrayList<>();
    public ImageButton facebookButton;
    public ImageButton twitterButton;
    public ImageButton instagramButton;
    public ImageButton backButton;
    public RelativeLayout rateLayout;
    public RelativeLayout feedbackLayout;
    public RelativeLayout suggestLayout;
    public RelativeLayout languageLayout;
    public ImageView smileyImage;
    /**
     * Android version name and release joined by a space, appended to feedback mails. It is set in
     * onCreate, before any dialog can open.
     */
    public String deviceInfo;
    public ShareAppChooserAdapter adapter;
    public AnalyticsLogger tracker;

    @Override
    public void setupListeners() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.support_app_developer_activity);
        this.tracker.logScreenView(this, "Support App Developer");
        this.context = this;
        TextView titleView = (TextView) findViewById(R.id.titleTxt);
        this.titleText = titleView;
        titleView.setText(this.context.getResources().getString(R.string.support_app_developer));
        ImageButton facebookBtn = (ImageButton) findViewById(R.id.fbImgBtn);
        this.facebookButton = facebookBtn;
        facebookBtn.setOnClickListener(this);
        ImageButton twitterBtn = (ImageButton) findViewById(R.id.twitterImgBtn);
        this.twitterButton = twitterBtn;
        twitterBtn.setOnClickListener(this);
        ImageButton instagramBtn = (ImageButton) findViewById(R.id.instagramImgBtn);
        this.instagramButton = instagramBtn;
        instagramBtn.setOnClickListener(this);
        ImageButton backBtn = (ImageButton) findViewById(R.id.backImgBtn);
        this.backButton = backBtn;
        backBtn.setOnClickListener(this);
        this.recyclerView = (RecyclerView) findViewById(R.id.shareAppRv);
        // Horizontal, so the share targets sit in a single scrolling row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.layoutManager = linearLayoutManager;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        ImageView smileyView = (ImageView) findViewById(R.id.smileyImg);
        this.smileyImage = smileyView;
        smileyView.setVisibility(View.VISIBLE);
        RelativeLayout rateRel = (RelativeLayout) findViewById(R.id.rateThisAppRel);
        this.rateLayout = rateRel;
        rateRel.setOnClickListener(this);
        RelativeLayout feedbackRel = (RelativeLayout) findViewById(R.id.feedbackRelRel);
        this.feedbackLayout = feedbackRel;
        feedbackRel.setOnClickListener(this);
        RelativeLayout suggestRel = (RelativeLayout) findViewById(R.id.suggestRel);
        this.suggestLayout = suggestRel;
        suggestRel.setOnClickListener(this);
        RelativeLayout languageRel = (RelativeLayout) findViewById(R.id.languageTransRel);
        this.languageLayout = languageRel;
        languageRel.setOnClickListener(this);
        this.deviceInfo = DeviceUtils.INSTANCE.getCurrentAndroidVersionName() + " " + Build.VERSION.RELEASE;
        // Targets are looked up for the multiple-item send action with a plain text type. This
        // class goes to the adapter as the OnIntCountListener that reports the tapped position.
        this.shareTargets = ShareHelper.findShareTargets(this.context, "android.intent.action.SEND_MULTIPLE", "text/plain");
        ShareAppChooserAdapter shareAppChooserAdapter = new ShareAppChooserAdapter(this.context, this.shareTargets, this);
        this.adapter = shareAppChooserAdapter;
        this.recyclerView.setAdapter(shareAppChooserAdapter);
    }

    /**
     * position is a position in shareTargets. An out-of-range index, or any failure while sharing, is
     * caught and dropped without any message.
     */
    @Override
    public void onCountChanged(int position) {
        try {
            String packageName = this.shareTargets.get(position).packageName;
            // Limits the share to the tapped app's package, so the chooser offers that app.
            shareApp(this, "android.intent.action.SEND", packageName, "text/plain");
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }
    }

    /**
     * Opens the URL in whichever app handles a view intent for it.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, Support_App_Developer_Activity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the adapter on each resume over the same shareTargets list, which is only
        // queried in onCreate.
        ShareAppChooserAdapter shareAppChooserAdapter = new ShareAppChooserAdapter(this.context, this.shareTargets, this);
        this.adapter = shareAppChooserAdapter;
        this.recyclerView.setAdapter(shareAppChooserAdapter);
    }

    /**
     * Builds a text share limited to packageName and launches it through a chooser. The subject is
     * the store-link label plus the app name, and the text adds the store URL on its own line. Any
     * failure, including no matching activity, is caught and dropped. The action and type come
     * from the caller, and onCountChanged passes a single send with plain text.
     */
    public static void shareApp(Context context, String action, String packageName, String type) {
        Intent intent;
        context.getPackageManager();
        try {
            intent = new Intent(action);
            intent.setType(type);
            intent.setPackage(packageName);
            String appLabel = context.getResources().getString(R.string.appname);
            String shareText = context.getResources().getString(R.string.google_play_link) + " "
                    + context.getResources().getString(R.string.appname)
                    + "\n" + "https://play.google.com/store/apps/details?id=com.example.devicemanager" + "\n";
            String shareSubject = context.getResources().getString(R.string.google_play_link) + " " + appLabel;
            intent.putExtra("android.intent.extra.SUBJECT", shareSubject);
            intent.putExtra("android.intent.extra.TEXT", shareText);
            context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_with)));
        } catch (Exception e) {
            Intrinsics.checkNotNullParameter(e, "e");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backImgBtn:
                super.onBackPressed();
                return;
            case R.id.fbImgBtn:
                openUrl("https://www.facebook.com/sampleapppage/");
                return;
            case R.id.feedbackRelRel:
                showFeedbackDialog(this.context.getResources().getString(R.string.feedback_bug_report));
                return;
            case R.id.instagramImgBtn:
                openUrl("https://www.instagram.com/");
                return;
            case R.id.languageTransRel:
                startActivity(new Intent(this.context, Translation_Help_Activity.class));
                return;
            case R.id.rateThisAppRel:
                // Opens this app's own listing through a market URI built from the running package
                // name.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("market://details?id=").append(this.context.getPackageName()).toString())));
                return;
            case R.id.suggestRel:
                showFeedbackDialog(this.context.getResources().getString(R.string.suggest_feature));
                return;
            case R.id.twitterImgBtn:
                openUrl("https://twitter.com/sampleapppage");
                return;
            default:
                return;
        }
    }

    public void showFeedbackDialog(String title) {
        final Dialog dialog = new Dialog(this.context, R.style.Dialog_2);
        // Feature 1 is Window.FEATURE_NO_TITLE, and -1 by -1 below is MATCH_PARENT in both
        // directions, so the dialog fills the window without a title bar.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.feedback_suggestion_alert);
        dialog.getWindow().setLayout(-1, -1);
        dialog.setCancelable(true);
        TextView titleView = (TextView) dialog.findViewById(R.id.titleTxt);
        titleView.setText(title);
        final TextView descriptionView = (TextView) dialog.findViewById(R.id.descTxt);
        ((TextView) dialog.findViewById(R.id.submitTxt)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input does nothing and leaves the dialog open; only a non-empty
                // description sends a mail.
                if (!descriptionView.getText().toString().isEmpty()) {
                    Support_App_Developer_Activity activity = Support_App_Developer_Activity.this;
                    Context context = activity.context;
                    // Mail the entered text together with the device model and OS version
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@appmaker.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", title);
                    StringBuilder sb = new StringBuilder();
                    sb.append(descriptionView.getText().toString());
                    sb.append("\n\n");
                    sb.append(context.getResources().getString(R.string.device));
                    sb.append(": ");
                    // The body holds the typed text and a blank line, then the device label with
                    // Build.MODEL and the OS label with deviceInfo, each on its own line.
                    intent.putExtra("android.intent.extra.TEXT", sb.append(Build.MODEL).append("\n").append(context.getResources().getString(R.string.os)).append(": ").append(activity.deviceInfo).toString());
                    intent.setType("message/rfc822");
                    // Tries a fixed mail app first. If starting it throws, the same intent goes to
                    // a chooser instead, and the dialog is dismissed after either path.
                    try {
                        intent.setPackage("com.google.android.gm");
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        activity.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
}
