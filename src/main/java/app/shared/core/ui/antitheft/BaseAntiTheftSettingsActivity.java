package app.shared.core.ui.antitheft;

import android.content.Context;

import app.antitheft.ui2.AntiTheftSettingsBaseActivity;

/**
 * Base of the anti-theft settings screen: the subclass sets its content view, then calls init()
 * (BaseActivity's), whose steps run the screen's own steps in their order and log the screen view last.
 * Extends the injected base of ui2, whose entry point injects AntiTheftSettingsActivity.
 */
public abstract class BaseAntiTheftSettingsActivity extends AntiTheftSettingsBaseActivity {

    public abstract void logScreen();

    public abstract void initData();

    public abstract void initToolbar();

    public abstract void initViews();

    public abstract void initListeners();

    public Context getContext() {
        return this;
    }

    @Override
    public void initDependencies() {
    }

    @Override
    public void bindViews() {
        initToolbar();
        initData();
        initViews();
    }

    @Override
    public void setupListeners() {
        initListeners();
    }

    @Override
    public void setupViewModel() {
    }

    @Override
    public void loadData() {
        logScreen();
    }
}
