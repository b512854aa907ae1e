package devicemanager.app.core.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import devicemanager.app.core.util.NavigationTabs;

/**
 * Base of the main screen's tab fragments (LockFragment, UtilityFragment). Once the view exists it
 * sets the view up and loads the content; each resume refreshes it and losing the view clears it.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initListeners();
        loadContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        onClear();
        super.onDestroyView();
    }

    public abstract void loadContent();

    public abstract void initListeners();

    public abstract void onRefresh();

    public abstract void onClear();

    public abstract void initView(View view);

    /** Told when the host's bottom navigation moves to another tab; nothing to do by default. */
    public void onTabSelected(@NavigationTabs.TabId int tab) {
    }
}
