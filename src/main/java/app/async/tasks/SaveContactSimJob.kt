/*
 * Saves the selected contacts to SIM; the cast throws unless the fragment is a ContactsFragment.
 */
package app.async.tasks

import androidx.fragment.app.Fragment
import app.ui.ContactsFragment
import app.ui.SaveToSim

class SaveContactSimJob(
    val fragment: Fragment
)       {
    suspend fun run() {
        SaveToSim.save(fragment.requireContext(), (fragment as ContactsFragment).selectedContacts)
    }
}
