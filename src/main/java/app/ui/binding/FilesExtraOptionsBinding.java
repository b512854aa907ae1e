/*
 * Exposes the four masked cards of the files_section_extra_options layout as typed fields. A
 * binding subclass fills them through the constructor, and inflate creates that subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

import com.google.android.material.card.MaterialCardView;

public abstract class FilesExtraOptionsBinding extends ViewDataBinding {

    
    @NonNull
    public final MaskedCardView cardOne;
    
    @NonNull
    public final MaskedCardView cardTwo;
    
    @NonNull
    public final MaskedCardView cardThree;
    
    @NonNull
    public final MaskedCardView cardFour;


    /**
     * Arguments are positional: cardThree and cardFour come after the material card view, so
     * reordering arguments would bind the wrong cards to these fields.
     */
    public FilesExtraOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaskedCardView cardOne
            , MaskedCardView cardTwo
            , MaterialCardView materialCardView
            , MaskedCardView cardThree
            , MaskedCardView cardFour
            , HorizontalScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
    }

    /**
     * Inflates files_section_extra_options with the default component; root and attachToRoot
     * follow the usual LayoutInflater rules.
     */
    @NonNull
    public static FilesExtraOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (FilesExtraOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.files_section_extra_options,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
