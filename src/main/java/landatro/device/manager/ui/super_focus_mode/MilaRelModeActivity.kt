/*
 * Shows a full-screen focus mode with a countdown, a drifting view, a charging hint and shortcut
 * buttons for the dialer, contacts and messaging. onCreate inflates the binding before init()
 * runs, so the binding is ready for loadData and setupViewModel, which use it. loadData registers
 * a battery receiver and starts the countdown and the animation, and onDestroy undoes both. While
 * the screen is left without finishing, onPause posts notification 7, which onDestroy cancels.
 */
package landatro.device.manager.ui.super_focus_mode

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.binding.MilaRelModeBinding
import app.notification.NotificationHelper
import app.milarel.ui.MilaRelModeActivityBase
import landatro.device.manager.pro.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MilaRelModeActivity : MilaRelModeActivityBase() {

    private val remainingSeconds: MutableLiveData<Long?> by lazy { MutableLiveData<Long?>() }
    /**
     * The countdown length in seconds; without the extra it is 0, so the loop never runs and the
     * timer shows 00:00.
     */
    private val argTime by lazy { intent.extras?.getLong("arg_time") ?: 0L }
    lateinit var binding: MilaRelModeBinding
    private val animationHandler = Handler()
    override fun initDependencies() {

    }

    override fun bindViews() {

    }

    override fun setupListeners() {

    }

    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing status becomes -1, which matches neither charging state and hides the
            // text.
            val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
            val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            binding.bottomText.visibility = if (isCharging) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right away, not only on the next change.
        registerReceiver(batteryReceiver, filter)
        animateToRandomPosition(binding.historyHolder)
        lifecycleScope.launch {
            remainingSeconds.value = argTime
            // Ticks once per second until the value reaches 0; the coroutine is tied to
            // lifecycleScope, so it stops when the activity is destroyed.
            while (remainingSeconds.value != null && (remainingSeconds.value ?: 0L) > 0) {
                delay(1000)
                remainingSeconds.value = remainingSeconds.value?.minus(1)
            }
        }
        // Each tick updates the title through this observer, which only delivers while the
        // activity is at least started.
        remainingSeconds.observe(this@MilaRelModeActivity, ::updateTimerText)
    }

    private fun updateTimerText(value: Long?) {
        // Minutes are not wrapped into hours, e.g. 125 gives 02:05 and 3725 gives 62:05.
        binding.titleText.text = String.format("%02d:%02d", (value ?: 0) / 60, (value ?: 0) % 60)
    }

    override fun setupViewModel() {
        binding.circleOne.setOnClickListener(::dialPhone)
        binding.gifOne.setOnClickListener(::openContacts)
        binding.gifTwo.setOnClickListener(::openMessaging)
        binding.circleTwo.setOnClickListener(::closeScreen)
    }

    private fun dialPhone(view: View) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // Opens the dialer with an empty number and does not place a call.
        dialIntent.data = Uri.parse("tel:")
        startActivity(dialIntent)
    }

    private fun openContacts(view: View) {
        startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CONTACTS))
    }

    private fun openMessaging(view: View) {
        startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MESSAGING))
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun animateToRandomPosition(view: View) {
        // Pick a random point on a circle of radius 100
        val randomAngle = Math.random() * 2 * Math.PI
        // Translation is relative to the view's laid-out position, so the view drifts between
        // points 100 px from where the layout put it.
        val translationX = (100 * Math.cos(randomAngle)).toFloat()
        val translationY = (100 * Math.sin(randomAngle)).toFloat()

        // Animate the view to the new position
        view.animate().translationX(translationX).translationY(translationY).setDuration(5000).start()

        // Repeat the animation after a while
        animationHandler.postDelayed({
            // Reschedules itself every 5000 ms, matching the animation length; the loop stops only
            // when onDestroy clears the handler's callbacks.
            animateToRandomPosition(view)
        }, 5000)
    }

    // Back navigation is disabled while focus mode runs
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding = MilaRelModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        // Pairs with the registration in loadData.
        unregisterReceiver(batteryReceiver)
        animationHandler.removeCallbacksAndMessages(null)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(7)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (!isFinishing) {
            val notificationHelper = NotificationHelper(context)
            // Uses the same id 7 that onDestroy cancels, so one notification is replaced, not
            // stacked, on repeated pauses.
            notificationHelper.showNotification(getString(R.string.super_focus_mode), "Super focus mode still running", pi = null, notificationId = 7)
        }
    }

}
