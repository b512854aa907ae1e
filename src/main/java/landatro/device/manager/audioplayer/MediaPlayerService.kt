/*
 * Plays items from a shared playlist through one MediaPlayer kept in the companion object, and
 * mirrors the current item and state to a media session and a media-style notification.
 * onStartCommand picks the current item from the application's playlist and index live data and
 * requests audio focus; on the first start it also builds the session and prepares the player.
 * Notification buttons and other start intents are routed to the session's transport controls,
 * whose callback runs the companion helpers. State goes back out through live data posts and the
 * saved index, and onDestroy undoes the setup and clears the playlist and stored preferences.
 */
package landatro.device.manager.audioplayer

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.RemoteException
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import landatro.device.manager.application.AppController
import app.files.listeners.MarkerListener
import app.async.tasks.AppUtils
import app.audio.AudioItem
import app.audio.CallStateListener
import app.audio.PlaybackState
import app.audio.PreferenceHelper
import app.file.share.FileUtils
import app.receiver.NotificationStopReceiver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.util.Random

/**
 * The service is itself every MediaPlayer listener and the audio focus listener:
 * prepareMediaPlayer attaches it to the player, and onStartCommand passes it to requestAudioFocus.
 */
class MediaPlayerService : Service(), MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
    MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, AudioManager.OnAudioFocusChangeListener {


    /**
     * Also serves as the "session already built" flag: initMediaSession returns early and
     * onStartCommand skips setup once this is non-null.
     */
    var sessionManager: MediaSessionManager? = null
    /**
     * Stays null if the MediaSessionCompat constructor throws in initMediaSession, so every later
     * use goes through a null check or ?. call.
     */
    var mediaSession: MediaSessionCompat? = null
    // creates our controls for the session
    var transportControls: MediaControllerCompat.TransportControls? = null
    /**
     * Written by pauseMedia from the player's current position; resumeFromSession seeks here
     * before start, so it is 0 until the first pause.
     */
    var seekPosition: Int = 0
    /**
     * Assigned in onStartCommand; onDestroy abandons focus only when it is set.
     */
    var audioManager: AudioManager? = null
    /**
     * Records whether playback was running when focus was lost, so AUDIOFOCUS_GAIN knows whether
     * to restart or recreate the player.
     */
    var resumeOnFocus: Boolean = false
    /**
     * Its title is used as the file path for setDataSource and for the File used to find artwork;
     * path and artist are shown as notification text.
     */
    var currentItem: AudioItem? = null
    var hasAudioFocus = false
    /**
     * Returned from onBind so clients in the same process get this instance through
     * LocalBinder.getService.
     */
    private val binder = LocalBinder()
    /**
     * Registered for call-state events in onCreate and unregistered with LISTEN_NONE in onDestroy.
     */
    var phoneListener: PhoneStateListener? = null
    var telephonyManager: TelephonyManager? = null
    var appSettings: MarkerListener? = null
    /**
     * Replaced with a fresh Random on each shuffle pick in onCompletion and skipToNextFromSession.
     */
    var random: Random? = null

    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY; pauses through the same helper the
     * session's onPause uses and switches the notification to its play button.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
        override fun onReceive(context: Context, intent: Intent) {
            pauseFromSession(this@MediaPlayerService)
            updateNotification(app.audio.PlaybackState.PAUSED)
        }
    }

    /**
     * Fired by onCompletion's shuffle branch after it posts the new index. Reads the index and
     * playlist straight from AppController's live data, so a null value in either throws through
     * the !! operators.
     */
    private val playNewAudioReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            //Get the new media index

            val index = AppController.ensureInstance().audioIndexLiveData.value!!


            //Get the audio list
            val listItems = AppController.ensureInstance().playlistLiveData.value!!
            // Index -1 means no selection, the value onDestroy posts; e.g. index 3 with a 3-item
            // list is also out of range.
            if (index != -1 && index < listItems.size) {
                currentItem = listItems[index]
            } else {
                stopSelf()
            }

            //A PLAY_NEW_AUDIO action received
            //reset mediaPlayer to play the new Audio
            stopPlayback()
            // Returns the player to the idle state so prepareMediaPlayer can give it the new
            // item's data source.
            mediaPlayer?.reset()
            prepareMediaPlayer()
            updateMediaMetadata()
            updateNotification(app.audio.PlaybackState.PLAYING)
        }
    }

    /**
     * Returns without posting anything when there is no current item. PLAYING shows the pause icon
     * wired to action 1, PAUSED shows the play icon wired to action 0, and any other state shows
     * the pause icon with no action.
     */
    fun updateNotification(playbackStatus: app.audio.PlaybackState) {
        val currentItem: AudioItem = currentItem?: return

        //Build a new notification according to the current state of the MediaPlayer
            val playPauseAction: PendingIntent?
            //Set the correct icon based on playbackStatus
            val icon: Int
            if (playbackStatus == app.audio.PlaybackState.PLAYING) {
                icon = android.R.drawable.ic_media_pause
                //create the pause action
                playPauseAction = createActionIntent(1)

            } else if (playbackStatus == app.audio.PlaybackState.PAUSED) {
                icon = android.R.drawable.ic_media_play
                //create the play action
                playPauseAction = createActionIntent(0)
            } else {
                icon = android.R.drawable.ic_media_pause
                playPauseAction = null
            }
            // Uri of the audio file, used to load its artwork
            val uri: Uri
            // From API 24 the artwork uri comes from the FileProvider helper, below that from a
            // plain file uri; both are built from the item's title used as a path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileUtils.getFileProviderUri(AppController.appContext, File(currentItem.title))

            } else {
                uri = FileUtils.getFileUri(AppController.appContext, File(currentItem.title))

            }

            var iconBitmap: Bitmap?

            iconBitmap = loadArtwork(uri)
            // Falls back to the bundled no_image drawable when the file has no readable embedded
            // picture.
            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(this@MediaPlayerService.resources,
                    landatro.device.manager.pro.R.drawable.no_image)
            }

            // Below API 26 no channel exists, so the builder is created without a channel id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val builder = NotificationCompat.Builder(this)

                // The indexes 0, 1 and 2 given to setShowActionsInCompactView refer to the actions
                // in the order they are added below: previous, play/pause, next.
                builder.setShowWhen(false)
                    .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSession?.sessionToken)
                        .setShowCancelButton(true)
                        .setShowActionsInCompactView(0, 1, 2))

                    .setColor(resources.getColor(landatro.device.manager.pro.R.color.colorAccent))
                    .setLargeIcon(iconBitmap)

                    .setSmallIcon(android.R.drawable.stat_sys_headset)
                    .setContentText(currentItem.path)
                    .setContentTitle(currentItem.artist)
                    .setContentInfo(currentItem.artist)
                    .setDeleteIntent(createDeleteIntent())
                    // Add playback actions
                    .addAction(android.R.drawable.ic_media_previous, "previous", createActionIntent(3))

                    .addAction(icon, "pause", playPauseAction)

                    .addAction(android.R.drawable.ic_media_next, "next", createActionIntent(2))



                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The same id 101 is used by the later branch and by cancelNotification, so each
                // update replaces the previous notification and one cancel removes it.
                notificationManager.notify(101, builder.build())

            } else {

                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                val channelId = getString(landatro.device.manager.pro.R.string.notification_channel_id)
                val channelName = getString(landatro.device.manager.pro.R.string.notification_channel_name)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                    // This runs on every update; creating a channel whose id already exists does
                    // not add a second channel.
                    notificationManager.createNotificationChannel(mChannel)
                }

                // Creates and releases a temporary session in the background, 200 times with a 200 ms delay
                GlobalScope.launch {
                    for (i in 0 until 200) {
                        try {
                            val tempSession = MediaSessionCompat(this@MediaPlayerService.applicationContext, "session tag")

                            delay(200)
                            tempSession.release()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }



                val token = mediaSession?.sessionToken
                val intentSession = Intent(this@MediaPlayerService.applicationContext,
                    MediaPlayerService::class.java)
                val pi2 = PendingIntent.getService(this@MediaPlayerService.applicationContext, 1, intentSession, 0)

                // Same content and actions as the pre-O builder, but attached to the channel
                // created above.
                val notification = NotificationCompat.Builder(this, channelId)

                    .setSmallIcon(android.R.drawable.stat_sys_headset)
                    .setContentTitle(currentItem.artist)
                    .setColor(resources.getColor(landatro.device.manager.pro.R.color.colorAccent))

                    .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(token)
                        .setShowCancelButton(true)
                        .setShowActionsInCompactView(0, 1, 2))
                    .setContentText(currentItem.path)
                    .setContentTitle(currentItem.artist)
                    .setContentInfo(currentItem.artist)
                    .setLargeIcon(iconBitmap)
                    .setDeleteIntent(createDeleteIntent())
                    // Add playback actions
                    .addAction(android.R.drawable.ic_media_previous, "previous", createActionIntent(3))

                    .addAction(icon, "pause", playPauseAction)

                    .addAction(android.R.drawable.ic_media_next, "next", createActionIntent(2))



                notificationManager.notify(101, notification.build())
            }
        }


        /**
         * Returns the decoded embedded picture, or null when the source cannot be opened, holds no
         * picture, or cannot be decoded. release runs after the catch, so the retriever is freed
         * on both paths.
         */
        fun loadArtwork(uri: Uri): Bitmap? {
            var artBitmap: Bitmap? = null
            val options = BitmapFactory.Options()

            val myRetriever = MediaMetadataRetriever()
            try {
                myRetriever.setDataSource(this@MediaPlayerService.applicationContext, uri)

                val picture = myRetriever.embeddedPicture
                if (picture != null) {
                    artBitmap = BitmapFactory.decodeByteArray(picture, 0, picture.size, options)
                }
            } catch (theException: Exception) {
                artBitmap = null
            }

            myRetriever.release()

            return artBitmap
        }

        /**
         * Fired when the user dismisses the notification. FLAG_CANCEL_CURRENT replaces any earlier
         * broadcast PendingIntent with request code 0 and the same intent.
         */
        internal fun createDeleteIntent(): PendingIntent {
            val deleteIntent = Intent(this@MediaPlayerService.applicationContext, NotificationStopReceiver::class.java).apply {
                action = "notification_cancelled"
            }

            return PendingIntent.getBroadcast(this@MediaPlayerService.applicationContext,
                0, deleteIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }


        /**
         * The transport controls come from the session's own controller, so the play, pause and
         * skip calls made in onStartCommand come back into the callback registered at the end. The
         * session is activated and its metadata pushed before that callback is set.
         */
        @Throws(RemoteException::class)
        fun initMediaSession() {
            if (this.sessionManager != null) return

            sessionManager = getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager

            // Create a new MediaSession

            try {
                // A failure here is swallowed, leaving mediaSession and transportControls null;
                // intent actions then do nothing and the notification gets no session token.
                mediaSession = MediaSessionCompat(applicationContext, "audioplayer")
            } catch(e: Exception) {}
            transportControls = mediaSession?.controller?.transportControls

            mediaSession?.isActive = true


            mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

            // On the very first start currentItem may still be null, in which case this returns
            // without setting metadata.
            updateMediaMetadata()


            // With a null handler the callbacks are delivered on the thread that registered them,
            // here the service's main thread.
            mediaSession?.setCallback(object : MediaSessionCompat.Callback() {
                override fun onPause() {
                    super.onPause()

                    pauseFromSession(this@MediaPlayerService)
                    updateNotification(app.audio.PlaybackState.PAUSED)
                }

                override fun onPlay() {
                    super.onPlay()
                    resumeFromSession(this@MediaPlayerService)
                    updateNotification(app.audio.PlaybackState.PLAYING)
                }

                // Both skip callbacks report PLAYING because the helper prepares the new item and
                // onPrepared starts it.
                override fun onSkipToNext() {
                    super.onSkipToNext()
                    skipToNextFromSession(this@MediaPlayerService)
                    updateMediaMetadata()
                    updateNotification(app.audio.PlaybackState.PLAYING)
                }

                override fun onSkipToPrevious() {
                    super.onSkipToPrevious()
                    skipToPreviousFromSession(this@MediaPlayerService)
                    updateMediaMetadata()
                    updateNotification(app.audio.PlaybackState.PLAYING)
                }

                // The helper only cancels the notification; stopSelf then leads to onDestroy,
                // which releases everything else.
                override fun onStop() {
                    super.onStop()
                    stopFromSession(this@MediaPlayerService)
                    stopSelf()
                }
            }, null)
        }


        /**
         * Every registration made here is undone in onDestroy, which unregisters both receivers
         * without checking, so this must run once per service instance.
         */
        override fun onCreate() {
            super.onCreate()

            //Handle incoming phone calls

            telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            phoneListener = CallStateListener(this)
            telephonyManager!!.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
            //ACTION_AUDIO_BECOMING_NOISY -- change in audio outputs --- BROADCAST_RECEIVER
            val intentNOISY = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            // Registered on the service context, so pausing on noisy output works only while the
            // service exists.
            registerReceiver(noisyReceiver, intentNOISY)

            //Listen for new Audio to play -- BroadcastReceiver
            val filter = IntentFilter("com.example.audioplayer.PlayNewAudio")
            registerReceiver(playNewAudioReceiver, filter)
        }

        /**
         * Called by AudioManager on audio focus changes.
         */
        override fun onAudioFocusChange(focusState: Int) {
            // Gain restarts only if playback was interrupted by a loss, and always restores full
            // volume. Both losses pause. Ducking keeps playing at 10% volume.
            when (focusState) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    // resume playback
                    if (mediaPlayer == null && resumeOnFocus) {
                        // When no player exists, a new one is built and onPrepared starts it once
                        // it is ready.
                        prepareMediaPlayer()
                    } else if (mediaPlayer?.isPlaying == false && resumeOnFocus) {
                        mediaPlayer?.start()
                    }
                    // Undoes the 0.1 volume set by the ducking case below.
                    mediaPlayer?.setVolume(1.0f, 1.0f)
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (mediaPlayer?.isPlaying == true) {
                        resumeOnFocus = true
                        pauseMedia()
                    } else {
                        resumeOnFocus = false
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (mediaPlayer?.isPlaying == true) {
                        resumeOnFocus = true
                        pauseMedia()
                    } else {
                        resumeOnFocus = false
                    }
                }
                // Playback continues at 0.1 volume on both channels instead of pausing;
                // resumeOnFocus is set so a later gain may restart it.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> if (mediaPlayer?.isPlaying == true) {
                    resumeOnFocus = true
                    mediaPlayer?.setVolume(0.1f, 0.1f)
                } else {
                    resumeOnFocus = false
                }
            }

        }

        /**
         * Binding returns LocalBinder; onUnbind keeps the default behaviour.
         */
        override fun onBind(intent: Intent): IBinder? {
            return binder
        }

        /**
         * In order mode this sends ACTION_NEXT to the service itself, which onStartCommand turns
         * into transportControls.skipToNext and so reaches onSkipToNext. Shuffle mode picks a
         * random index and broadcasts to playNewAudioReceiver. Either way the next item is
         * prepared and started by onPrepared.
         */
        @RequiresApi(Build.VERSION_CODES.KITKAT_WATCH)
        override fun onCompletion(mp: MediaPlayer) {
            //Invoked when playback of a media source has completed.


            val listItems = AppController.ensureInstance().playlistLiveData.value!!
            var i = 0

            if (!AppUtils.getBooleanPreference(AppController.ensureInstance(), "media_shuffle", false)) {
                Log.v("shuffle>>>>>>>>>>>>", "OFF")

                val mPendingIntent =createActionIntent( 2)

                val intent = Intent(baseContext, MediaPlayerService::class.java)
                intent.action = "com.example.audioplayer.ACTION_NEXT"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startService(intent)
                } else {
                    startService(intent)
                }


            } else {
                Log.v("shuffle>>>>>>>>>>>>", "On")

                random = Random()

                 // Picks from 0 up to size - 1, e.g. 0..4 for five items, and may repeat the
                 // current one. nextInt needs a positive bound, so this requires a non-empty
                 // playlist.
                 i = if(random == null) 0 else random!!.nextInt(listItems.size)

                // The index is both posted to observers and persisted, matching what the skip
                // helpers do.
                AppController.ensureInstance().audioIndexLiveData.postValue(i)
                PreferenceHelper.getInstance(applicationContext).saveAudioIndex(i)

                val mPendingIntent =createActionIntent(0)

                sendBroadcast(Intent("com.example.audioplayer.PlayNewAudio"))
            }


        }

        /**
         * Called when MediaPlayer has completed a seek
         */
        override fun onSeekComplete(mp: MediaPlayer) {}

        /**
         * Called to update the buffering status.
         */
        override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {}

        /**
         * Called to indicate an error.
         */
        override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {

            // Invoked when there has been an error during an asynchronous operation.
            when (what) {
                MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK -> Log.d(
                    "MediaPlayer Error",
                    "MEDIA ERROR NOT VALID FOR PROGRESSIVE PLAYBACK $extra")
                MediaPlayer.MEDIA_ERROR_SERVER_DIED -> Log.d("MediaPlayer Error",
                    "MEDIA ERROR SERVER DIED $extra")
                MediaPlayer.MEDIA_ERROR_UNKNOWN -> Log.d("MediaPlayer Error",
                    "MEDIA ERROR UNKNOWN $extra")
            }
            // Returning false tells MediaPlayer the error was not handled, so it goes on to call
            // onCompletion, which advances to another item.
            return false
        }

        /**
         * Called to indicate an info or warning.
         */
        override fun onInfo(mp: MediaPlayer, what: Int, extra: Int): Boolean {
            // Returning false leaves info and warning events to the platform's default handling.
            return false
        }

        /**
         * Called when MediaPlayer is ready to play back.
         */
        override fun onPrepared(mp: MediaPlayer) {


            // Starts playback as soon as preparation finishes, so every prepareMediaPlayer call
            // ends in playback. isPrepared stays true until stopPlayback or onDestroy clears it.
            if (mediaPlayer?.isPlaying == false) {
                mediaPlayer?.start()
            }

            AppController.ensureInstance().isPlayingLiveData.postValue(true)
            AppUtils.refreshLiveData(AppController.ensureInstance().audioIndexLiveData)
            isPrepared = true
        }

        /**
         * Does nothing unless playing, so a second pause keeps the first saved position instead of
         * overwriting it.
         */
        fun pauseMedia() {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                seekPosition = mediaPlayer?.currentPosition ?: 0
                AppController.ensureInstance().isPlayingLiveData.postValue(false)
            }
        }

        /**
         * Codes 0 to 4 map to play, pause, next, previous and remove, and any other code returns
         * null. The code is also the request code, and flags 0 reuse an existing matching
         * PendingIntent.
         */
        private fun createActionIntent(action: Int): PendingIntent? {
            val iAction = Intent(this, MediaPlayerService::class.java)
            when (action) {
                0 -> {
                    iAction.action = "com.example.audioplayer.ACTION_PLAY"
                    //Create the PendingIntent
                    return PendingIntent.getService(this, action, iAction, 0)
                }
                1 -> {
                    iAction.action = "com.example.audioplayer.ACTION_PAUSE"
                    //Create the PendingIntent
                    return PendingIntent.getService(this, action, iAction, 0)
                }
                 2 -> {
                    iAction.action = "com.example.audioplayer.ACTION_NEXT"
                    //Create the PendingIntent
                    return PendingIntent.getService(this, action, iAction, 0)
                }
                3 -> {
                    iAction.action = "com.example.audioplayer.ACTION_PREVIOUS"
                    //Create the PendingIntent
                    return PendingIntent.getService(this, action, iAction, 0)
                }
                4 -> {
                    iAction.action = "com.example.audioplayer.ACTION_REMOVE"
                    //Create the PendingIntent
                    return PendingIntent.getService(this, action, iAction, 0)
                }
                else -> {
                }
            }
            return null
        }

        /**
         * Removes the notification posted under id 101 by updateNotification.
         */
        private fun cancelNotification() {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(101)
        }

        /**
         * Clears isPrepared even when no player exists, and stops only a playing player. Callers
         * reset the player right after, so a paused player also ends up idle.
         */
        fun stopPlayback() {
            isPrepared = false
            if (mediaPlayer == null) return

            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }


            AppUtils.refreshLiveData(AppController.ensureInstance().audioIndexLiveData)
            AppController.ensureInstance().isPlayingLiveData.postValue(false)


        }

        /**
         * Creates the shared player only once and reattaches this instance's listeners every time.
         * The reset puts the player into the idle state that setDataSource requires, and the
         * stream type is set before preparing. Preparation is asynchronous and finishes in
         * onPrepared.
         */
        fun prepareMediaPlayer() {

            if (mediaPlayer == null) mediaPlayer = MediaPlayer()

            //Set up MediaPlayer event listeners
            mediaPlayer!!.setOnCompletionListener(this)
            mediaPlayer!!.setOnErrorListener(this)
            mediaPlayer!!.setOnPreparedListener(this)
            mediaPlayer!!.setOnBufferingUpdateListener(this)
            mediaPlayer!!.setOnSeekCompleteListener(this)
            mediaPlayer!!.setOnInfoListener(this)
            //Reset so that the MediaPlayer is not pointing to another data source
            mediaPlayer!!.reset()

            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                if (currentItem != null) {
                    // Set the data source to the mediaFile location
                    mediaPlayer!!.setDataSource(currentItem?.title)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // A file that cannot be opened stops the service; prepareAsync below is still
                // attempted and its failure printed.
                stopSelf()
            }

            try {
                // With no current item no data source was set, so this throws
                // IllegalStateException, which the catch only prints.
                mediaPlayer!!.prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * Returns early without an item. The metadata's artist slot gets the item's path and its
         * title slot gets the item's artist, matching the notification's text and title.
         */
        fun updateMediaMetadata() {
            if (currentItem == null) return



            var artworkUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                artworkUri = FileUtils.getFileUri(AppController.appContext, File(currentItem!!.title))

            } else {
                artworkUri = FileUtils.getFileUri(AppController.appContext, File(currentItem!!.title))

            }

            var iconBitmap: Bitmap?

            iconBitmap = loadArtwork(artworkUri)
            if (iconBitmap == null) {
                iconBitmap = BitmapFactory.decodeResource(this@MediaPlayerService.resources,
                    landatro.device.manager.pro.R.drawable.no_image)
            }

            // Metadata is built only when a session exists; the artwork above is loaded either
            // way.
            if (mediaSession != null) {


                val metadata = MediaMetadataCompat.Builder().run {

                    putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, iconBitmap)
                    putString(MediaMetadataCompat.METADATA_KEY_ARTIST, currentItem?.path)
                    putString(MediaMetadataCompat.METADATA_KEY_ALBUM, currentItem?.album)
                    putString(MediaMetadataCompat.METADATA_KEY_TITLE, currentItem?.artist)
                    build()
                }
                mediaSession!!.setMetadata(metadata)
            }


        }

    override fun onUnbind(intent: Intent): Boolean {
            return super.onUnbind(intent)
        }



        /**
         * Runs on every start. Item selection and the focus request happen each time; session and
         * player setup happen only on the first start, and later starts only dispatch the intent's
         * action. The NullPointerException catch covers the !! reads of empty live data.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

            try {
                //Load the current list and index
                val listItems = AppController.ensureInstance().playlistLiveData.value!!
                val index = AppController.ensureInstance().audioIndexLiveData.value!!
                for(item: AudioItem in listItems) {
                    " ${item.artist} ${item.title}".trimIndent()
                }
                if (index != -1 && index < listItems.size) {
                    //index is in a valid range
                    currentItem = listItems[index]
                } else {
                    stopSelf()
                }
            } catch (e: NullPointerException) {
                stopSelf()
            }

            //Request audio focus

            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The service is the focus listener, so later focus changes arrive in
            // onAudioFocusChange.
            val result = audioManager!!.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN)


            if (result != AudioManager.AUDIOFOCUS_GAIN) {
                stopSelf()
            }

            // First start only: builds the session, prepares the current item and posts a PLAYING
            // notification before preparation completes.
            if(null==sessionManager) {
                try {
                    initMediaSession()
                    prepareMediaPlayer()
                } catch(e: RemoteException) {
                    e.printStackTrace()
                    stopSelf()
                }
                updateNotification(app.audio.PlaybackState.PLAYING)
            }

            //Actions
            if (null != intent && null != intent.action) {
                val actionString = intent.action
                if (actionString!!.equals("com.example.audioplayer.ACTION_PLAY", ignoreCase = true)) {
                    transportControls?.play()
                } else if (actionString.equals("com.example.audioplayer.ACTION_PAUSE", ignoreCase = true)) {
                    transportControls?.pause()
                } else if (actionString.equals("com.example.audioplayer.ACTION_NEXT", ignoreCase = true)) {
                    transportControls?.skipToNext()
                } else if (actionString.equals("com.example.audioplayer.ACTION_PREVIOUS", ignoreCase = true)) {
                    transportControls?.skipToPrevious()
                } else if (actionString.equals("com.example.audioplayer.ACTION_STOP", ignoreCase = true)) {
                    transportControls?.stop()
                } else if (actionString.equals("com.example.audioplayer.ACTION_REMOVE", ignoreCase = true)) {
                    transportControls?.stop()

                }
            }

            return super.onStartCommand(intent, flags, startId)
        }

        /**
         * Tears down in order: player stopped and released, call listening and focus dropped,
         * session released, notification cancelled, playlist emptied and index reset to -1,
         * receivers unregistered, and the stored audio preferences cleared.
         */
        override fun onDestroy() {
            isPrepared = false
            if (mediaPlayer != null) {
                stopPlayback()
                mediaPlayer!!.release()
            }

            /* Stops TelephonyManager.LISTEN_CALL_STATE */
            if (null != phoneListener) {
                telephonyManager?.listen(phoneListener, PhoneStateListener.LISTEN_NONE)
            }

            //remove audio focus
            if (audioManager != null) audioManager!!.abandonAudioFocus(this)

            mediaSession?.release()

            cancelNotification()
            AppController.ensureInstance().playlistLiveData.postValue(ArrayList())
            AppController.ensureInstance().audioIndexLiveData.postValue(-1)
            unregisterReceiver(noisyReceiver)
            unregisterReceiver(playNewAudioReceiver)

            //Clear the stored audio preferences
            val preferenceHelper = PreferenceHelper.getInstance(applicationContext)
            val preferences = preferenceHelper.appContext.getSharedPreferences(" com.example.audioplayer.STORAGE", Context.MODE_PRIVATE)
            // Points the helper at the same preferences file that is cleared just below.
            preferenceHelper.preferences = preferences
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.clear()
            editor.commit()
            // Clearing the shared reference makes the next service instance create a new player
            // instead of reusing the released one.
            mediaPlayer = null

            super.onDestroy()
            cancelNotification()
        }


        /**
         * Hands bound clients (AppController) the service itself.
         */
        inner class LocalBinder : Binder() {
            /**
             * Returns the outer service instance, so bound clients call its methods directly.
             */
            fun getService(): MediaPlayerService = this@MediaPlayerService
        }


        /**
         * Player and prepared flag live here so other code can read them without binding; they are
         * shared across service instances until onDestroy clears them.
         */
        companion object {

            /**
             * True only between onPrepared and the next stopPlayback or onDestroy.
             */
            var isPrepared = false

            var mediaPlayer: MediaPlayer? = null

            /** The shared player, as the player screen reads it. */
            val currentPlayer: MediaPlayer? get() = mediaPlayer
            /**
             * These helpers are private, so only the session callback and the noisy receiver
             * inside this class call them.
             */
            private fun pauseFromSession(mediaPlayerService: MediaPlayerService) {
                mediaPlayerService.pauseMedia()
            }



            /**
             * Only removes the notification; the caller follows with stopSelf.
             */
            private fun stopFromSession(mediaPlayerService: MediaPlayerService) {
                mediaPlayerService.cancelNotification()
            }

            /**
             * No-op when there is no player or it is already playing; otherwise it seeks to the
             * position saved by pauseMedia and starts.
             */
            private fun resumeFromSession(mediaPlayerService: MediaPlayerService) {
                if (mediaPlayer == null || mediaPlayer!!.isPlaying) return


                mediaPlayer?.seekTo(mediaPlayerService.seekPosition)
                mediaPlayer?.start()

                AppController.ensureInstance().isPlayingLiveData.postValue(true)

            }

            /**
             * A missing index counts as 0. In order, five items with index 4 wrap to 0 and index 2
             * moves to 3; in shuffle a random index is drawn, which needs a non-empty list. The
             * new item is prepared, and onPrepared starts it.
             */
            private fun skipToNextFromSession(mediaPlayerService: MediaPlayerService) {
                //Get index of current item
                //Add one to index
                //Get new index object form list

                val listItems = AppController.ensureInstance().playlistLiveData.value ?: return
                val index = AppController.ensureInstance().audioIndexLiveData.value ?: 0


                var newIndex = if (AppUtils.getBooleanPreference(mediaPlayerService.applicationContext, "media_shuffle", false)){
                    mediaPlayerService.random = Random()
                    mediaPlayerService.random!!.nextInt(listItems.size)

                }else{
                    if (index + 1 < listItems.size) {
                        index + 1
                    } else {
                        0
                    }
                }

                // Only matters for an empty playlist, where order mode yields 0 and there is no
                // item to select.
                if (newIndex < listItems.size) {
                    mediaPlayerService.currentItem = listItems[newIndex]

                }

                AppController.ensureInstance().audioIndexLiveData.postValue(newIndex)
                PreferenceHelper.getInstance(mediaPlayerService.applicationContext).saveAudioIndex(newIndex)


                mediaPlayerService.stopPlayback()

                mediaPlayer?.reset()
                mediaPlayerService.prepareMediaPlayer()



            }

            /**
             * Returns when no index is set. Index 0 wraps to the last item, e.g. index 0 with five
             * items gives 4; otherwise it steps back by one. The index is posted and persisted
             * before the new item is prepared.
             */
            private fun skipToPreviousFromSession(mediaPlayerService: MediaPlayerService) {



                val listItems = AppController.ensureInstance().playlistLiveData.value ?: return
                val index = AppController.ensureInstance().audioIndexLiveData.value?:return

                val previousIndex: Int

                if (index == 0) {

                    previousIndex = listItems.size - 1

                    //if audio is first in th list, got to the last
                    mediaPlayerService.currentItem = listItems[previousIndex]
                } else {
                    //get previous in the list
                    previousIndex = index - 1
                    mediaPlayerService.currentItem = listItems[previousIndex]

                }
                //Update stored index
                AppController.ensureInstance().audioIndexLiveData.postValue(previousIndex)
                PreferenceHelper.getInstance(mediaPlayerService.applicationContext).saveAudioIndex(previousIndex)

                //Reset MediaPlayer
                mediaPlayerService.stopPlayback()
                mediaPlayer?.reset()
                mediaPlayerService.prepareMediaPlayer()
            }
        }

    }
