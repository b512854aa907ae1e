/*
 * Drives a small audio player panel from shared playback state in AppController (a playlist, a
 * current position and a playing flag, each held in LiveData) and from the player that
 * MediaPlayerService exposes. Changes to those values, and to the stored shuffle flag, all lead
 * into updateUi, which shows or hides the panel, fills in the track text, sets the button states
 * and restarts the progress loop. Clicks change the position or the shuffle flag, then send a
 * broadcast or a service action to play, pause, stop or switch tracks. The progress loop polls the
 * player every 100 ms and writes the times and a percentage to the seek bar, and finishing a drag
 * on the seek bar moves the player to that point.
 */
package landatro.device.manager.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.application.AppController
import landatro.device.manager.audioplayer.MediaPlayerService
import landatro.device.manager.pro.R
import app.ui.BaseFragment
import shared.app.core.databinding.FragmentAudioPlayerBinding
import app.util.SwipeTouchListener as OnSwipeTouchListener
import app.util.DurationFormatter as TimeUtils
import app.audio.AudioItem as AudioModel
import app.async.tasks.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.MessageFormat
import java.util.ArrayList
import java.util.Random

class AudioPlayerFragment : BaseFragment() {

    /**
     * Used only to format the two time labels, and created on the first progress update.
     */
    private val viewModel by lazy { TimeUtils() }
    /**
     * Handle of the running progress loop; it is cancelled before a new loop starts and while the
     * seek bar is dragged, so at most one loop writes to the views.
     */
    private var progressJob: Job? = null
    /**
     * Assigned in onCreateView; every other method reads it, so none may run before then or the
     * lateinit access throws.
     */
    private lateinit var binding: FragmentAudioPlayerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAudioPlayerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindViews(view: View) {
        updateUi()

        // Selected means playing; with no player this is false.
        binding.nextImage.isSelected = !(MediaPlayerService.currentPlayer?.isPlaying ?: false)

        // Observers are tied to the fragment's lifecycle. Apart from the shuffle flag, each
        // callback ignores its value and rereads the shared state through updateUi.
        AppUtils.booleanLiveData(context, "media_shuffle", false).observe(this, Observer { onShuffleChanged(it) })
        AppController.instance.playlistLiveData.observe(this, Observer { onQueueChanged(it) })
        AppController.instance.positionLiveData.observe(this, Observer { onIndexChanged(it) })
        AppController.instance.playingLiveData.observe(this, Observer { onPlayingChanged(it) })
    }
    private fun onShuffleChanged(given: Boolean) {
        // The ?. skips this when the binding has no such view.
        binding.repeatImage?.isSelected = given
        updateUi()
    }

    private fun onQueueChanged(list: ArrayList<AudioModel>) {
        updateUi()
    }

    private fun onIndexChanged(position: Int) {
        updateUi()
    }

    private fun onPlayingChanged(isPlaying: Boolean) {
        updateUi()
    }
    override fun setUpListeners() {

    }

    override fun setUpViews() {
        // Views are wired to the handlers in their lambdas, not the ones their ids suggest:
        // previousImage stops, shuffleImage steps back, playImage steps forward, nextImage toggles
        // play and repeatImage toggles shuffle.
        binding.previousImage.setOnClickListener { onStopClick(it) }

        binding.rootLayout.setOnTouchListener(object : OnSwipeTouchListener(context) {
            override fun onSwipeLeft() {
                stopPlayback()
            }
        })

        binding.repeatImage?.setOnClickListener { onShuffleClick(it) }

        binding.shuffleImage.setOnClickListener { onPreviousClick(it) }

        binding.playImage.setOnClickListener { onNextClick(it) }

        binding.nextImage.setOnClickListener { onPlayPauseClick(it) }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Stops the loop so it does not move the thumb under the user's finger.
                progressJob?.cancel()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                progressJob?.cancel()
                // With no player, duration is 0, so the target is 0. Example: progress 50 on a
                // 185,400 ms track gives 185 s, then 92.5, truncated to 92, so seekTo(92000).
                val duration = MediaPlayerService.currentPlayer?.duration ?: 0
                // Convert the percentage back to a position in whole seconds
                val currentPosition = (seekBar.progress / 100.0 * (duration / 1000)).toInt() * 1000
                MediaPlayerService.currentPlayer?.seekTo(currentPosition)
                // Restarts the polling that was stopped when the drag began.
                updateProgressBar()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }
        })
    }

    fun onStopClick(view: View) {
        stopPlayback()
    }

    private fun onShuffleClick(view: View) {
        // Only flips the stored flag; the LiveData observer then updates the views.
        AppUtils.putBoolean(context, "media_shuffle", !AppUtils.getBoolean(context, "media_shuffle"))
    }

    private fun onPreviousClick(view: View) {
        val app = AppController.instance
        // Without shuffle there is no wrap: position 3 goes to 2, and position 0 stays at 0.
        if (!AppUtils.readBoolean(app, "media_shuffle", false)) {
            val position = app.positionLiveData.value
            if (position == null || position != 0) {
                app.positionLiveData.value = (app.positionLiveData.value ?: 0) - 1
            } else {
                app.positionLiveData.value = 0
            }
            // Sent after the position is set, so the new value is already in place.
            app.sendBroadcast(Intent("com.example.audioplayer.PlayNewAudio"))
        } else {
            // Pick a random track other than the current one
            var randomIndex: Int
            var position: Int?
            do {
                // A new index is drawn only while it equals a known current position and there is
                // more than one track; with a single track, index 0 is accepted at once.
                val playlistSize = app.playlistLiveData.value?.size ?: 0
                randomIndex = Random().nextInt(playlistSize)
                position = app.positionLiveData.value
            } while (position != null && randomIndex == position && playlistSize > 1)

            app.positionLiveData.value = randomIndex

            // The chosen index is also stored under audioIndex.
            val editor = app.getSharedPreferences(" com.example.audioplayer.STORAGE", Context.MODE_PRIVATE).edit()
            editor.putInt("audioIndex", randomIndex)
            editor.apply()

            app.sendBroadcast(Intent("com.example.audioplayer.PlayNewAudio"))
        }
    }

    private fun onNextClick(view: View) {
        val app = AppController.instance
        if (!AppUtils.readBoolean(app, "media_shuffle", false)) {
            val playlist = app.playlistLiveData.value ?: ArrayList()
            val position = app.positionLiveData.value ?: 0
            // With 5 tracks, position 2 goes to 3 and position 4 wraps to 0; a single-track list
            // always goes to 0.
            if (playlist.size != 1 && playlist.size - 1 > position) {
                app.positionLiveData.value = position + 1
            } else {
                app.positionLiveData.value = 0
            }
            app.sendBroadcast(Intent("com.example.audioplayer.PlayNewAudio"))
        } else {
            // Pick a random track other than the current one
            var randomIndex: Int
            var position: Int?
            do {
                val playlistSize = app.playlistLiveData.value?.size ?: 0
                randomIndex = Random().nextInt(playlistSize)
                position = app.positionLiveData.value
            } while (position != null && randomIndex == position && playlistSize > 1)

            app.positionLiveData.value = randomIndex

            val editor = app.getSharedPreferences(" com.example.audioplayer.STORAGE", Context.MODE_PRIVATE).edit()
            editor.putInt("audioIndex", randomIndex)
            editor.apply()

            app.sendBroadcast(Intent("com.example.audioplayer.PlayNewAudio"))
        }
    }

    private fun onPlayPauseClick(view: View) {
        // The branch follows the player's actual state, not the button. The selection is set to
        // the state expected after the action.
        if (MediaPlayerService.currentPlayer?.isPlaying == true) {
            val intent = Intent(AppController.instance, MediaPlayerService::class.java)
            intent.action = "com.example.audioplayer.ACTION_PAUSE"
            AppController.instance.startService(intent)
            binding.nextImage.isSelected = false
        } else {
            val intent = Intent(AppController.instance, MediaPlayerService::class.java)
            intent.action = "com.example.audioplayer.ACTION_PLAY"
            AppController.instance.startService(intent)
            binding.nextImage.isSelected = true
        }
    }

    override fun loadData() {}

    private fun stopPlayback() {
        // Position -1 and an empty list make updateUi hide the panel through the observers; the
        // view is also hidden directly at the end.
        AppController.instance.positionLiveData.value = -1
        AppController.instance.playlistLiveData.value = ArrayList()

        if (MediaPlayerService.currentPlayer != null) {
            // Stop the player
            val intent = Intent(AppController.instance, MediaPlayerService::class.java)
            intent.action = "com.example.audioplayer.ACTION_STOP"
            AppController.instance.startService(intent)
            // The shared player is also stopped directly, after the stop action is sent.
            MediaPlayerService.currentPlayer?.stop()
            //Unbind the player service
            if (AppController.instance.isServiceBound) {
                // The flag is cleared before unbinding, so a second stop does not unbind again.
                AppController.instance.isServiceBound = false
                AppController.instance.unbindService(AppController.instance.serviceConnection)
            }
        }

        binding.root.visibility = View.GONE
    }

    private fun updateProgressBar() {
        progressJob?.cancel()
        // Each run reads the player once and writes the labels. After 100 ms it calls this method
        // again, which replaces progressJob. The loop ends when the job is cancelled or
        // lifecycleScope is cancelled.
        progressJob = lifecycleScope.launch {
            val mPlayer = MediaPlayerService.currentPlayer
            var durationTotal = 0
            var durationElapsed = 0
            if (mPlayer != null) {
                // If the player throws, the error is printed and both times stay 0.
                try {
                    durationTotal = mPlayer.duration
                    durationElapsed = mPlayer.currentPosition
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                }
            }
            // titleText receives the total and durationText the elapsed time, as the ids stand.
            binding.titleText.text = MessageFormat.format("{0}", viewModel.formatDuration(
                durationTotal.toLong()
            ))
            binding.durationText.text = MessageFormat.format("{0}", viewModel.formatDuration(
                durationElapsed.toLong()
            ))
            // Percentage played, computed from whole seconds
            val progress =
                ((durationElapsed / 1000).toDouble() / (durationTotal / 1000)
                        * 100).toInt()
            // Example: 61,900 ms elapsed of 185,400 gives 61 / 185 * 100 = 32.97, shown as 32.
            binding.seekBar.progress = progress
            delay(100)
            updateProgressBar()
        }
    }

    private fun updateUi() {
        val playlist = AppController.instance.playlistLiveData.value ?: ArrayList()
        val position = AppController.instance.positionLiveData.value ?: -1

        // Hidden unless position is a valid index; for example, with 3 tracks, position 3 or -1
        // hides the panel.
        if (playlist.isEmpty() || playlist.size <= position || position < 0) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            val media = playlist[position]
            // Only the last path segment is shown: "a/b/song.mp3" shows "song.mp3", and a title
            // without "/" is shown whole.
            val uriArray = media.title.split("/")
            binding.elapsedText.text = MessageFormat.format("{0} {1}", getString(R.string.song),
                uriArray[uriArray.size -1])
            binding.artistText.text = MessageFormat.format("{0} {1}", getString(R.string.artist),
                playlist[position].artist)
        }

        val isShuffle = AppUtils.getBoolean(context, "media_shuffle")

        // Forward is disabled only on the last track without shuffle; for example, with 3 tracks,
        // position 2 disables it.
        binding.playImage.isEnabled = isShuffle || (position < playlist.size - 1)
        binding.playImage.isActivated = (isShuffle || position < playlist.size - 1)

        binding.shuffleImage.isEnabled = isShuffle || (position > 0)
        // Equivalent to isShuffle || position > 0, so it matches the enabled state above.
        binding.shuffleImage.isActivated = !(!isShuffle && position <= 0)

        binding.nextImage.isSelected = MediaPlayerService.currentPlayer?.isPlaying ?: false

        // Every UI refresh restarts the progress loop, cancelling the one already running.
        updateProgressBar()
    }

}
