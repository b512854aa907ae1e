package app.filemanager;

import app.async.tasks.InjectableAppCompatActivity;

import support.menu.OptionsMenuHelper;

/**
 * Base of FileManagerActivity: an injectable AppCompat activity (so its Hilt list fragments find
 * their activity component) that owns the screen's options-menu helper.
 */
public abstract class BaseActivity extends InjectableAppCompatActivity {
    private OptionsMenuHelper menuHelper;

    /** FileManagerActivity has no injected fields of its own. */
    @Override
    public void injectActivity() {
    }

    public OptionsMenuHelper getMenuHelper() {
        if (menuHelper == null) {
            menuHelper = new OptionsMenuHelper(this);
        }
        return menuHelper;
    }
}
