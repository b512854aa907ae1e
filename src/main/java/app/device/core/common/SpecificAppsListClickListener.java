package app.device.core.common;

import java.util.ArrayList;

import app.async.tasks.SpecificAppsClickListener2;
import landatro.device.manager.activity.SpecificCategoryApps;

/**
 * WhatsApp share of SpecificCategoryApps' selected apps (SpecificAppsClickListener2).
 */
public class SpecificAppsListClickListener extends SpecificAppsClickListener2 {
    public SpecificAppsListClickListener(SpecificCategoryApps apps, ArrayList list) {
        super(apps, list);
    }
}
