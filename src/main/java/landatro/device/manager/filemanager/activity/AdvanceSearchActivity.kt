/*
 * Collects advanced file-search filters (a name keyword, a from/to date range, a size with unit
 * and comparison, and a file category) and starts AdvancedSearchedDataActivity with them as intent
 * extras. The date pickers write into fromCalendar/toCalendar and into fromMillis/toMillis. The
 * three spinners are filled in loadData and are each given this activity through their listener
 * classes. The search click reads the form back, branches on which date fields are filled,
 * converts the size to bytes and turns the comparison into a min/max pair. The binding is set in
 * onCreate before init(), and the calendars are created in loadData, so the date-field clicks need
 * loadData to have run.
 */
package landatro.device.manager.filemanager.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import app.billing.BillingHelper
import app.async.tasks.BaseActivity
import app.ui.binding.SettingsFormBinding2
import app.model.TitledItem as BasicModel
import landatro.device.manager.pro.R
import app.filemanager.AdvanceSearchBaseActivity
import app.filemanager.AdvanceSearchOtherSpinnerListener
import app.filemanager.AdvanceSearchSpinnerListener
import app.filemanager.AdvanceSearchFileTypeSpinnerListener
import app.device.util.DeviceUtils
import app.device.util.StoragePaths
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as click listener for the date fields, the back button and the search button, and as
 * checked-change listener for the inside-document checkbox.
 */
class AdvanceSearchActivity : AdvanceSearchBaseActivity(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    lateinit var binding: SettingsFormBinding2
    /**
     * Typed size number kept as text; it becomes "0" when the field is empty and is parsed with
     * toLong during search.
     */
    var fileSize: String? = null
    /**
     * Label of the selected unit spinner entry; it is compared case-insensitively with "kb" and
     * "mb", and any other label is treated as the largest multiplier.
     */
    var sizeUnit: String? = null
    var fileName: String? = null
    /**
     * Id of the selected category entry from spinnerThird; 11 is the All entry, and 4 is the
     * Documents entry, the one case that also sends the inside-search flag.
     */
    var fileType: Int = 0
    /**
     * Kept as properties so each picker dialog reuses the same listener; both listeners only
     * forward to the private handlers below.
     */
    var fromDateListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onFromDateSet(
                view,
                year,
                monthOfYear,
                dayOfMonth
            )
        }

    var toDateListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onToDateSet(
                view,
                year,
                monthOfYear,
                dayOfMonth
            )
        }

    lateinit var playBillingHelper: BillingHelper
    /**
     * Null until loadData creates them; the date handlers do nothing while they are null, but the
     * picker clicks dereference them with !!.
     */
    var fromCalendar: Calendar? = null
    var toCalendar: Calendar? = null
    /**
     * Whether the inside-document search is requested; it is sent only when fileType is 4.
     */
    var insideChecked: Boolean = false
    /**
     * Copies of the date texts taken at search time; they are not put into any intent.
     */
    var firstDate: String? = null
    var secondDate: String? = null
    /**
     * Epoch millis of the chosen from/to day; they stay 0 until a date is picked in the matching
     * dialog.
     */
    var fromMillis: Long = 0
    var toMillis: Long = 0
    /**
     * Label of the comparison spinner entry; if it contains the more_then string the size becomes
     * a lower bound, otherwise an upper bound.
     */
    var sizeCondition = ""
    companion object {

        /** start Activity
         *  */
        fun start(context: Context?) {
            // With a null context the intent is still built, but the safe call skips
            // startActivity, so nothing opens.
            val intent = Intent(context, AdvanceSearchActivity::class.java)
            context?.startActivity(intent)
        }
    }
    private fun onFromDateSet(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // The from day is clamped to 00:00:00 and the to day to 23:59:59, so a range covers both
        // end days fully; picking the same day for both still gives a span of almost a whole day.
        fromCalendar?.set(Calendar.YEAR, year)
        fromCalendar?.set(Calendar.MONTH, monthOfYear)
        fromCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        fromCalendar?.set(Calendar.HOUR_OF_DAY, 0)
        fromCalendar?.set(Calendar.MINUTE, 0)
        fromCalendar?.set(Calendar.SECOND, 0)
        fromMillis = fromCalendar?.timeInMillis ?: 0
        // Calendar months are zero-based, hence plus(1); the parts are not zero-padded, so day 5
        // of month index 2 shows as 5/3/ followed by the year. The search click parses this text
        // back with dd/MM/yyyy.
        binding.editLength.setText(
            fromCalendar?.get(Calendar.DAY_OF_MONTH).toString() + "/" +
                    fromCalendar?.get(Calendar.MONTH)?.plus(1) + "/" + fromCalendar
                ?.get(Calendar.YEAR)
        )
    }

    /**
     * Empty implementations of the base-class hooks; nothing extra is wired here.
     */
    override fun initDependencies() {
    }

    override fun bindViews() {
    }

    private fun onToDateSet(
        view: DatePicker, year: Int, monthOfYear: Int,
        dayOfMonth: Int
    ) {
        toCalendar?.set(Calendar.YEAR, year)
        toCalendar?.set(Calendar.MONTH, monthOfYear)
        toCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        toCalendar?.set(Calendar.HOUR_OF_DAY, 23)
        toCalendar?.set(Calendar.MINUTE, 59)
        toCalendar?.set(Calendar.SECOND, 59)
        toMillis = toCalendar?.timeInMillis ?: 0
        // Writes into editUpper, the field the search click reads as the To date.
        binding.editUpper.setText(
            toCalendar?.get(Calendar.DAY_OF_MONTH).toString() + "/" +
                    toCalendar?.get(Calendar.MONTH)?.plus(1) + "/" + toCalendar?.get(Calendar.YEAR)
        )
    }

    /**
     * Sets up the toolbar with the screen title and back navigation.
     */
    override fun setupListeners() {
        // The toolbar back arrow behaves the same as the system back action.
        setupToolbar(getString(R.string.file_finder), object : BaseActivity.NavCallback {
            override fun onNavigate() {
                onBackPressed()
            }
        })
    }

    /**
     * Initialises the calendars, the default filter values and the filter spinners.
     */
    override fun loadData() {
        // Both calendars start at the current moment, so a picker opened before any choice shows
        // the current date.
        fromCalendar = Calendar.getInstance()
        toCalendar = Calendar.getInstance()
        val displayDateFormat = SimpleDateFormat("dd/MM/yyyy")
        // Defaults used if the user leaves the fields untouched: size "0", empty keyword, and
        // category 11 (All).
        fileSize = "0"
        fileName = ""
        fileType = 11

        var adapter = ArrayAdapter.createFromResource(
            this,
            R.array.file_compare_array, R.layout.quick_app_sort_by_item
        )

        adapter.setDropDownViewResource(R.layout.quick_app_sort_dropdown)
        binding.spinnerSecond.setAdapter(adapter)

        // Selection 0 is set before the listener is attached.
        binding.spinnerSecond.setSelection(0)
        binding.spinnerSecond.setOnItemSelectedListener(AdvanceSearchSpinnerListener(this))

        adapter = ArrayAdapter.createFromResource(
            this,
            R.array.file_size_array, R.layout.quick_app_sort_by_item
        )
        adapter.setDropDownViewResource(R.layout.quick_app_sort_dropdown)
        binding.spinnerFirst.setAdapter(adapter)

        // The guard skips selection and listener setup when the size-unit array is empty.
        if (binding.spinnerFirst.count > 0) {
            binding.spinnerFirst.setSelection(0)
            binding.spinnerFirst.setOnItemSelectedListener(AdvanceSearchOtherSpinnerListener(this))
        }

        // Each id is the category code sent under fileTypeKey. The list order sets the spinner
        // order, and All comes first so that selection 0 matches the default of 11.
        val list: MutableList<BasicModel> = ArrayList()
        list.add(BasicModel(11, getString(R.string.all), ""))
        list.add(BasicModel(2, getString(R.string.images), ""))
        list.add(BasicModel(1, getString(R.string.videos), ""))
        list.add(BasicModel(0, getString(R.string.audios), ""))
        list.add(BasicModel(4, getString(R.string.documents), ""))
        list.add(BasicModel(5, getString(R.string.compressed), ""))
        list.add(BasicModel(7, getString(R.string.others), ""))

        val objectsListAdapter = ArrayAdapter(this, R.layout.quick_app_sort_by_item, list)
        objectsListAdapter.setDropDownViewResource(R.layout.quick_app_sort_dropdown)
        binding.spinnerThird.setAdapter(objectsListAdapter)

        binding.spinnerThird.setSelection(0)
        binding.spinnerThird.setOnItemSelectedListener(AdvanceSearchFileTypeSpinnerListener(this))

        // Reads the initial selections so that these fields hold values even if no spinner
        // listener ever fires.
        sizeCondition = binding.spinnerSecond.selectedItem.toString()
        sizeUnit = binding.spinnerFirst.selectedItem.toString()
        fileType = (binding.spinnerThird.selectedItem as BasicModel).id
    }

    /**
     * Attaches the click listeners to the date fields and the search button.
     */
    override fun setupViewModel() {
        // Clicks on these views are routed to onClick, which dispatches on the view id.
        binding.editUpper.setOnClickListener(this)
        binding.editLength.setOnClickListener(this)
        binding.saveButton.setOnClickListener(this)
    }

    /**
     * Only the inside-document checkbox id is handled. The search click later overwrites
     * insideChecked from binding.checkBox, so the value kept here only matters until then.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        when (compoundButton.id) {
            R.id.checkInsideChckBox -> {
                insideChecked = isChecked
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.backImgBtn -> {
                onBackPressed()
            }

            // The search click takes one of three paths: both dates filled, only the From date
            // filled, or the From date empty. Each path builds the results intent with byte
            // bounds.
            R.id.btnSearch -> {
                // Throws if the billing helper has not been initialised.
                playBillingHelper
                insideChecked = binding.checkBox.isChecked
                // Both date texts are present, so they must be in order before the search starts.
                if (binding.editLength.text.toString().length > 0 &&
                    binding.editUpper.text.toString().length > 0
                ) {
                    val etDateFrom = binding.editLength.text.toString()
                    val etDateTo = binding.editUpper.text.toString()
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    var datesCompared = false
                    try {
                        val fromDate = sdf.parse(etDateFrom)
                        val toDate = sdf.parse(etDateTo)
                        // Equal dates count as valid, so a single-day range passes; text that
                        // cannot be parsed leaves datesCompared false and ends in the toast below.
                        datesCompared = fromDate?.before(toDate) == true || fromDate == toDate
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    if (datesCompared) {
                        firstDate = binding.editLength.text.toString()
                        secondDate = binding.editUpper.text.toString()
                        val size = binding.editDigits.text.toString()
                        // An empty size field becomes "0", so toLong below gets a numeric string
                        // when the field is left blank.
                        fileSize = if (binding.editDigits.text.toString().length > 0) {
                            binding.editDigits.text.toString()
                        } else {
                            "0"
                        }
                        fileName = if (binding.editLower.text.toString().length > 0) {
                            binding.editLower.text.toString()
                        } else {
                            ""
                        }

                        val intent =
                            Intent(this, AdvancedSearchedDataActivity::class.java)
                        intent.putExtra(StoragePaths.fromDateStrKey, fromMillis)
                        intent.putExtra(StoragePaths.toDateStrKey, toMillis)
                        intent.putExtra(StoragePaths.fileCompareThenKey, sizeCondition)
                        intent.putExtra(StoragePaths.fileSizeKey, fileSize)
                        intent.putExtra(StoragePaths.fileSizeTypeKey, sizeUnit)
                        intent.putExtra(StoragePaths.fileTypeKey, fileType)
                        intent.putExtra(StoragePaths.fileKeywordKey, fileName)
                        if (fileType == 4) {
                            intent.putExtra(
                                StoragePaths.documentInsideSearchKey,
                                insideChecked
                            )
                        }
                        // Worked example: "10" gives 10240 bytes with unit kb, 10240000 with mb,
                        // and 10240000000 with any other unit label.
                        var fSize = fileSize?.toLong()?:0L
                        fSize = when {
                            sizeUnit.equals("kb", ignoreCase = true) -> fSize * 1024
                            sizeUnit.equals("mb", ignoreCase = true) -> fSize * 1024000
                            else -> Math.abs(fSize * 1024000000)
                        }

                        var maxSize: Long
                        // A more-than condition keeps fSize as the minimum and uses -1 as the
                        // maximum. Otherwise the size becomes the maximum and the minimum drops to
                        // 0; for example, 10 kb with a non-more-than condition gives min 0 and max
                        // 10240.
                        if (sizeCondition.contains(getString(R.string.more_then))) {
                            maxSize = -1
                        } else {
                            maxSize = fSize
                            fSize = 0
                        }
                        val context = getActivityContext()
                        // This intent carries the byte bounds under fileSizeKey and fileSizeMaxKey
                        // instead of the raw size text, unit and comparison label.
                        context.startActivity(Intent(context, AdvancedSearchedDataActivity::class.java).apply {
                            putExtra(StoragePaths.fileKeywordKey, fileName)
                            putExtra(StoragePaths.fromDateStrKey, fromMillis)
                            putExtra(StoragePaths.toDateStrKey, toMillis)
                            putExtra(StoragePaths.fileSizeKey, fSize)
                            putExtra(StoragePaths.fileSizeMaxKey, maxSize)
                            putExtra(StoragePaths.fileTypeKey, fileType)
                            if (fileType == 4) {
                                putExtra(StoragePaths.documentInsideSearchKey, insideChecked)
                            }
                        })
                    } else {
                        DeviceUtils.showToast(getActivityContext(), "From date should be lower than To date")
                    }
                } else if (binding.editLength.text.toString().length > 0 &&
                    binding.editUpper.text.toString().length == 0
                ) {
                    // The From date is set but the To field is empty, so the To field is filled
                    // with toCalendar's date. That is the load time unless a To date was picked
                    // earlier. toMillis is sent as currently held.
                    val displayDateFormat = SimpleDateFormat("dd/MM/yyyy")
                    binding.editUpper.setText(displayDateFormat.format(toCalendar!!.time))
                    firstDate = binding.editLength.text.toString()
                    secondDate = binding.editUpper.text.toString()
                    val size = binding.editDigits.text.toString()
                    fileSize = if (binding.editDigits.text.toString().length > 0) {
                        binding.editDigits.text.toString()
                    } else {
                        "0"
                    }
                    fileName = if (binding.editLower.text.toString().length > 0) {
                        binding.editLower.text.toString()
                    } else {
                        ""
                    }

                    val intent =
                       Intent(this, AdvancedSearchedDataActivity::class.java)
                    intent.putExtra(StoragePaths.fromDateStrKey, fromMillis)
                    intent.putExtra(StoragePaths.toDateStrKey, toMillis)
                    intent.putExtra(StoragePaths.fileCompareThenKey, sizeCondition)
                    intent.putExtra(StoragePaths.fileSizeKey, fileSize)
                    intent.putExtra(StoragePaths.fileSizeTypeKey, sizeUnit)
                    intent.putExtra(StoragePaths.fileTypeKey, fileType)
                    intent.putExtra(StoragePaths.fileKeywordKey, fileName)
                    if (fileType == 4) {
                        intent.putExtra(StoragePaths.documentInsideSearchKey, insideChecked) // if has to search inside document file.
                    }

                    var fSize = fileSize?.toLong()?:0L
                    fSize = when {
                        sizeUnit.equals("kb", ignoreCase = true) -> fSize * 1024
                        sizeUnit.equals("mb",true) -> fSize * 1024000
                        else -> Math.abs(fSize * 1024000000)
                    }

                    var maxSize: Long
                    if (sizeCondition.contains(getString(R.string.more_then))) {
                        maxSize = -1
                    } else {
                        maxSize = fSize
                        fSize = 0
                    }
                    val context = getActivityContext()
                    context.startActivity(Intent(context, AdvancedSearchedDataActivity::class.java).apply {
                        putExtra(StoragePaths.fileKeywordKey, fileName)
                        putExtra(StoragePaths.fromDateStrKey, fromMillis)
                        putExtra(StoragePaths.toDateStrKey, toMillis)
                        putExtra(StoragePaths.fileSizeKey, fSize)
                        putExtra(StoragePaths.fileSizeMaxKey, maxSize)
                        putExtra(StoragePaths.fileTypeKey, fileType)
                        if (fileType == 4) {
                            putExtra(StoragePaths.documentInsideSearchKey, insideChecked)
                        }
                    })

                } else {
                    // Reached whenever the From field is empty, whether or not a To date was
                    // entered; the date range is not used in this path.
                    fileSize = if (binding.editDigits.text.toString().length > 0) {
                        binding.editDigits.text.toString()
                    } else {
                        "0"
                    }
                    fileName = if (binding.editLower.text.toString().length > 0) {
                        binding.editLower.text.toString()
                    } else {
                        ""
                    }

                    val intent =
                        Intent(this, AdvancedSearchedDataActivity::class.java)
                    intent.putExtra(StoragePaths.fromDateStrKey, "")
                    intent.putExtra(StoragePaths.toDateStrKey, "")
                    intent.putExtra(StoragePaths.fileCompareThenKey, sizeCondition)
                    intent.putExtra(StoragePaths.fileSizeKey, fileSize)
                    intent.putExtra(StoragePaths.fileSizeTypeKey, sizeUnit)
                    intent.putExtra(StoragePaths.fileTypeKey, fileType)
                    intent.putExtra(StoragePaths.fileKeywordKey, fileName)
                    if (fileType == 4) {
                        intent.putExtra(StoragePaths.documentInsideSearchKey, insideChecked)// if has to search inside document file.
                    }

                    var fSize = fileSize?.toLong() ?:0L
                    fSize = when {
                        sizeUnit.equals("kb", ignoreCase = true) -> fSize * 1024
                        sizeUnit.equals("mb",true) -> fSize * 1024000
                        else -> Math.abs(fSize * 1024000000)
                    }

                    var maxSize: Long
                    if (sizeCondition.contains(getString(R.string.more_then))) {
                        maxSize = -1
                    } else {
                        maxSize = fSize
                        fSize = 0
                    }
                    val context = getActivityContext()
                    context.startActivity(Intent(context, AdvancedSearchedDataActivity::class.java).apply {
                        putExtra(StoragePaths.fileKeywordKey, fileName)
                        // Both date extras are 0L here, regardless of any To date picked.
                        putExtra(StoragePaths.fromDateStrKey, 0L)
                        putExtra(StoragePaths.toDateStrKey, 0L)
                        putExtra(StoragePaths.fileSizeKey, fSize)
                        putExtra(StoragePaths.fileSizeMaxKey, maxSize)
                        putExtra(StoragePaths.fileTypeKey, fileType)
                        if (fileType == 4) {
                            putExtra(StoragePaths.documentInsideSearchKey, insideChecked)// if has to search inside document file.
                        }
                    })
                }
            }

            // Opens the picker on fromCalendar's current year, month and day; fromDateListener
            // writes the choice back through onFromDateSet.
            R.id.etDateFrom -> {
                val dialog =
                    DatePickerDialog(
                        this,
                        fromDateListener,
                        fromCalendar!!.get(Calendar.YEAR),
                        fromCalendar!!.get(Calendar.MONTH),
                        fromCalendar!!.get(Calendar.DAY_OF_MONTH)
                    )
                dialog.show()
            }

            // Same as above for the To date; toDateListener routes the choice to onToDateSet.
            R.id.etDateTo -> {
                val dialog =
                    DatePickerDialog(
                        this,
                        toDateListener,
                        toCalendar!!.get(Calendar.YEAR),
                        toCalendar!!.get(Calendar.MONTH),
                        toCalendar!!.get(Calendar.DAY_OF_MONTH)
                    )
                dialog.show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before init(), because every method above that touches the lateinit binding
        // would throw if it ran first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_file_finder)
        // The keyword field gets focus and the keyboard is forced open, so typing can start at
        // once.
        binding.editLower.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        init()
    }

    override fun onDestroy() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard shown in onCreate before the activity is torn down.
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        super.onDestroy()
    }
}
