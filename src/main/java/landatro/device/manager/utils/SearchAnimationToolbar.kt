/*
 * A FrameLayout that shows a plain toolbar with a centered title and, stacked over it, a search
 * toolbar holding a SearchView. The search toolbar is revealed and hidden with a circular
 * animation. It is styled from XML attributes when the view is built, and its text edits and
 * submissions are forwarded to one SearchListener together with open and close events. The
 * listener must be set through setOnSearchQueryChangedListener first; events that happen while it
 * is null are dropped. lastQuery carries the last reported text between edits so that repeated
 * text is not reported again.
 */
package landatro.device.manager.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewAnimationUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import landatro.device.manager.pro.R

import app.async.tasks.AppUtils
import app.util.SearchCollapseListener

import com.google.android.material.appbar.MaterialToolbar

class SearchAnimationToolbar(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), TextWatcher {

    private lateinit var toolbar: MaterialToolbar
    private lateinit var searchToolbar: MaterialToolbar
    private lateinit var txtToolbarTitle: TextView
    var searchMenuItem: MenuItem? = null
    private lateinit var txtSearch: EditText
    private var searchListener: SearchListener? = null
    private var titleText: String? = null
    private var titleColor: Int = 0
    private var subtitleText: String? = null
    private var subtitleColor: Int = 0
    private var searchHintText: String? = null
    private var searchBackgroundColor: Int = 0
    private var lastQuery = ""

    interface SearchListener {
        fun onQueryChanged(query: String)
        fun onQuerySubmitted(query: String)
        fun onSearchOpened()
        fun onSearchClosed()
    }

    /**
     * Views are looked up right after inflating, so the layout must contain every id used here.
     * The lateinit fields are all assigned before any method can run.
     */
    init {
        inflate(context, R.layout.view_search_toolbar, this)
        toolbar = findViewById(R.id.lib_search_animation_toolbar)
        toolbar.title = ""
        searchToolbar = findViewById(R.id.lib_search_animation_search_toolbar)
        txtToolbarTitle = findViewById(R.id.toolbarTitleTv)
        searchToolbar.inflateMenu(R.menu.lib_search_toolbar_menu_search)
        val menu = searchToolbar.menu
        searchMenuItem = menu?.findItem(R.id.lib_search_toolbar_action_filter_search)
        searchMenuItem?.setOnActionExpandListener(SearchCollapseListener(this))
        // The menu item must carry a SearchView as its action view. If the action view is null or
        // of another type, this cast throws and construction fails.
        val searchView = searchMenuItem?.actionView as SearchView
        searchView.isSubmitButtonEnabled = false
        searchView.findViewById<ImageView>(R.id.search_close_btn).setImageResource(R.drawable.popup_close)
        searchToolbar.setNavigationOnClickListener(View.OnClickListener { view: View ->
            onNavigationClick(
                view
            )
        })
        // This is the SearchView's own text field, so the watcher and editor listener below see
        // each keystroke and IME action directly.
        txtSearch = searchView.findViewById(R.id.search_src_text)
        txtSearch.addTextChangedListener(this)
        txtSearch.setOnEditorActionListener(TextView.OnEditorActionListener { view: TextView, i: Int, keyEvent: KeyEvent? ->
            onEditorSearchAction(
                view,
                i,
                keyEvent
            )
        })

        // Indices into R.styleable.SearchAnimationToolbar
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.SearchAnimationToolbar)
        // Each value is read by a fixed index into the styleable array. Missing string attributes
        // come back as null, and missing colors fall back to white.
        titleText = typedArray.getString(4)
        titleColor = typedArray.getColor(
            5,
            ContextCompat.getColor(getContext(), R.color.white)
        )
        subtitleText = typedArray.getString(2)
        subtitleColor = typedArray.getColor(
            3,
            ContextCompat.getColor(getContext(), R.color.white)
        )
        txtToolbarTitle.text = titleText
        txtToolbarTitle.setTextColor(titleColor)
        // The subtitle is applied only when non-empty. Without one, the toolbar's subtitle and its
        // color stay untouched.
        if (!TextUtils.isEmpty(subtitleText)) {
            toolbar.subtitle = subtitleText
            toolbar.setSubtitleTextColor(subtitleColor)
        }
        searchHintText = typedArray.getString(1)
        if (!TextUtils.isEmpty(searchHintText)) {
            txtSearch.hint = searchHintText
        }
        searchBackgroundColor = typedArray.getColor(
            0,
            Color.WHITE
        )
        searchToolbar.setBackgroundColor(searchBackgroundColor)
        // The TypedArray is recycled only after its last read, because it must not be used once
        // recycled.
        typedArray.recycle()
    }


    private fun onNavigationClick(view: View) {
        animateSearch(false)
    }

    /**
     * Only search and done actions are consumed, returning true. Any other action id returns false
     * so the default editor handling still runs.
     */
    private fun onEditorSearchAction(view: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
        if (i != EditorInfo.IME_ACTION_SEARCH && i != EditorInfo.IME_ACTION_DONE) {
            return false
        }
        val query: String = txtSearch.getText().toString()
        if (searchListener != null) {
            searchListener!!.onQuerySubmitted(query)
        }
        return true
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * The comparison ignores case. If lastQuery is "abc" and the text becomes "ABC", no callback
     * fires and lastQuery stays "abc".
     */
    override fun afterTextChanged(editable: Editable) {
        if (!lastQuery.equals(editable.toString(), ignoreCase = true)) {
            val newQuery: String = editable.toString()
            lastQuery = newQuery
            if (searchListener != null) {
                searchListener!!.onQueryChanged(newQuery)
            }
        }
    }

    fun getToolbar(): Toolbar = toolbar

    fun getSearchToolbar(): Toolbar = searchToolbar

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun animateSearch(isOpened: Boolean) {
        // Division binds before subtraction, so the center sits half a minimum action-button width
        // in from the right edge. For example, a width of 1080 and a dimension of 144 px give x =
        // 1080 - 72 = 1008. That same x is used as the full radius.
        val x: Int = toolbar.width - resources.getDimensionPixelSize(
            R.dimen.abc_action_button_min_width_material
        ) / 2
        val y: Int = toolbar.height / 2
        val anim: Animator
        if (isOpened) {
            // Opening grows the circle from radius 0 to x. Closing runs the same circle from x
            // back to 0.
            anim = ViewAnimationUtils.createCircularReveal(
                searchToolbar,
                x,
                y,
                0f,
                x.toFloat()
            )
        } else {
            anim = ViewAnimationUtils.createCircularReveal(
                searchToolbar,
                x,
                y,
                x.toFloat(),
                0f
            )
        }
        anim.setDuration(250)
        anim.addListener(object : AnimatorListenerAdapter() {
            // Only a close hides the search toolbar, and it does so after the shrink finishes so
            // the animation stays visible. An open leaves it visible.
            override fun onAnimationEnd(animation: Animator) {
                if (!isOpened) {
                    super.onAnimationEnd(animation)
                    searchToolbar.setVisibility(INVISIBLE)
                }
            }
        })
        // The search toolbar is made visible before the animation starts, so the reveal can be
        // seen. Listeners are told at the start of the animation, not at its end.
        if (isOpened) {
            searchToolbar.setVisibility(VISIBLE)
            if (searchListener != null) {
                searchListener!!.onSearchOpened()
            }
        } else {
            if (searchListener != null) {
                searchListener!!.onSearchClosed()
            }
        }
        anim.start()
    }

    /**
     * The text watcher is detached here, so edits made after the view leaves the window are not
     * reported.
     */
    override fun onDetachedFromWindow() {
        txtSearch.removeTextChangedListener(this)
        super.onDetachedFromWindow()
    }

    fun setOnSearchQueryChangedListener(listener: SearchListener?) {
        searchListener = listener
    }

    fun setTitleTextColor(color: Int) {
        txtToolbarTitle.setTextColor(color)
    }

    fun setTitle(title: String?) {
        txtToolbarTitle.text = title
        toolbar.invalidate()
    }

    fun setSearchHint(hint: String?) {
        txtSearch.hint = hint
    }

    fun setSearchHintColor(color: Int) {
        txtSearch.setHintTextColor(color)
    }

    fun setSearchTextColor(color: Int) {
        txtSearch.setTextColor(color)
    }

    /**
     * The plain toolbar, not the search toolbar, becomes the activity's action bar.
     */
    fun setSupportActionBar(act: AppCompatActivity) {
        act.setSupportActionBar(toolbar)
    }

    companion object {
        /**
         * Lets Java callers close the search as a static call; it just runs the close animation.
         */
        @JvmStatic
        fun collapseSearch(searchAnimationToolbar: SearchAnimationToolbar) {
            searchAnimationToolbar.animateSearch(false)
        }
    }
}
