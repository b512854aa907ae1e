/*
 * Zero-argument Kotlin function singleton whose invoke returns a new empty ArrayList on each call;
 * VaultLockedGallery passes it to LazyKt.lazy for its selection list.
 */
package landatro.device.manager.activity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArrayListFactory extends Lambda implements Function0 {
    public static final ArrayListFactory INSTANCE = new ArrayListFactory();

    @Override
    public Object invoke() {
        return new ArrayList();
    }

    public ArrayListFactory() {
        super(0);
    }
}
