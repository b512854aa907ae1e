/*
 * Plays the single video whose URI arrives as the intent's data, using an ExoPlayer held by
 * PlayerHolder, and exposes it through a media session. onCreate builds the holder once. onStart
 * prepares the source, restores the saved window, position and play flag, and attaches the
 * listeners and the session connector; onStop saves those values, stops the player and detaches
 * everything, so the pair can repeat each time the screen leaves and returns. onDestroy releases
 * the player and the session. Leaving via the home button on Android O and later switches to
 * picture-in-picture, where the on-screen controls are hidden.
 */
package landatro.device.manager.videoplayer

import android.app.PictureInPictureParams
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.view.View

import landatro.device.manager.pro.R

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import core.app.shared.base.BaseActivity
import core.app.shared.player.PlayerEventListener
import core.app.shared.player.PlayerHolder
import core.app.shared.player.PlayerHolderListener
import core.app.shared.player.PlayerState

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

import java.util.ArrayList
import java.util.HashMap

class NewVideoActivity : BaseActivity(), AnkoLogger {

    /**
     * The connector's factory reads this property, so creating the connector also forces creation
     * of the session.
     */
    val mediaSession by lazy { createMediaSession(this) }
    private val mediaSessionConnector by lazy { createMediaSessionConnector(this) }


    /**
     * Created on the first lookup by findCachedViewById.
     */
    private var viewCache: HashMap<Int, View>? = null

    private lateinit var playerHolder: PlayerHolder

    private val playbackState by lazy { PlayerState() }
    /**
     * A null data URI makes onCreate throw at the force-unwrap below.
     */
    private val videoUri: Uri? by lazy { intent.data }
    private val playerEventListener by lazy { PlayerEventListener() }
    /**
     * Must not be read before onCreate assigns the lateinit playerHolder; it is first read in
     * onStart.
     */
    private val playerHolderListener by lazy { PlayerHolderListener(playerHolder) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_video)

        // Makes the hardware volume keys adjust media volume while this screen is in front.
        volumeControlStream = AudioManager.STREAM_MUSIC
        // Reading the lazy property forces the session to be created here instead of at first use
        // in onStart.
        mediaSession
        playerHolder = PlayerHolder(
                this, playbackState,
                findCachedViewById(R.id.exoplayerview_activity_video) as PlayerView,
                videoUri!!
        )
    }



    override fun onDestroy() {
        super.onDestroy()
        playerHolder.player.release()
        playerHolder.info { "SimpleExoPlayer is released" }
        mediaSession.release()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        (findCachedViewById(R.id.exoplayerview_activity_video) as PlayerView).useController = !isInPictureInPictureMode
    }


    override fun onStart() {
        super.onStart()
        val mediaSources = ArrayList<MediaSource>()
        // A single extractor source is wrapped in a ConcatenatingMediaSource, so the only valid
        // saved window index is 0.
        mediaSources.add(ExtractorMediaSource.Factory(DefaultDataSourceFactory(playerHolder.context, "exoplayer-learning"))
                .createMediaSource(playerHolder.uri))
        playerHolder.player.prepare(ConcatenatingMediaSource(*mediaSources.toTypedArray()))
        // Restore the playback state saved in onStop
        playerHolder.player.playWhenReady = playerHolder.playerState.playWhenReady
        playerHolder.player.seekTo(playerHolder.playerState.windowIndex, playerHolder.playerState.position)
        playerHolder.player.addListener(playerEventListener)
        playerHolder.player.addListener(playerHolderListener)
        playerHolder.info { "SimpleExoPlayer is started" }
        // Lets media-session controls drive the player while the screen is started; onStop
        // detaches it.
        mediaSessionConnector.setPlayer(playerHolder.player, null)
        mediaSession.isActive = true
    }

    override fun onStop() {
        super.onStop()
        val player = playerHolder.player
        // Keep the playback state so onStart can resume from it
        playerHolder.playerState.position = player.currentPosition
        playerHolder.playerState.windowIndex = player.currentWindowIndex
        playerHolder.playerState.playWhenReady = player.playWhenReady
        // Stopping with reset clears the prepared source, which is why onStart prepares it again
        // each time.
        player.stop(true)
        player.removeListener(playerEventListener)
        player.removeListener(playerHolderListener)
        playerHolder.info { "SimpleExoPlayer is stopped" }

        mediaSessionConnector.setPlayer(null, null)
        mediaSession.isActive = false
    }


    override fun onUserLeaveHint() {
        // Picture-in-picture exists only from API 26; on older versions leaving the app just
        // backgrounds the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().apply {
                setAspectRatio(Rational(16, 9))
            }.build())
        }
    }

    override fun logScreenView() {

    }

    override fun initVariables() {

    }

    override fun initViews() {

    }

    override fun initActions() {

    }

    override fun initListeners() {

    }

    fun findCachedViewById(fromCache: Int): View? {
        // Creates the map on first use; after that, each id is looked up with findViewById at most
        // once and then served from the map.
        val viewCache = this.viewCache?: HashMap<Int, View>().also { viewCache = it }
        return viewCache[fromCache] ?: findViewById<View>(fromCache).also { viewCache[fromCache] = it }
    }

    companion object {

        /**
         * Uses the package name as the session tag.
         */
        private fun createMediaSession(activity: NewVideoActivity): MediaSessionCompat =

                MediaSessionCompat(activity, activity.packageName)


        private fun createMediaSessionConnector(activity: NewVideoActivity) =
                MediaSessionConnector(activity.mediaSession)
    }


}
