/*
 * Plays the default ringtone while the screen is shown, and closes the screen after either of two
 * images stores its own value under key 2 with insertIntoDatabase. setupListeners creates and
 * starts player, onPause and onResume pause and restart it, and onDestroy stops and releases it.
 * Each of these checks player for null first.
 */
package landatro.device.manager.ui.loud_speaker

import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.database.helpers.insertIntoDatabase
import app.loudspeaker.base.LoudSpeakerBaseActivity
import app.ui.binding.LoudSpeakerBinding
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoudSpeakerActivity : LoudSpeakerBaseActivity() {
    private lateinit var binding: LoudSpeakerBinding

    @Inject
    lateinit var database: MyDatabase

    /**
     * Null when MediaPlayer.create fails or after onDestroy releases it.
     */
    private var player: MediaPlayer? = null

    @Inject
    lateinit var analytics: AnalyticsLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoudSpeakerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun bindViews() {
        analytics.logScreenViewWithClass(getString(R.string.screen_name_loudspeaker_test), LoudSpeakerActivity::class.java.simpleName)
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.loudspeaker))

        // create returns a player that is already prepared, so start can follow at once; the safe
        // call skips playback when create returned null.
        player = MediaPlayer.create(applicationContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
        player?.start()
    }

    override fun setupViewModel() {
        binding.imageLeft.setOnClickListener {
            onButtonAClick()
        }

        binding.imageRight.setOnClickListener {
            onButtonBClick()
        }
    }



    /**
     * Left stores "2" and right stores "1"; the screen closes only after insertIntoDatabase
     * returns.
     */
    private fun onButtonAClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = insertIntoDatabase(database, 2, "2")
            withContext(response) { onBackPressed() }
        }
    }

    private fun onButtonBClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            val response = insertIntoDatabase(database, 2, "1")
            withContext(response) { onBackPressed() }
        }
    }

    override fun initDependencies() {
    }

    override fun loadData() {
    }

    override fun onDestroy() {
        // release frees the player's resources, and nulling the field keeps onPause and onResume
        // from touching a released instance.
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.stop()
            }
            player!!.release()
            player = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        if (player != null) {
            if (player!!.isPlaying) {
                player!!.pause()
            }
        }
        super.onPause()
    }

    override fun onResume() {
        if (player != null) {
            // Starting whenever it is not playing also replays a ringtone that finished before the
            // pause.
            if (!player!!.isPlaying) {
                player!!.start()
            }
        }
        super.onResume()
    }
}
