package app.lock.group

import app.applock.ServiceStarter
import landatro.device.manager.room.main.MyDatabase

/**
 * Lock list fragment injected through BaseLockFragment: the app list with its lock toggles
 * (AppLockFragment) reads the apps database and restarts the lock service after a change.
 */
abstract class LockGroupFragment : BaseLockFragment() {
    lateinit var serviceStarter: ServiceStarter
    lateinit var myDatabase: MyDatabase
}
