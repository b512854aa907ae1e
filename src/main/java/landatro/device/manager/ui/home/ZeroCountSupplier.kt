/*
 * Creates a new Int MutableLiveData already holding 0 on every call, for lazy delegates.
 */
package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData

object ZeroCountSupplier : () -> MutableLiveData<Int> {
    override fun invoke(): MutableLiveData<Int> {
        return  MutableLiveData(0)
    }
}
