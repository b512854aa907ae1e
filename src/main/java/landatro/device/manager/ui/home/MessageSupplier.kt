package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData

/**
 * Builds a new holder per call; observers wait for the first value.
 */
object MessageSupplier : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }
}
