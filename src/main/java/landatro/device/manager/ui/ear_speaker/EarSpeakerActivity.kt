package landatro.device.manager.ui.ear_speaker

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import androidx.lifecycle.lifecycleScope
import landatro.device.manager.pro.R
import landatro.device.manager.room.main.MyDatabase
import app.analytics.AnalyticsLogger
import app.ui.binding.EarSpeakerBinding
import app.inject.earspeaker.HiltEarSpeakerActivity
import app.util.time.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class EarSpeakerActivity : HiltEarSpeakerActivity() {

    lateinit var binding: EarSpeakerBinding
    var mediaPlayer: MediaPlayer? = null
    var audioManager: AudioManager? = null
    @Inject lateinit var myDatabase: MyDatabase
    @Inject lateinit var myAnalytics: AnalyticsLogger

    override fun initDependencies() {

    }

    override fun loadData() {

    }

    override fun bindViews() {
        // Screen name tracking
        myAnalytics.logScreenViewWithClass(
            getString(R.string.screen_name_ear_speaker_test),
            "EarSpeakerActivity"
        )
    }
    override fun setupListeners() {
        setupToolbar(getString(R.string.earspeaker))
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Communication mode with the speakerphone off sends playback to the earpiece, which is
        // what this test exercises.
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
        audioManager?.isSpeakerphoneOn = false
        // create() returns null when the ringtone can't be opened. Every later call uses ?. so the
        // screen then runs silent instead of crashing.
        // From O the player is created with voice-communication attributes, so they apply before
        // preparation. Older versions get the voice-call stream type instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mediaPlayer = MediaPlayer.create(
                applicationContext,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                null,
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build(),
                audioManager!!.generateAudioSessionId()
            )
        } else {
            mediaPlayer = MediaPlayer.create(applicationContext, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
        }
        // Errors from preparing or starting are only printed, so the screen still opens and the
        // user can still record a result.
        try {
            mediaPlayer?.prepareAsync()
            mediaPlayer?.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setupViewModel() {
        // leftImage stores result "2" and rightImage stores "1", both under type 3.
        binding.leftImage.setOnClickListener { onResultTwoClick() }
        binding.rightImage.setOnClickListener { onResultOneClick() }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EarSpeakerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        // The player is released and the audio mode set back to normal when the screen goes away.
        audioManager?.mode = AudioManager.MODE_NORMAL
        if (mediaPlayer != null) {
            mediaPlayer?.release()
            mediaPlayer = null
            audioManager = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Playback pauses while the screen is hidden and restarts in onResume only if it is not
        // already playing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer?.start()
        }
        super.onResume()
    }
    // Stores the result, then leaves the screen on the context the insert returns
    private fun onResultOneClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(
                AppUtils.insertIntoDatabase(
                    myDatabase,
                    3,
                    "1"
                )
            ) {
                onBackPressed()
            }
        }
    }
    private fun onResultTwoClick() {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(
                AppUtils.insertIntoDatabase(
                    myDatabase,
                    3,
                    "2"
                )
            ) {
                onBackPressed()
            }
        }
    }
}
