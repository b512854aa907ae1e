/*
 * Plain view binding for a screen with an alphabet fast-scroll recycler list, left and right
 * panels, a content area, a nested contact header binding and a progress bar. It has no dirty
 * flags or variables. Callers build it with the views already found and read them through its
 * final fields, and getRoot returns the outer RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

public final class IndexedListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final IndexFastScrollRecyclerView fileList;

    @NonNull
    public final LinearLayout leftPanel, rightPanel;

    @NonNull
    public final RelativeLayout contentArea;

    @NonNull
    public final ContactHeaderBinding toolbarBinding;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The contact header arrives as toolbarST and is stored as toolbarBinding. Nothing here
     * registers it with a parent binding, so this object only holds the views.
     */
    public IndexedListBinding(@NonNull RelativeLayout root,
                              @NonNull IndexFastScrollRecyclerView fileList,
                              @NonNull LinearLayout panelContainer, @NonNull RelativeLayout contentArea,
                              @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
                              @NonNull ContactHeaderBinding toolbarST,
                              @NonNull ProgressBar progressBar) {

        this.root = root;
        this.fileList = fileList;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.contentArea = contentArea;
        this.toolbarBinding = toolbarST;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the RelativeLayout that was passed as root, which is the view to attach when
        // this screen is shown.
        return root;
    }


}
