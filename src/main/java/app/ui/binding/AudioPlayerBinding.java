package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import shared.app.core.databinding.FragmentAudioPlayerBinding;

/**
 * Base binding for the fragment_audio_player layout. The generated subclass MusicPlayerBindingImpl
 * maps the views and hands them in; the audio player screen reads them through
 * FragmentAudioPlayerBinding under its own names.
 */
public abstract class AudioPlayerBinding extends FragmentAudioPlayerBinding {

    @NonNull
    public final TextView artisteLabel;

    @NonNull
    public final ConstraintLayout audioMainLin;

    @NonNull
    public final Barrier barrierProgress;

    @NonNull
    public final Barrier barrierTop;

    @NonNull
    public final AppCompatImageView icnClose;

    @NonNull
    public final AppCompatImageView nextImgBtn;

    @NonNull
    public final AppCompatImageView playPauseImgBtn;

    @NonNull
    public final AppCompatImageView previousImgBtn;

    @NonNull
    public final RelativeLayout relProgress;

    @NonNull
    public final AppCompatImageView shuffleImgBtn;

    @NonNull
    public final TextView songCurrentDurationLabel;

    @NonNull
    public final TextView songLabel;

    @NonNull
    public final SeekBar songProgressBar;

    @NonNull
    public final TextView songTotalDurationLabel;

    protected AudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView artisteLabel, ConstraintLayout audioMainLin, Barrier barrierProgress, Barrier barrierTop, AppCompatImageView icnClose, AppCompatImageView nextImgBtn, AppCompatImageView playPauseImgBtn, AppCompatImageView previousImgBtn, RelativeLayout relProgress, AppCompatImageView shuffleImgBtn, TextView songCurrentDurationLabel, TextView songLabel, SeekBar songProgressBar, TextView songTotalDurationLabel) {
        super(_bindingComponent, _root, _localFieldCount, artisteLabel, audioMainLin, nextImgBtn, playPauseImgBtn, previousImgBtn, shuffleImgBtn, songCurrentDurationLabel, songLabel, songProgressBar, songTotalDurationLabel);
        this.artisteLabel = artisteLabel;
        this.audioMainLin = audioMainLin;
        this.barrierProgress = barrierProgress;
        this.barrierTop = barrierTop;
        this.icnClose = icnClose;
        this.nextImgBtn = nextImgBtn;
        this.playPauseImgBtn = playPauseImgBtn;
        this.previousImgBtn = previousImgBtn;
        this.relProgress = relProgress;
        this.shuffleImgBtn = shuffleImgBtn;
        this.songCurrentDurationLabel = songCurrentDurationLabel;
        this.songLabel = songLabel;
        this.songProgressBar = songProgressBar;
        this.songTotalDurationLabel = songTotalDurationLabel;
    }
}
