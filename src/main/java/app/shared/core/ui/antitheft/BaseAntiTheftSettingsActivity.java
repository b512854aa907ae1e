package app.shared.core.ui.antitheft;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the anti-theft settings screen: the subclass sets its content view, then calls init(),
 * which runs the setup steps in order and logs the screen view last.
 */
public abstract class BaseAntiTheftSettingsActivity extends AppCompatActivity {

    public abstract void logScreen();

    public abstract void initData();

    public abstract void initToolbar();

    public abstract void initViews();

    public abstract void initListeners();

    public Context getContext() {
        return this;
    }

    public void init() {
        initToolbar();
        initData();
        initViews();
        initListeners();
        logScreen();
    }
}
