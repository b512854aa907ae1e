package app.async.tasks

import androidx.fragment.app.Fragment
import app.ui.ContactsFragment

class SaveContactSimJob(
    val fragment: Fragment
)       {
    /**
     * Requires a ContactsFragment; any other fragment throws ClassCastException.
     */
    suspend fun run() {
        (fragment as ContactsFragment).saveContactsToSim()
    }
}
