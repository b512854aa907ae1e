/*
 * Two-argument function that returns its second list unchanged after rejecting a null first list.
 * It holds no state, so the shared INSTANCE serves every caller.
 */
package app.limit.dialog;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListSecondSelector extends Lambda<List<?>> implements Function2<List<?>, List<?>, List<?>> {
    public static final ListSecondSelector INSTANCE = new ListSecondSelector();


    public ListSecondSelector() {
        super(2);
    }

    @Override
    public List<?> invoke(List<?> list, List<?> list2) {
        Intrinsics.checkNotNullParameter(list, "list");
        return list2;
    }
}
