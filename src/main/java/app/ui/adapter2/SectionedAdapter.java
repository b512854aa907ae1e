package app.ui.adapter2;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Adapter made of up to three state adapter sections.
 */
public final class SectionedAdapter<X, Y, Z> {
    /**
     * Concat ListAdapter together, created on first use
     */
    public final Lazy<ConcatAdapter> concatAdapter = LazyKt.lazy(new Function0<ConcatAdapter>() {
        // Runs once, on the first getValue. Sections assigned after that are not added.
        @Override
        public ConcatAdapter invoke() {
            ConcatAdapter adapter = new ConcatAdapter();

            // Null sections are skipped. Sections are concatenated in first, second, third order,
            // not in constructor argument order.
            if (firstSection != null)
                adapter.addAdapter(firstSection.concatAdapter);
            if (secondSection != null)
                adapter.addAdapter(secondSection.concatAdapter);
            if (thirdSection != null)
                adapter.addAdapter(thirdSection.concatAdapter);

            return adapter;
        }
    });

    /**
     * First State Adapter Section
     */
    @Nullable
    public StateAdapter<Y> firstSection;
    /**
     * Second State Adapter Section
     */
    @Nullable
    public StateAdapter<X> secondSection;
    /**
     * Third State Adapter Section
     */
    @Nullable
    public StateAdapter<Z> thirdSection;

    /**
     * Arguments come as second, first, third. A null argument leaves its field null.
     */
    public SectionedAdapter(@Nullable StateAdapter<X> secondSection, @Nullable StateAdapter<Y> firstSection, @Nullable StateAdapter<Z> thirdSection) {
        if (firstSection != null)
            this.firstSection = firstSection;

        if (secondSection != null)
            this.secondSection = secondSection;

        if (thirdSection != null)
            this.thirdSection = thirdSection;
    }

    public SectionedAdapter() {
        this(null, null, null);
    }

    // Bits 1, 2 and 4 of mask drop the three builders in argument order
    public SectionedAdapter(StateAdapter.Builder secondSection, StateAdapter.Builder firstSection, StateAdapter.Builder thirdSection, int mask) {
        // Example: mask 1 drops the second section and keeps the first, and mask 3 leaves only
        // the third. A null builder also gives no section.
        this((mask & 1) == 0 && secondSection != null ? new StateAdapter(secondSection) : null,
                (mask & 2) == 0 && firstSection != null ? new StateAdapter(firstSection) : null,
                (mask & 4) == 0 && thirdSection != null ? new StateAdapter(thirdSection) : null);
    }

    public final ConcatAdapter getConcatAdapter() {
        // The first call builds and caches the concat adapter.
        return this.concatAdapter.getValue();
    }

}
