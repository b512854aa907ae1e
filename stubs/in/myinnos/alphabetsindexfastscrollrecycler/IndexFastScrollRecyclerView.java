// Stand-in for IndexFastScrollRecyclerView (a RecyclerView with a tappable A-Z bar from its SectionIndexer adapter), written from the app's calls.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class IndexFastScrollRecyclerView extends RecyclerView {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private boolean indexBarVisible = true;
    private boolean touchingBar;

    public IndexFastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.BLACK);
        barPaint.setAlpha(80);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexBarVisibility(boolean shown) {
        indexBarVisible = shown;
        invalidate();
    }

    public void setIndexBarColor(String color) {
        barPaint.setColor(Color.parseColor(color));
        barPaint.setAlpha(80);
        invalidate();
    }

    public void setIndexBarTextColor(String color) {
        textPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    private Object[] sections() {
        Adapter<?> adapter = getAdapter();
        Object[] sections = adapter instanceof SectionIndexer ? ((SectionIndexer) adapter).getSections() : null;
        return sections == null ? new Object[0] : sections;
    }

    private boolean barShown() {
        return indexBarVisible && sections().length > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!barShown()) return;
        Object[] sections = sections();
        float density = getResources().getDisplayMetrics().density;
        bar.set(getWidth() - 28 * density, 8 * density, getWidth() - 4 * density, getHeight() - 8 * density);
        canvas.drawRoundRect(bar, 6 * density, 6 * density, barPaint);
        float step = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + step * (i + 0.5f) + textPaint.getTextSize() / 3, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (barShown() && e.getActionMasked() == MotionEvent.ACTION_DOWN && bar.contains(e.getX(), e.getY())) return true;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (barShown()) {
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) touchingBar = bar.contains(e.getX(), e.getY());
            if (touchingBar) {
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) scrollToSectionAt(e.getY());
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchingBar = false;
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    /** Scrolls so the first row of the section under y (in the bar) is at the top. */
    private void scrollToSectionAt(float y) {
        Object[] sections = sections();
        int section = (int) ((y - bar.top) / bar.height() * sections.length);
        section = Math.max(0, Math.min(sections.length - 1, section));
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        if (position < 0) return;
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        } else {
            scrollToPosition(position);
        }
    }
}
