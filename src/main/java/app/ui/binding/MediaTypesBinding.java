/*
 * Abstract data-binding holder for a file-category section. Its nine MaskedCardView tiles (images,
 * videos, audio, documents, apks, archives, downloads, other, system) are kept as final fields.
 * inflate builds it from R.layout.files_section_media_types, and DataBindingUtil supplies the
 * concrete subclass that calls this constructor with the views found in the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;
import landatro.device.manager.utils.MaskedCardView;

public abstract class MediaTypesBinding extends ViewDataBinding {

    /**
     * The nine cards follow the order of the constructor's first nine view parameters, and each is
     * assigned from its matching parameter.
     */
    @NonNull public final MaskedCardView cardImages;
    @NonNull public final MaskedCardView cardVideos;
    @NonNull public final MaskedCardView cardAudio;
    @NonNull public final MaskedCardView cardDocuments;
    @NonNull public final MaskedCardView cardApks;
    @NonNull public final MaskedCardView cardArchives;
    @NonNull public final MaskedCardView cardDownloads;
    @NonNull public final MaskedCardView cardOther;
    @NonNull public final MaskedCardView cardSystem;

    public MediaTypesBinding(Object _bindingComponent, View _root,
                             int _localFieldCount,
                             MaskedCardView cardImages,
                             MaskedCardView cardVideos,
                             MaskedCardView cardAudio,
                             MaskedCardView cardDocuments,
                             MaskedCardView cardApks,
                             MaskedCardView cardArchives,
                             MaskedCardView cardDownloads,
                             MaskedCardView cardOther,
                             MaskedCardView cardSystem,
                             Flow flow,
                             LinearLayout layoutImages,
                             LinearLayout layoutAudio,
                             LinearLayout layoutApks,
                             LinearLayout layoutArchives,
                             LinearLayout layoutDocuments,
                             LinearLayout layoutDownloads,
                             LinearLayout layoutVideos,
                             LinearLayout layoutOther,
                             LinearLayout layoutSystem) {

        // super must run first; it records the root view and the local field count used to observe
        // changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImages    = cardImages;
        this.cardVideos    = cardVideos;
        this.cardAudio     = cardAudio;
        this.cardDocuments = cardDocuments;
        this.cardApks      = cardApks;
        this.cardArchives  = cardArchives;
        this.cardDownloads = cardDownloads;
        this.cardOther     = cardOther;
        this.cardSystem    = cardSystem;
    }

    @NonNull
    public static MediaTypesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent decides whether the inflated root is added to parent; with false, parent
        // only supplies layout params. The default DataBindingComponent is used because none is
        // passed in.
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.files_section_media_types,
                parent,
                attachToParent,
                DataBindingUtil.getDefaultComponent());
    }
}
