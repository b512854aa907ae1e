/*
 * Click handler that calls QuameLiaViewModel.loadApps with the activity's current view model,
 * passing null and 1 as the remaining arguments.
 */
package app.quamelia.ui;

import android.view.View;

import landatro.device.manager.ui.review_apps.QuameLiaActivity;
import landatro.device.manager.ui.review_apps.QuameLiaViewModel;

public final class QuameLiaClickListener implements View.OnClickListener {
    public final QuameLiaActivity activity;

    public QuameLiaClickListener(QuameLiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        QuameLiaViewModel.loadApps(this.activity.viewModel.getValue(), null, 1);
    }
}
