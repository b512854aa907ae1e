package app.device.core.common;

import java.util.ArrayList;

import app.async.tasks.SpecificAppsWhatsAppShareListener;
import landatro.device.manager.activity.SpecificCategoryApps;

/**
 * WhatsApp share of SpecificCategoryApps' selected apps (SpecificAppsWhatsAppShareListener).
 */
public class SpecificAppsListClickListener extends SpecificAppsWhatsAppShareListener {
    public SpecificAppsListClickListener(SpecificCategoryApps apps, ArrayList list) {
        super(apps, list);
    }
}
