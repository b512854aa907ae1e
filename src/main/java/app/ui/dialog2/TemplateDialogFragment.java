package app.ui.dialog2;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base dialog fragment that sets up its views, listeners and data once the view has been created.
 */
public abstract class TemplateDialogFragment extends HiltDialogFragmentBase {

    /**
     * Runs {@link #initViews}, {@link #setupListeners} and {@link #setupData} in this order.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // Initialize views, listeners and data
        initViews(view, savedInstanceState);
        // setupListeners runs before setupData, so listeners attached there see the first data
        // load. All three hooks run again whenever the view is recreated.
        setupListeners();
        setupData();
    }
    
    /**
     * Initialize views.
     *
     * @param view The view returned by onCreateView
     * @param savedInstanceState Bundle for recreating fragment on config changes
     */
    public abstract void initViews(@NonNull View view, @Nullable Bundle savedInstanceState);
    
    /**
     * Setup UI data
     */
    public abstract void setupData();
    
    /**
     * Setup UI listeners
     */
    public abstract void setupListeners();
}
