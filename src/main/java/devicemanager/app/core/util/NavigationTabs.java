package devicemanager.app.core.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Tabs of the main screen's bottom navigation.
 */
public final class NavigationTabs {
    private NavigationTabs() {
    }

    /** Marks an int that is a tab position of the bottom navigation. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TabId {
    }
}
