package shared.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import landatro.device.manager.pro.R;

/**
 * Base binding for the fragment_audio_player layout as the audio player screen reads it: the song
 * and artist, the elapsed and total time, the seek bar and the player buttons. The layout has no
 * repeat button, so repeatImage is null.
 */
public abstract class FragmentAudioPlayerBinding extends ViewDataBinding {

    @NonNull
    public final TextView artistText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView nextImage;

    @NonNull
    public final AppCompatImageView playImage;

    @NonNull
    public final AppCompatImageView previousImage;

    @NonNull
    public final AppCompatImageView shuffleImage;

    @NonNull
    public final TextView elapsedText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView durationText;

    /**
     * Always null: fragment_audio_player has no repeat button.
     */
    @Nullable
    public final AppCompatImageView repeatImage = null;

    protected FragmentAudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView artistText, ConstraintLayout rootLayout, AppCompatImageView nextImage, AppCompatImageView playImage, AppCompatImageView previousImage, AppCompatImageView shuffleImage, TextView elapsedText, TextView titleText, SeekBar seekBar, TextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.artistText = artistText;
        this.rootLayout = rootLayout;
        this.nextImage = nextImage;
        this.playImage = playImage;
        this.previousImage = previousImage;
        this.shuffleImage = shuffleImage;
        this.elapsedText = elapsedText;
        this.titleText = titleText;
        this.seekBar = seekBar;
        this.durationText = durationText;
    }

    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_audio_player; the mapper builds the concrete subclass from the root view's tag.
     */
    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAudioPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAudioPlayerBinding>inflateInternal(inflater, R.layout.fragment_audio_player, null, false, component);
    }

    public static FragmentAudioPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAudioPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAudioPlayerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_audio_player);
    }
}
