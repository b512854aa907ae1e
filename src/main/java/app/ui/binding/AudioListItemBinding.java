/*
 * Gives an audio list row's checkbox, image, two text views and separator as public final fields,
 * so they can be filled directly. inflate builds item_list_audio through DataBindingUtil and casts
 * the result to this abstract type, whose constructor simply stores the views handed to it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

public abstract class AudioListItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View separator;

    /**
     * Each argument is stored as is, in this order. None may be null, matching the NonNull fields.
     */
    public AudioListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, AppCompatImageView imageView, TextView titleText, TextView subtitleText,
            View separator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.separator = separator;
    }

    /**
     * When attachToParent is false, parent only supplies layout params and the returned root is
     * not yet added to it.
     */
    @NonNull
    public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return (AudioListItemBinding) inflateInternal(inflater, R.layout.item_list_audio, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
