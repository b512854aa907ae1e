package core.device.manager.ui;

import android.widget.TextView;

import io.reactivex.functions.Consumer;
import landatro.device.manager.fragment.AppsOptionsFragment;

/**
 * Shows one counter of AppsOptionsFragment's app info panel: 0 risky apps, 1 permissions,
 * 2 user apps, 3 system apps, 4 hidden apps. Nothing is shown once the view is gone.
 */
public final class StatConsumer<T> implements Consumer<T> {
    public final int type;
    public final AppsOptionsFragment fragment;

    public StatConsumer(int type, AppsOptionsFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void accept(T value) {
        if (fragment.binding == null) return;
        TextView view;
        switch (type) {
            case 0: view = fragment.binding.appsInfo.txtRiskyApps; break;
            case 1: view = fragment.binding.appsInfo.txtPermissions; break;
            case 2: view = fragment.binding.appsInfo.txtUserApps; break;
            case 3: view = fragment.binding.appsInfo.txtSystemApps; break;
            default: view = fragment.binding.appsInfo.txtHiddenApps; break;
        }
        view.setText(String.valueOf(value));
    }
}
