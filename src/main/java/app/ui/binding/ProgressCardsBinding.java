/*
 * Abstract binding for a progress cards layout whose only stored field is an included progress
 * card binding. The constructor registers that child with setContainedBinding, so rebind requests
 * from the card are routed through this binding. Because the class is abstract and has no factory
 * method, instances can only be subclasses, which supply the views to its constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ProgressCardsBinding extends ViewDataBinding {

    /**
     * Child binding of the included card layout, not a view.
     */
    @NonNull
    public final ProgressCardBinding contentProgress;


    public ProgressCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   MaterialCardView audioCard,
                                   MaterialCardView vedioCard,
                                   Guideline guideline,
                                   ProgressBar audioProgress,
                                   ProgressBar vedioProgressbar,
                                   RecyclerView audioProgressRecyclerView,
                                   RecyclerView audioRecyclerView,
                                   RecyclerView vedioRecyclerView,
                                   Guideline guidelineStart,
                                   ProgressCardBinding contentProgress,
                                   TextView audioProgressText,
                                   TextView audioText,
                                   TextView vedioText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentProgress = contentProgress;
        // This must follow the assignment so the stored child is the one registered; after that,
        // the card's rebinds run through this parent.
        setContainedBinding(this.contentProgress);
    }
}
