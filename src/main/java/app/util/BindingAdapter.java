package app.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One row of a data-bound list: makes its own binding and fills it. Rows made without an id
 * (bit 0 of mask set) get a unique negative one.
 */
public abstract class BindingAdapter {
    private static final AtomicLong ID_COUNTER = new AtomicLong(0);

    public final long id;

    public BindingAdapter(long id, int mask) {
        this.id = (mask & 1) != 0 ? ID_COUNTER.decrementAndGet() : id;
    }

    public BindingAdapter(long id) {
        this(id, 0);
    }

    /** Inflates the row's binding under parent without attaching it. */
    public abstract ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup parent, int viewType);

    /** Shows this row's data in binding. */
    public abstract void bind(ViewDataBinding binding);
}
