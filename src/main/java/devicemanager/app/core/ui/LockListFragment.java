package devicemanager.app.core.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.lock.group.AppLockFragment;
import app.lock.group.GroupLockFragment;
import app.ui.binding.AppLockBinding;
import landatro.device.manager.pro.R;

/**
 * The lock tab's list: the same two views as the app-lock screen, all apps with their lock
 * toggles or the lock groups, switched by the two buttons. The tab has its own toolbar, so the
 * screen's toolbar is hidden.
 */
public final class LockListFragment extends Fragment {
    public AppLockBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppLockBinding.inflate(inflater);
        binding.toolbarBinding.getRoot().setVisibility(View.GONE);
        binding.setButton.setText("All apps");
        binding.clearButton.setText("Lock groups");
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setButton.setOnClickListener(v -> show(new AppLockFragment()));
        binding.clearButton.setOnClickListener(v -> show(new GroupLockFragment()));
        if (getChildFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            show(new AppLockFragment());
        }
    }

    private void show(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }
}
