package app.ui

import android.content.Context
import android.widget.Toast
import landatro.device.manager.pro.R

/**
 * Tells the user that the selected contacts were copied to the SIM.
 */
object SaveToSimDone {
    @JvmStatic
    fun represent(context: Context, contactIds: List<String>) {
        if (contactIds.isNotEmpty()) {
            Toast.makeText(context, context.getString(R.string.added_sim_successfully), Toast.LENGTH_SHORT).show()
        }
    }
}
