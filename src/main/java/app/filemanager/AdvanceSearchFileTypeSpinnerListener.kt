/*
 * Stores the file type picked in the advanced search spinner on the activity, and shows or hides
 * the activity's options container to match that choice.
 */
package app.filemanager

import android.view.View
import android.widget.AdapterView
import landatro.device.manager.filemanager.activity.AdvanceSearchActivity
import app.model.TitledItem

class AdvanceSearchFileTypeSpinnerListener(val activity: AdvanceSearchActivity) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(adapterView: AdapterView<*>) {}


    override fun onItemSelected(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        // Each spinner entry must be a TitledItem, because any other type makes this cast throw
        // ClassCastException.
        val itemId = (adapterView.getItemAtPosition(position) as TitledItem).id
        activity.fileType = itemId

        // The extra options are only shown for file type 4
        if (itemId == 4) {
            activity.binding.container.visibility = View.VISIBLE
        } else {
            activity.binding.container.visibility = View.GONE
        }
    }


}
