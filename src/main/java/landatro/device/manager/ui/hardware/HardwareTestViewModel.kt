package landatro.device.manager.ui.hardware

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.files.model.HardwareTest
import app.ui.hardware.UpdateHardwareListJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landatro.device.manager.room.main.MyDatabase

/**
 * Holds the hardware tests of the Hardware_Tests table; the list follows every stored result.
 */
class HardwareTestViewModel(@JvmField val database: MyDatabase) : ViewModel() {

    val hardwareList: LiveData<List<HardwareTest>> = database.hardwareTestDao().getHardwareTests()

    /** Writes the ten tests, all untested ("0"), off the main thread. */
    @Suppress("UNCHECKED_CAST")
    fun updateHardwareList() {
        viewModelScope.launch(Dispatchers.IO, block = UpdateHardwareListJob(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
