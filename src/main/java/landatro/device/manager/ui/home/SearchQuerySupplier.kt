/*
 * Creates a new, empty nullable-String MutableLiveData on every call, for lazy delegates.
 */
package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData

object SearchQuerySupplier : () -> MutableLiveData<String?> {
    override fun invoke(): MutableLiveData<String?> {
        return MutableLiveData<String?>()
    }
}
