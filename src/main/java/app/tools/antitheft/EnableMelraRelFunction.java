/*
 * Turns on anti-motion protection: stores ANTI_MOTION as true, binds the anti-theft service and
 * enables motion detection on it.
 */
package app.tools.antitheft;

import android.content.Context;

import landatro.device.manager.service.AntiTheftService;
import landatro.device.manager.ui.tools.ToolsFragment;

import app.async.tasks.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableMelraRelFunction extends Lambda<Unit> implements Function0<Unit> {
    public final ToolsFragment fragment;

    public EnableMelraRelFunction(ToolsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        Context context = fragment.getContext();
        if (context != null) {
            AppUtils.putBooleanPref(context, "ANTI_MOTION", Boolean.TRUE);
        }
        fragment.bindAntiTheftService();
        // Detection is set only when the fragment already holds a service reference. If
        // antiTheftService is null, only the preference and the bind request take effect.
        AntiTheftService antiTheftService = fragment.antiTheftService;
        if (antiTheftService != null) {
            antiTheftService.setMotionDetection(true);
        }
        return Unit.INSTANCE;
    }
}
