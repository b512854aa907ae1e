package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.async.tasks.AppUtils
import app.model.CategoryItems
import app.ui.binding.ScreenTimeBinding
import app.util.PieChartView.PieEntry
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import landatro.device.manager.pro.R
import java.text.DecimalFormat
import java.util.Calendar

/** The per-app usage list of the same screen is loaded by FetchDataDailyJob and LoadAppsListJob. */
typealias UserAppInsightFragment = ScreenTimeFragment

/**
 * Screen time of the user's apps over a day (hours), a week (days) or the current hour (ten-minute
 * slots): launches and foreground time as lines and bars, the top apps as a pie and the usage of
 * every app as a list. Needs usage access.
 */
class ScreenTimeFragment : InjectableBaseFragment() {

    companion object {
        @JvmStatic
        var sessionData: LineData? = null
        @JvmStatic
        var appUsageMillis: Long = 0
        @JvmStatic
        var sessionEntries: ArrayList<PieEntry>? = null

        /** Shows the loaded window's title and starts the pie of its top apps. */
        @JvmStatic
        fun resetAndLoad(fragment: ScreenTimeFragment, model: CategoryItems) {
            fragment.binding.titleText.text = model.title
            fragment.binding.pieChartContainer.removeAllViews()
            if (model.items.isEmpty()) {
                fragment.binding.loadingView.hide()
                return
            }
            fragment.lifecycleScope.launch(Dispatchers.Default) {
                PieChartLoadTask(model, DecimalFormat("0.0"), fragment).load()
            }
        }
    }

    lateinit var binding: ScreenTimeBinding
    /** 0 = hours of a day, 1 = days of a week, 2 = ten-minute slots of an hour. */
    @JvmField
    var rangeMode = 0
    var sessionStart = 0L
    var sessionEnd = 0L
    /** Package the screen is narrowed to; null shows every app. */
    var packageFilter: String? = null
    val filter: String? get() = packageFilter
    var launchCount = 0L
    var totalTimeInForeground = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScreenTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindViews(view: View) {
    }

    override fun loadData() {
        packageFilter = arguments?.getString("ARG_PACKAGE_NAME")
        setRange(rangeMode)
    }

    override fun setUpViews() {
        binding.rangeDay.setOnClickListener { setRange(0); reload() }
        binding.rangeWeek.setOnClickListener { setRange(1); reload() }
        binding.rangeHour.setOnClickListener { setRange(2); reload() }
    }

    override fun setUpListeners() {
        reload()
    }

    /** Sets the session window for the range mode, ending with the current day or hour. */
    fun setRange(mode: Int) {
        rangeMode = mode
        val cal = Calendar.getInstance()
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        if (mode == 2) {
            sessionStart = cal.timeInMillis
            cal.add(Calendar.HOUR_OF_DAY, 1)
        } else {
            cal.set(Calendar.HOUR_OF_DAY, 0)
            if (mode == 1) cal.add(Calendar.DAY_OF_MONTH, -6)
            sessionStart = cal.timeInMillis
            cal.add(Calendar.DAY_OF_MONTH, if (mode == 1) 7 else 1)
        }
        sessionEnd = cal.timeInMillis
    }

    fun reload() {
        binding.loadingView.show()
        lifecycleScope.launch(Dispatchers.Default) { FetchDataDailyJob(this@ScreenTimeFragment).run() }
        lifecycleScope.launch(Dispatchers.Default) { UserAppInsightLineGraphLoader(this@ScreenTimeFragment).load() }
    }

    fun formatDuration(millis: Long): CharSequence = AppUtils.formatDuration(millis)

    /** Draws sessionData (launches, foreground time) and the foreground time as bars. */
    fun renderChart() {
        val data = sessionData ?: return
        binding.lineChart.data = data
        binding.lineChart.invalidate()
        val bars = ArrayList<BarEntry>()
        if (data.dataSetCount > 1) {
            val timeSet = data.getDataSetByIndex(1)
            for (i in 0 until timeSet.entryCount) {
                val e = timeSet.getEntryForIndex(i)
                bars.add(BarEntry(e.x, e.y, e.data))
            }
        }
        val barSet = BarDataSet(bars, null)
        barSet.color = ContextCompat.getColor(requireContext(), R.color.olive_green)
        barSet.valueFormatter = HoursMinutesFormatter(this)
        binding.barChart.data = BarData(barSet)
        binding.barChart.xAxis.valueFormatter = ChartValueFormatter(this)
        binding.barChart.invalidate()
        binding.totalText.text = formatDuration(totalTimeInForeground).toString() + " / " + launchCount
    }
}
