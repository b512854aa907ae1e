/*
 * Shows how often apps were opened over the last seven days, as a bar chart with a per-app list.
 * setUpListeners first checks the needed permissions and, if any are missing, shows a permission
 * sheet instead of loading. Otherwise loadLastSevenDays builds one CategoryItems per day on a
 * background scheduler, oldest day first and today last. showUsageChart then fills the list and
 * the day label from the last day, draws one bar per day, and computes the week total off the main
 * thread. onActivityResult reruns the permission check, so the data loads once the user comes back
 * from a settings screen with everything granted.
 */
package landatro.device.manager.fragment

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import landatro.device.manager.pro.R
import app.async.tasks.AppUtils
import app.model.CategoryItems
import app.model.PermissionModel
import app.ui.BaseFragment
import app.ui.AppOpenCountChartListener
import app.ui.PermissionActionListener
import app.ui.adapter.AppUsageAdapter
import app.ui.binding.FragmentScreenTimeBinding
import app.ui.sheet2.MultiplePermissionSheet
import app.util.InputUtils
import app.chart.DayOfWeekAxisFormatter
import app.device.util.DeviceUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class AppOpenCountFragment : BaseFragment() {

    companion object {

        /**
         * Adds up the count of every item for one day; a day with no items gives 0.
         */
        fun getDayLaunchCount(dayModel: CategoryItems): Int {
            var total = 0
            for (item in dayModel.items) {
                total += item.count
            }
            return total
        }

        /**
         * Puts the single-day total into weekLabel via the app_launches_value format string.
         */
        fun showLaunchCount(fragment: AppOpenCountFragment, integer: Int) {
            fragment.binding.weekLabel.text = fragment.getString(R.string.app_launches_value, integer)

        }


        /**
         * Adds up the counts of every item in every day. For example, daily totals of 3, 0, 5, 2,
         * 1, 4 and 6 give 21.
         */
        fun getWeekLaunchCount(dayModel: List<CategoryItems>): Int {
            var total = 0
            for (categoryItem in dayModel) {
                var subtotal = 0
                for (item in categoryItem.items) {
                    subtotal += item.count
                }
                total += subtotal
            }
            return total
        }

        /**
         * Puts the seven-day total into monthLabel via the app_launches_week_value format string.
         */
        fun showWeekLaunchCount(fragment: AppOpenCountFragment, integer: Int) {
            fragment.binding.monthLabel.text = fragment.getString(R.string.app_launches_week_value, integer)

        }

        /**
         * Counts i down from 6 to 0, so it runs seven times with day offsets -6 through 0. The
         * first entry is six days ago and the last is today, which is why showUsageChart reads
         * list.last() as the current day. It calls requireContext, so the fragment must still be
         * attached while this runs.
         */
        fun loadLastSevenDays(fragment: AppOpenCountFragment): ArrayList<CategoryItems> {
            var i = 6
            val dayList = arrayListOf<CategoryItems>()
            do {
                val nextDay = i - 1
                val dayModel = CategoryItems()
                val day = 0 - i
                // The day starts at 00:00:00.000 and ends at 23:59:59.999 of the same calendar
                // day, so each query covers exactly one local day.
                val startCalendar = Calendar.getInstance()
                startCalendar.add(Calendar.DAY_OF_MONTH, day)
                startCalendar.set(Calendar.HOUR_OF_DAY, 0)
                startCalendar.set(Calendar.MINUTE, 0)
                startCalendar.set(Calendar.SECOND, 0)
                startCalendar.set(Calendar.MILLISECOND, 0)
                val startTime = startCalendar.timeInMillis
                val endCalendar = Calendar.getInstance()
                endCalendar.add(Calendar.DAY_OF_MONTH, day)
                endCalendar.set(Calendar.HOUR_OF_DAY, 23)
                endCalendar.set(Calendar.MINUTE, 59)
                endCalendar.set(Calendar.SECOND, 59)
                endCalendar.set(Calendar.MILLISECOND, 999)
                val endTime = endCalendar.timeInMillis
                val range = arrayListOf(startTime, endTime)
                val countList =
                    AppUtils.getAppUnlockGroups(fragment.requireContext(), range[0], range[1])
                // Sorts items by count, highest first, so the busiest apps head the list.
                if (countList.size > 1) {
                    countList.sortWith { o1, o2 -> compareValues(o2.count, o1.count) }
                }
                dayModel.items = countList

                val date = Date(range[0])
                // The title is the day's start date as dd/MM/yyyy, which also becomes the chart's
                // axis label.
                val reportDate = SimpleDateFormat("dd/MM/yyyy").format(date)
                dayModel.title = reportDate

                dayList.add(dayModel)
                i = nextDay

            } while (
                i >= 0
            )
            return dayList
        }

        /**
         * A null or empty list only hides the progress bar and leaves the chart and list unset.
         */
        fun showUsageChart(fragment: AppOpenCountFragment, list: ArrayList<CategoryItems>?) {
            fragment.binding.progressBar.visibility = View.GONE
            if (list != null && list.isNotEmpty()) {
                val adapter = AppUsageAdapter(list.last().items)
                fragment.binding.recyclerView.adapter = adapter
                fragment.updateDayLaunchCount(list.last())

                AppUtils.setupChart(fragment.binding.chart)

                val entries: ArrayList<BarEntry> = arrayListOf()
                for (index in list.indices) {
                    var total = 0
                    for (item in list[index].items) {
                        total += item.count
                    }
                    // The x value is the day's index, so 0 is six days ago and 6 is today. The y
                    // value is that day's summed count, and the day model is attached as the
                    // entry's data.
                    entries.add(BarEntry(index.toFloat(), total.toFloat(), list[index]))
                }


                val barDataSet = BarDataSet(entries, "")
                // Colours are only set while a context is available, so a detached fragment keeps
                // the library's default colours.
                fragment.context?.let {
                    barDataSet.color = ContextCompat.getColor(it, R.color.graph_unselected)
                }
                barDataSet.isHighlightEnabled = true
                fragment.context?.let {
                    barDataSet.highLightColor = ContextCompat.getColor(it, R.color.graph_selected)
                }
                barDataSet.setDrawValues(false)
                val barData = BarData(barDataSet)
                // Bars sit one unit apart on x, so a width of 0.9 leaves a small gap between
                // neighbours.
                barData.barWidth = 0.9f

                val xAxis: XAxis = fragment.binding.chart.xAxis

                val xValues: java.util.ArrayList<String> = java.util.ArrayList(list.size)
                for (bean in list) {
                    xValues.add(bean.title)
                }

                xAxis.valueFormatter = DayOfWeekAxisFormatter(xValues)

                fragment.binding.chart.data = barData
                fragment.binding.chart.invalidate()

                // The week total is computed on the io scheduler and written to the label on the
                // main thread. The disposable is registered so it can be cleared with the
                // fragment.
                val disposable =
                    Observable
                        .fromCallable {
                            AppOpenCountFragment.getWeekLaunchCount(list)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { integer -> showWeekLaunchCount(fragment, integer) }
                fragment.addDisposable(disposable)

                fragment.binding.chart.setOnChartValueSelectedListener(
                    AppOpenCountChartListener(fragment))
            }
        }
    }

    /**
     * Assigned in onCreateView; any use before that throws.
     */
    lateinit var binding: FragmentScreenTimeBinding

    override fun setUpViews() {
        val onBackPressedCallback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().popBackStack()

                }
            }
        // Registered with this fragment as lifecycle owner, so back only pops the navigation stack
        // while the fragment is active.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(this, onBackPressedCallback)
    }

    override fun setUpListeners() {
        val permissionList: ArrayList<PermissionModel> = ArrayList()
        // The overlay entry exists only on Android M and later, where Settings.canDrawOverlays is
        // available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val desc = getString(R.string.overlay_desc)
            permissionList.add(PermissionModel(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, desc, Settings.canDrawOverlays(context)))
        }
        val currentContext = context
        if (currentContext != null) {
            val desc = getString(R.string.app_usage_lock_permission)
            permissionList.add(PermissionModel(Settings.ACTION_USAGE_ACCESS_SETTINGS, desc, DeviceUtils.hasUsageStatsPermission(currentContext)))
        }
        // If the reflective lookup throws, the stack trace is printed and the MIUI entry is left
        // out.
        try {
            // MIUI builds report their version in this system property
            val clazz: Class<*> = Class.forName("android.os.SystemProperties")
            val getMethod = clazz.getMethod("get", String::class.java)
            val rom = getMethod.invoke(clazz, "ro.miui.ui.version.code") as String
            // The MIUI entry is added only when the property is non-blank and the device runs
            // Android P or later.
            if (!InputUtils.isBlankText(rom) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val perm = getString(R.string.miui_system_alert_permission)
                permissionList.add(PermissionModel("PERISSION_MIUI_OPEN_APP", perm, prefs.isMiuiPermissionGranted()))
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        var isEnabled = true
        val permissionInfoModels = ArrayList<PermissionModel>()
        for (model in permissionList) {
            if (!model.granted) {
                permissionInfoModels.add(model)
            }
        }
        // When anything is missing, the sheet gets the full list, granted entries included, and
        // loading is skipped until setUpListeners runs again.
        if (!permissionInfoModels.isNullOrEmpty()) {
            MultiplePermissionSheet.companion.newInstance(permissionList)?.apply {
                setListener(PermissionActionListener(this@AppOpenCountFragment))
            }?.showIfNeeded(childFragmentManager)
            isEnabled = false
        }

        if (isEnabled) {
            binding.progressBar.visibility = View.VISIBLE
            // Loading runs on the computation scheduler because it queries seven day ranges; the
            // result is drawn on the main thread.
            val disposable =
                Observable
                    .fromCallable {
                        AppOpenCountFragment.loadLastSevenDays(this@AppOpenCountFragment)
                    }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { integer -> showUsageChart(this@AppOpenCountFragment, integer) }
            addDisposable(disposable)
        }
    }

    /**
     * Computes one day's total off the main thread, then shows it through showLaunchCount.
     */
    fun updateDayLaunchCount(dayModel: CategoryItems) {
        val disposable =
            Observable
                .fromCallable {
                    AppOpenCountFragment.getDayLaunchCount(dayModel)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { integer -> showLaunchCount(this@AppOpenCountFragment, integer) }
        addDisposable(disposable)
    }

    override fun bindViews(view: View) {
    }

    override fun loadData() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScreenTimeBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Rechecking here means a return from any permission screen either shows the sheet again or
     * starts loading.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setUpListeners()
    }
}
