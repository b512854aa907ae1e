/*
 * Orders File objects from the newest to the oldest last-modified time.
 */
package app.ui.adapter;

import kotlin.comparisons.ComparisonsKt;

import java.io.File;
import java.util.Comparator;

public final class NewestFirstComparator<T> implements Comparator {


  public NewestFirstComparator() {
  }

  @Override
  public final int compare(Object first, Object second) {
    long secondModified = ((File) second).lastModified();
    long firstModified = ((File) first).lastModified();
    // The arguments are swapped, so the order is descending. For first=100 and second=200 this
    // gives compareValues(200, 100) > 0, which places second before first. Both arguments must be
    // File instances, or the cast throws.
    return ComparisonsKt.compareValues(secondModified, firstModified);
  }
}
