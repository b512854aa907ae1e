/*
 * Shows either the privacy policy or the terms of service in a WebView, under a title bar with a
 * visible back button. onCreate finds the views, hides the menu and search buttons, enables
 * JavaScript and posts a WebViewActivityRunnable 120 ms later. loadContent chooses the title and
 * the page from the intent's "type" extra. The base-class hooks are all left empty.
 */
package landatro.device.manager.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import landatro.device.manager.pro.R;

import app.analytics.AnalyticsLogger;
import app.async.tasks.WebViewActivityRunnable;
import app.async.tasks.WebViewBase;
import app.util.ButtonWord;

import app.util.time.AppUtils;

public class WebViewActivity extends WebViewBase implements View.OnClickListener {
    /**
     * These views are assigned in onCreate. loadContent uses titleView, webView, context and
     * analytics, so it must run after onCreate.
     */
    public ImageButton searchButton;
    public WebView webView;
    public TextView titleView;
    public ImageButton menuButton;
    public AnalyticsLogger analytics;
    public Context context;
    public ImageButton backButton;

    public String type;

    // Shows the privacy policy or the terms of service, depending on the "type" extra
    public static void loadContent(WebViewActivity activity) {
        if (activity.getIntent() != null) {
            activity.type = activity.getIntent().getStringExtra("type");
            activity.analytics.logScreenView(activity, new StringBuilder("WebView type -> ").append(activity.type).toString());
        }
        if (activity.type.equalsIgnoreCase("privacy")) {
            TextView titleView = activity.titleView;
            AppUtils.setTextFromResource(activity.context, R.string.privacy_policy, titleView);
            activity.webView.loadUrl("http://policies.example/privacy.html");
        } else {
            TextView titleView = activity.titleView;
            AppUtils.setTextFromResource(activity.context, R.string.terms_of_services, titleView);
            activity.webView.loadUrl("http://policies.example/tos.html");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);

        context = this;

        menuButton = findViewById(R.id.menuImg);

        menuButton.setVisibility(View.GONE);
        menuButton.setOnClickListener(this);

        searchButton = findViewById(R.id.searchImg);
        searchButton.setVisibility(View.GONE);

        backButton = findViewById(R.id.backImgBtn);
        backButton.setOnClickListener(this);
        backButton.setVisibility(View.VISIBLE);
        // Back reads its word under its image.
        ButtonWord.writeUnder(backButton);
        webView = findViewById(R.id.Wv);
        // JavaScript is turned on before any page is loaded.
        webView.getSettings().setJavaScriptEnabled(true);

        titleView = findViewById(R.id.titleTxt);

        // Handler() binds to the looper of the current thread, here the main thread, and runs the
        // runnable after 120 ms.
        new Handler().postDelayed(new WebViewActivityRunnable(this), 120);
    }

    @Override
    public void initDependencies() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setupViewModel() {

    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void bindViews() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case. The menu button is registered but hidden, so its clicks
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.backImgBtn:
                super.onBackPressed();
                break;
        }
    }


}
