package landatro.device.manager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import landatro.device.manager.pro.R;

import app.async.tasks.InformativeInjectorBase;
import app.ui.binding.PrivacyConsentBinding;

/**
 * Terms screen SplashActivity2 opens until the terms are accepted. Accepting stores ALLOW_TERMS and
 * starts the splash again, which then goes on to MainActivity.
 */
public final class InformativeActivity extends InformativeInjectorBase {

    public PrivacyConsentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_informative);
        init();
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void bindViews() {
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void setupListeners() {
        findViewById(R.id.termsLink).setOnClickListener(view -> openPage("terms"));
        findViewById(R.id.privacyLink).setOnClickListener(view -> openPage("privacy"));
        findViewById(R.id.acceptTermsBtn).setOnClickListener(this::acceptTerms);
    }

    /** Opens the terms ("terms") or the privacy policy ("privacy") in WebViewActivity. */
    public final void openPage(String type) {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("type", type));
    }

    public final void acceptTerms(View view) {
        getPrefs().editor.putBoolean("ALLOW_TERMS", true).apply();
        Intent intent = new Intent(this, SplashActivity2.class);
        // A fresh task, as SplashActivity2 opened this screen, so Back does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
