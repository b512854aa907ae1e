/*
 * Ignores its Bundle and shows the timer bottom sheet in the fragment's child fragment manager
 * under the tag TimerDialogSheet. It passes EnableAntiPickpocketFunction to the sheet as the
 * action it can run.
 */
package app.tools.antitheft;

import android.os.Bundle;

import landatro.device.manager.ui.tools.ToolsFragment;

import app.ui.sheet2.TimerDialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowTimerSheetFunction extends Lambda<Unit> implements Function1<Bundle, Unit> {
    public final ToolsFragment fragment;

    public ShowTimerSheetFunction(ToolsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        TimerDialogs.Companion
                .newInstance(TimerDialogs.companion, null, new EnableAntiPickpocketFunction(fragment), 1)
                .show(fragment.getChildFragmentManager(), "TimerDialogSheet");
        return Unit.INSTANCE;
    }
}
