/*
 * Handles clicks on tone rows in RingtonePickerDialog. The from-phone row opens the system
 * document picker limited to audio, and the dialog handles the result in onActivityResult under
 * its requestCode. Any other row is marked as the checked tone and played through the dialog's
 * shared player.
 */
package app.ui.sheet2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import app.files.listeners.OnSingleValueListener;
import app.model.ToneModel;

public final class ToneItemClickHandler implements OnSingleValueListener {
    public final RingtonePickerDialog fragment;

    public ToneItemClickHandler(RingtonePickerDialog ringtonePickerDialog) {
        fragment = ringtonePickerDialog;
    }

    @Override
    public void onSingleValue(Object param) {
        ToneModel tone = (ToneModel) param;
        if (tone.isFromPhone) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.setType("*/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"audio/*"});
            fragment.startActivityForResult(intent, fragment.requestCode);
        } else {
            fragment.markSelected(tone);
            MediaPlayer mediaPlayer = this.fragment.player;
            // The old player is stopped if it is still playing, and released in any case.
            if (mediaPlayer != null) {
                if (this.fragment.player != null && this.fragment.player.isPlaying()) {
                    this.fragment.player.stop();
                }
                if (this.fragment.player != null) {
                    this.fragment.player.release();
                }
            }

            // create returns null for a URI it cannot play, which leaves player null for the
            // lifecycle callbacks.
            fragment.player = MediaPlayer.create(this.fragment.getContext(), Uri.parse(tone.uri));
            if (fragment.player != null) {
                fragment.player.start();
            }
        }
    }
}
