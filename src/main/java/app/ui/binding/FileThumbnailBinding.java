package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for item_gallery_media as the mapper builds it. It holds the same views as
 * GalleryMediaItemBinding, whose inflate() the adapter calls, so the built binding serves as
 * either.
 */
public abstract class FileThumbnailBinding extends GalleryMediaItemBinding {

    protected FileThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier1, Barrier barrier2, AppCompatImageView firstImage, AppCompatImageView secondImage, AppCompatImageView thirdImage, AppCompatImageView fourthImage, AppCompatImageView fifthImage, MaterialTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount, barrier1, barrier2, firstImage, secondImage, thirdImage, fourthImage, fifthImage, captionText);
    }
}
