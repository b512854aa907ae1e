/*
 * Creates a new, empty MemoryInfo MutableLiveData on every call, which HomeViewModel wraps lazily
 * as lastBackup.
 */
package landatro.device.manager.ui.home

import androidx.lifecycle.MutableLiveData
import shared.MemoryInfo

object MessageSupplier : () -> MutableLiveData<MemoryInfo> {
    override fun invoke(): MutableLiveData<MemoryInfo> {
        return MutableLiveData<MemoryInfo>()
    }
}
