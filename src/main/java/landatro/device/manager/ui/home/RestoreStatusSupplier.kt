/*
 * Creates a new, empty String MutableLiveData on every call, for lazy delegates.
 */
package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData

object RestoreStatusSupplier : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData()
    }
}
