/*
 * Creates a new, empty MutableLiveData of Any? on every call, for lazy delegates.
 */
package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData

object ErrorSupplier : () -> MutableLiveData<Any?> {
    override fun invoke(): MutableLiveData<Any?> {
        return MutableLiveData()
    }
}
