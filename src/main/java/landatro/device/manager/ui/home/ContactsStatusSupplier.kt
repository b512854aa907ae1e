/*
 * Creates a new, empty nullable-Int MutableLiveData on every call, for lazy delegates.
 */
package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData

object ContactsStatusSupplier : () -> MutableLiveData<Int?> {
    override fun invoke(): MutableLiveData<Int?> = MutableLiveData()
}
