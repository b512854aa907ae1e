package landatro.device.manager.ui.app_lock

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.lock.group.AppLockBaseActivity
import app.lock.group.AppLockFragment
import app.lock.group.GroupLockFragment
import app.ui.binding.AppLockBinding
import landatro.device.manager.pro.R

/**
 * App lock: the toggle switches between all launcher apps with their lock toggles
 * (AppLockFragment) and the lock groups (GroupLockFragment).
 */
class AppLockActivity : AppLockBaseActivity() {

    lateinit var binding: AppLockBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_lock)
        init()
    }

    override fun initDependencies() {}

    override fun bindViews() {
        setupToolbar("App Lock")
        binding.setButton.text = "All apps"
        binding.clearButton.text = "Lock groups"
    }

    override fun setupListeners() {
        binding.setButton.setOnClickListener { showAllApps() }
        binding.clearButton.setOnClickListener { showLockGroups() }
    }

    override fun setupViewModel() {}

    override fun loadData() {
        if (supportFragmentManager.findFragmentById(R.id.frameLayout) == null) {
            showAllApps()
        }
    }

    fun showAllApps() {
        replaceFragment(supportFragmentManager, AppLockFragment(), R.id.frameLayout)
    }

    fun showLockGroups() {
        replaceFragment(supportFragmentManager, GroupLockFragment(), R.id.frameLayout)
    }
}
