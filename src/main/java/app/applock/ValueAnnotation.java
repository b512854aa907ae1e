/*
 * Runtime-retained annotation with no elements. Its interface constant value refers to the single
 * ValueAnnotationHolder instance.
 */
package app.applock;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAnnotation {

    ValueAnnotationHolder value = ValueAnnotationHolder.INSTANCE;

    final class ValueAnnotationHolder {

        public static final ValueAnnotationHolder INSTANCE = new ValueAnnotationHolder();
    }
}
