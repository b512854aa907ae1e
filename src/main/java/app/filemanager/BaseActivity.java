package app.filemanager;

import androidx.appcompat.app.AppCompatActivity;

import support.menu.OptionsMenuHelper;

/**
 * Base of FileManagerActivity: an AppCompat activity that owns the screen's options-menu helper.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private OptionsMenuHelper menuHelper;

    public OptionsMenuHelper getMenuHelper() {
        if (menuHelper == null) {
            menuHelper = new OptionsMenuHelper(this);
        }
        return menuHelper;
    }
}
