package landatro.device.manager.ui.review_apps

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.files.model.AppInfo
import app.quamelia.ui.QuameLiaActivityBase
import app.quamelia.ui.QuameLiaClickListener
import app.quamelia.ui.StoreLinkOpener
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.ErrorOptions
import app.ui.adapter2.LoadingOptions
import app.ui.adapter2.NoData
import app.ui.binding.QuameLiaBinding
import landatro.device.manager.pro.R
import lib.state.adapter.data.StateAdapterBuilder

/**
 * Review on store: lists the installed user apps; a tap opens the app's store listing.
 */
class QuameLiaActivity : QuameLiaActivityBase() {

    lateinit var binding: QuameLiaBinding

    @JvmField
    val viewModel = viewModels<QuameLiaViewModel>()

    private val stateAdapter by lazy {
        StateAdapterBuilder(this,
            content = ContentOptions<AppInfo>(R.layout.item_review_apps, StoreLinkOpener(this)),
            loading = LoadingOptions<AppInfo>(R.layout.item_review_apps_shimmer, 5),
            noData = NoData<AppInfo>(R.layout.no_review_apps_data_list, null, null, null, 2),
            error = ErrorOptions<AppInfo>(R.layout.component_error_list, QuameLiaClickListener(this), null, null, 0)
        ).concatAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_apps)
        init()
    }

    override fun initDependencies() {
    }

    override fun bindViews() {
        binding.lifecycleOwner = this
        setupToolbar(getString(R.string.home_review_apps))
        binding.appList.adapter = stateAdapter.concatAdapter
    }

    override fun setupListeners() {
    }

    override fun setupViewModel() {
        viewModel.value.appsLiveData.observe(this) { stateAdapter.updateResource(it) }
    }

    override fun loadData() {
    }
}
