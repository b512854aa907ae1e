package landatro.device.manager.ui.focus_mode

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultCallback
import app.focus.model.FocusSchedule
import app.focus.ui.AppGroupSelectionListener
import app.focus.ui.HiltCreateScheduleActivity
import app.lock.model.AppLockGroup
import app.model.DayNameModel
import app.ui.adapter2.ContentOptions
import app.ui.adapter2.StateAdapter
import app.ui.binding.FocusModeCreateScheduleBinding
import app.ui.data.LoadState
import app.ui.data.Resource
import app.ui.dialog2.WeekdayPickerDialog
import app.util.DateUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import landatro.device.manager.pro.R
import java.util.Calendar

/**
 * Edits one focus schedule: name, weekdays, all day or a start and end time of day, whether the
 * default focus apps count, and the app groups it activates. Each change is stored at once; the
 * times are kept on 1 Jan 1970, the form AppLockHelper compares them in.
 */
class CreateFocusModeScheduleActivity : HiltCreateScheduleActivity() {
    lateinit var binding: FocusModeCreateScheduleBinding
    lateinit var scheduleViewModel: FocusModelScheduleViewModel

    // The binding's field names don't follow the layout's ids, so the views are found by id.
    private val tvDays by lazy { ViewCompat.requireViewById<TextView>(binding.root, R.id.tvDays) }
    private val tvStartTime by lazy { ViewCompat.requireViewById<TextView>(binding.root, R.id.tvStartTime) }
    private val tvEndTime by lazy { ViewCompat.requireViewById<TextView>(binding.root, R.id.tvEndTime) }
    private val switchAllDay by lazy { ViewCompat.requireViewById<SwitchMaterial>(binding.root, R.id.switchAllDay) }
    private val switchFocusMode by lazy { ViewCompat.requireViewById<SwitchMaterial>(binding.root, R.id.switchFocusMode) }
    private val tvDefaultAppName by lazy { ViewCompat.requireViewById<TextView>(binding.root, R.id.tvDefaultAppName) }
    private val recGroups by lazy { ViewCompat.requireViewById<RecyclerView>(binding.root, R.id.recGroups) }
    private val btnAddNewGroup by lazy { ViewCompat.requireViewById<TextView>(binding.root, R.id.btnAddNewGroup) }

    private var groups: List<AppLockGroup> = emptyList()

    private val groupsAdapter: StateAdapter<AppLockGroup> by lazy {
        StateAdapter(
            StateAdapter.Builder<AppLockGroup>(
                this, null,
                ContentOptions<AppLockGroup>(R.layout.item_focus_app_group, AppGroupSelectionListener(this), null, null, 12),
                null, null, null, null
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FocusModeCreateScheduleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun initDependencies() {
        scheduleViewModel = ViewModelProvider(this)[FocusModelScheduleViewModel::class.java]
    }

    override fun bindViews() {
        setupToolbar(getString(R.string.focus_mode_2))
        recGroups.adapter = groupsAdapter.concatAdapter
    }

    override fun setupListeners() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                val schedule = currentSchedule() ?: return
                // Filling in the stored name changes nothing, so it writes nothing.
                if (schedule.name != editable.toString()) {
                    schedule.name = editable.toString()
                    scheduleViewModel.setSchedule(schedule)
                }
            }
        })
        tvDays.setOnClickListener { showWeekdayPicker() }
        tvStartTime.setOnClickListener { pickTime(true) }
        tvEndTime.setOnClickListener { pickTime(false) }
        switchAllDay.setOnCheckedChangeListener { _, checked ->
            val schedule = currentSchedule()
            if (schedule != null && schedule.allDay != checked) {
                schedule.allDay = checked
                scheduleViewModel.setSchedule(schedule)
            }
        }
        switchFocusMode.setOnCheckedChangeListener { _, checked ->
            val schedule = currentSchedule()
            if (schedule != null && schedule.defaultFocusModeApps != checked) {
                schedule.defaultFocusModeApps = checked
                scheduleViewModel.setSchedule(schedule)
            }
        }
        // Without a group_id AppsGroupActivity makes a new group.
        btnAddNewGroup.setOnClickListener {
            startActivityForResult(Intent(this, AppsGroupActivity::class.java), 1358)
        }
    }

    override fun setupViewModel() {
        scheduleViewModel.scheduleLiveData.observe(this) { it?.let { showSchedule(it) } }
        scheduleViewModel.groups.observe(this) {
            groups = it.orEmpty()
            markGroups()
            groupsAdapter.updateResource(Resource(LoadState.SUCCESS, groups, ""))
        }
    }

    override fun loadData() {
        scheduleViewModel.loadSchedule(intent.extras?.get("id") as? Long)
    }

    fun currentSchedule(): FocusSchedule? = scheduleViewModel.scheduleLiveData.value

    private fun showSchedule(schedule: FocusSchedule) {
        if (binding.etName.text?.toString() != schedule.name) binding.etName.setText(schedule.name)
        tvDays.text = schedule.getSelectedDaysText(this)
        switchAllDay.isChecked = schedule.allDay
        switchFocusMode.isChecked = schedule.defaultFocusModeApps
        tvDefaultAppName.text = "${prefs.defaultFocusApps.size} apps"
        tvStartTime.text = DateUtils.instance.formatMillis(schedule.startTime, "hh:mm a")
        tvEndTime.text = DateUtils.instance.formatMillis(schedule.endTime, "hh:mm a")
        // Times only count when the schedule is not all day.
        tvStartTime.isEnabled = !schedule.allDay
        tvEndTime.isEnabled = !schedule.allDay
        markGroups()
    }

    // The group switches show whether the schedule activates each group.
    private fun markGroups() {
        val activated = currentSchedule()?.activatedGroups
        groups.forEach { it.selected = activated?.contains(it.groupId) == true }
        groupsAdapter.contentAdapter?.notifyDataSetChanged()
    }

    private fun showWeekdayPicker() {
        val schedule = currentSchedule() ?: return
        val dialog = WeekdayPickerDialog()
        dialog.selectedDays = ArrayList(weekdaysOf(schedule))
        dialog.resultCallback = ResultCallback { days -> updateDays(days.map { it.dayId }) }
        dialog.show(supportFragmentManager, "WeekdayPickerDialog")
    }

    /** Stores the picked days, given as Calendar day-of-week constants. */
    fun updateDays(days: List<Int>) {
        val schedule = currentSchedule() ?: return
        schedule.monday = days.contains(Calendar.MONDAY)
        schedule.tuesday = days.contains(Calendar.TUESDAY)
        schedule.wednesday = days.contains(Calendar.WEDNESDAY)
        schedule.thursday = days.contains(Calendar.THURSDAY)
        schedule.friday = days.contains(Calendar.FRIDAY)
        schedule.saturday = days.contains(Calendar.SATURDAY)
        schedule.sunday = days.contains(Calendar.SUNDAY)
        scheduleViewModel.setSchedule(schedule)
    }

    private fun pickTime(start: Boolean) {
        val schedule = currentSchedule() ?: return
        val calendar = DateUtils.getCalendar(if (start) schedule.startTime else schedule.endTime)
        TimePickerDialog(this, { _, hour, minute ->
            val picked = timeOfDay(hour, minute)
            if (start) updateTimes(picked, schedule.endTime) else updateTimes(schedule.startTime, picked)
        }, calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], false).show()
    }

    /**
     * Stores a new start and end time. The end must come after the start, as the focus check tests
     * the time of day BETWEEN them; otherwise the error is shown and nothing is stored.
     */
    fun updateTimes(startTime: Long, endTime: Long): Boolean {
        val schedule = currentSchedule() ?: return false
        if (endTime <= startTime) {
            Toast.makeText(this, "End time must be after start time", Toast.LENGTH_SHORT).show()
            return false
        }
        schedule.startTime = startTime
        schedule.endTime = endTime
        scheduleViewModel.setSchedule(schedule)
        return true
    }

    companion object {
        /** The given time of day on 1 Jan 1970, as schedule times are stored. */
        @JvmStatic
        fun timeOfDay(hour: Int, minute: Int): Long =
            DateUtils.getCalendar(System.currentTimeMillis(), true).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.timeInMillis

        private fun weekdaysOf(schedule: FocusSchedule): List<DayNameModel> {
            val days = ArrayList<DayNameModel>()
            if (schedule.monday) days.add(DayNameModel(Calendar.MONDAY, "Mon", true))
            if (schedule.tuesday) days.add(DayNameModel(Calendar.TUESDAY, "Tue", true))
            if (schedule.wednesday) days.add(DayNameModel(Calendar.WEDNESDAY, "Wed", true))
            if (schedule.thursday) days.add(DayNameModel(Calendar.THURSDAY, "Thu", true))
            if (schedule.friday) days.add(DayNameModel(Calendar.FRIDAY, "Fri", true))
            if (schedule.saturday) days.add(DayNameModel(Calendar.SATURDAY, "Sat", true))
            if (schedule.sunday) days.add(DayNameModel(Calendar.SUNDAY, "Sun", true))
            return days
        }

        /** Opens the editor on a stored schedule, or on a new one when id is null. */
        @JvmStatic
        fun start(activity: Activity, id: Long?) {
            activity.startActivity(Intent(activity, CreateFocusModeScheduleActivity::class.java).putExtra("id", id))
        }

        @JvmStatic
        fun startScheduleEditor(activity: Activity, id: Long?) = start(activity, id)

        @JvmStatic
        fun viewModelOf(activity: CreateFocusModeScheduleActivity): FocusModelScheduleViewModel =
            activity.scheduleViewModel
    }
}
