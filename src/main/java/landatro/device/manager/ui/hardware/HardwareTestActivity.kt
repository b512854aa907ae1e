package landatro.device.manager.ui.hardware

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.files.model.HardwareTest
import app.ui.adapter.GenericBindingAdapter
import app.ui.binding.HardwareTestActivityBinding
import app.ui.hardware.HardwareTestBaseActivity
import app.ui.hardware.HardwareTestNavigator
import landatro.device.manager.pro.R

/**
 * Lists the hardware tests with their last result ("0" untested, "1" pass, "2" fail); a row opens
 * its test screen through HardwareTestNavigator, which stores the answer back in Hardware_Tests.
 */
class HardwareTestActivity : HardwareTestBaseActivity() {

    lateinit var binding: HardwareTestActivityBinding

    private val viewModel by viewModels<HardwareTestViewModel>()

    private val adapter by lazy {
        GenericBindingAdapter(R.layout.item_hardware, ArrayList<HardwareTest>(), HardwareTestNavigator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hardware_test)
        init()
    }

    override fun initDependencies() {}

    override fun bindViews() {
        binding.recHardware.adapter = adapter
    }

    override fun setupListeners() {
        setupToolbar(getString(R.string.walkthrough_title_13))
    }

    override fun setupViewModel() {
        viewModel.hardwareList.observe(this) { list ->
            // An empty table is filled with the ten tests first; the list shows once they are in.
            if (list.isNullOrEmpty()) {
                viewModel.updateHardwareList()
            } else {
                adapter.items = ArrayList(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun loadData() {}
}
