/*
 * Calls a load-more callback when scrolling nears the end of a list whose layout depends on
 * activity.viewMode: GridLayoutManager when it is 0, StickyHeaderGridLayoutManager otherwise.
 * Every onScrolled call rechecks the condition, so loadMore can fire on many successive scroll
 * events while the user stays near the end.
 */
package app.filemanager

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import landatro.device.manager.filemanager.activity.MediaActivity
import com.codewaves.stickyheadergrid.StickyHeaderGridLayoutManager

/**
 * The grid branch uses the RecyclerView passed to onScrolled, while the sticky branch reads the
 * one given to the constructor.
 */
class PaginationScrollListener(private val activity: MediaActivity, private val loadMore: () -> Unit, val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        var pastVisibleItems: Int
        var firstVisibleItem: Int
        val visibleCarouselItemCount: Int
        if (activity.viewMode == 0) {
            val gridLayoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            visibleCarouselItemCount = gridLayoutManager.itemCount
            pastVisibleItems = gridLayoutManager.childCount
            firstVisibleItem = gridLayoutManager.findLastVisibleItemPosition()
            // childCount is added to the last visible position. For example, with 12 children, the
            // last visible position at 80 and 100 items, 12 + 80 + 10 = 102 >= 100, so loadMore
            // fires.
            if (pastVisibleItems + firstVisibleItem + 10 >= visibleCarouselItemCount) {
                loadMore()
            }
        } else {
            try {
                var layoutManager: StickyHeaderGridLayoutManager? = null
                var manager: RecyclerView.LayoutManager? = null
                manager = this.recyclerView.layoutManager
                // If the manager is not a StickyHeaderGridLayoutManager, the cast throws, the
                // catch below swallows it, and nothing loads.
                layoutManager = manager as StickyHeaderGridLayoutManager
                val lineCount: Int = layoutManager.childCount
                // Adapter position of the last child that starts above the bottom padding
                var last = -1
                if (lineCount > 0) {
                    val bottom: Int = layoutManager.height - layoutManager.paddingBottom
                    // Walks the children from the last one backwards and stops at the first child
                    // whose top lies above the bottom padding.
                    for (i in lineCount - 1 downTo 0) {
                        val child: View = layoutManager.getChildAt(i)!!
                        if (layoutManager.getDecoratedTop(child) < bottom) {
                            last = layoutManager.getPosition(child)
                            break
                        }
                    }
                }
                // With 50 items and last at 40, 50 <= 50 fires loadMore. When no child qualifies,
                // last stays -1, so it fires only when there are at most 9 items.
                if (layoutManager.itemCount <= last + 10) {
                    last.toString()
                    loadMore()
                }
            } catch (e: Exception) {
                e.toString()
            }
        }
    }
}
