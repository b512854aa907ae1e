package app.shared.base.lock.group

import app.lock.group.EditLockGroupBaseActivity

/**
 * Base of the lock-group screens: BaseActivity's init() runs setupViews, setupListeners and
 * setupData in that order; onStartHook and onStopHook follow the activity's start and stop.
 */
abstract class BaseLockGroupActivity : EditLockGroupBaseActivity() {

    abstract fun onStartHook()

    abstract fun onStopHook()

    abstract fun setupViews()

    abstract fun setupData()

    override fun initDependencies() {}

    override fun bindViews() = setupViews()

    override fun setupViewModel() {}

    override fun loadData() = setupData()

    override fun onStart() {
        super.onStart()
        onStartHook()
    }

    override fun onStop() {
        onStopHook()
        super.onStop()
    }

    /** Back arrow that presses back; the screen puts its own title into toolbarTitleTv. */
    fun setupToolbar() = setupToolbar("")
}
