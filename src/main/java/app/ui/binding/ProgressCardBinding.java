package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for layout_storage_info as the mapper builds it. It holds the same views as
 * LayoutStorageInfoBinding, the type the screens that include the storage cards declare.
 */
public abstract class ProgressCardBinding extends LayoutStorageInfoBinding {

    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView firstCard, MaterialCardView secondCard, TextView firstLabel, ProgressBar firstProgress, TextView secondLabel, ProgressBar secondProgress, TextView thirdLabel, MaterialTextView firstValue, MaterialTextView secondValue, MaterialTextView thirdValue, TextView fourthLabel, MaterialTextView fourthValue) {
        super(_bindingComponent, _root, _localFieldCount, firstCard, secondCard, firstLabel, firstProgress, secondLabel, secondProgress, thirdLabel, firstValue, secondValue, thirdValue, fourthLabel, fourthValue);
    }
}
