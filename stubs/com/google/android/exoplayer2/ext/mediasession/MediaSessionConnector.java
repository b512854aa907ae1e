// Stand-in for ExoPlayer's MediaSessionConnector (extension served only at 2.19.1): mirrors the player's state into the session and its transport controls onto the player.
package com.google.android.exoplayer2.ext.mediasession;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.Player;

public final class MediaSessionConnector {
    private static final long ACTIONS = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
            | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP
            | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;

    public final MediaSessionCompat mediaSession;
    private Player player;
    private PlaybackPreparer playbackPreparer;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onEvents(Player p, Player.Events events) {
            publishState();
        }
    };

    public MediaSessionConnector(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                if (player == null) return;
                if (player.getPlaybackState() == Player.STATE_IDLE && playbackPreparer != null) playbackPreparer.preparePlayback();
                player.play();
            }

            @Override
            public void onPause() {
                if (player != null) player.pause();
            }

            @Override
            public void onSeekTo(long position) {
                if (player != null) player.seekTo(position);
            }

            @Override
            public void onStop() {
                if (player != null) player.stop();
            }

            @Override
            public void onSkipToNext() {
                if (player != null) player.next();
            }

            @Override
            public void onSkipToPrevious() {
                if (player != null) player.previous();
            }
        });
    }

    public void setPlayer(Player player) {
        setPlayer(player, null);
    }

    /** Connects player (null disconnects); preparer runs when play is asked of an idle player. */
    public void setPlayer(Player player, PlaybackPreparer preparer) {
        if (this.player != null) this.player.removeListener(playerListener);
        this.player = player;
        this.playbackPreparer = preparer;
        if (player != null) player.addListener(playerListener);
        publishState();
    }

    private void publishState() {
        PlaybackStateCompat.Builder state = new PlaybackStateCompat.Builder().setActions(ACTIONS);
        if (player == null) {
            state.setState(PlaybackStateCompat.STATE_NONE, 0, 0f);
        } else {
            int s;
            switch (player.getPlaybackState()) {
                case Player.STATE_BUFFERING:
                    s = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_BUFFERING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_READY:
                    s = player.getPlayWhenReady() ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED;
                    break;
                case Player.STATE_ENDED:
                    s = PlaybackStateCompat.STATE_STOPPED;
                    break;
                default:
                    s = PlaybackStateCompat.STATE_NONE;
            }
            state.setState(s, player.getCurrentPosition(), player.getPlaybackParameters().speed);
        }
        mediaSession.setPlaybackState(state.build());
    }
}
