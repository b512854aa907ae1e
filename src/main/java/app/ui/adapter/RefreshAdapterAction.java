/*
 * A zero-argument function object that refreshes its MediaSectionAdapter by calling
 * notifyAllSectionsDataSetChanged and then notifyDataSetChanged, returning Unit.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAdapterAction extends Lambda implements Function0 {
    public final MediaSectionAdapter owner;

    @Override
    public Object invoke() {
        this.owner.notifyAllSectionsDataSetChanged();
        this.owner.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public RefreshAdapterAction(MediaSectionAdapter mediaSectionAdapter) {
        super(0);
        this.owner = mediaSectionAdapter;
    }
}
