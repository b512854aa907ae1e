/*
 * Abstract holder for a storage summary layout with two cards, four labels, four values and two
 * progress bars. A subclass builds the views and passes them to the constructor, which stores each
 * one in a public final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutStorageInfoBinding extends ViewDataBinding {
    /**
     * The two cards come first in the parameter list, ahead of the labels, progress bars and
     * values.
     */
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final ProgressBar firstProgress;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final ProgressBar secondProgress;
    @NonNull
    public final TextView thirdLabel;
    @NonNull
    public final MaterialTextView firstValue;
    @NonNull
    public final MaterialTextView secondValue;
    @NonNull
    public final MaterialTextView thirdValue;
    @NonNull
    public final TextView fourthLabel;
    @NonNull
    public final MaterialTextView fourthValue;

    /**
     * Only assigns the twelve views in the order given and forwards component, view and
     * localFieldCount to ViewDataBinding. Nothing here checks for null or for argument order, so a
     * subclass must pass each view in its own parameter position.
     */
    public LayoutStorageInfoBinding(Object component, View view, int localFieldCount, MaterialCardView firstCard, MaterialCardView secondCard, TextView firstLabel, ProgressBar firstProgress, TextView secondLabel, ProgressBar secondProgress, TextView thirdLabel, MaterialTextView firstValue, MaterialTextView secondValue, MaterialTextView thirdValue, TextView fourthLabel, MaterialTextView fourthValue) {
        super(component, view, localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.firstLabel = firstLabel;

        this.firstProgress = firstProgress;
        this.secondLabel = secondLabel;
        this.secondProgress = secondProgress;

        this.thirdLabel = thirdLabel;
        this.firstValue = firstValue;

        this.secondValue = secondValue;
        this.thirdValue = thirdValue;

        this.fourthLabel = fourthLabel;
        this.fourthValue = fourthValue;


    }

}
