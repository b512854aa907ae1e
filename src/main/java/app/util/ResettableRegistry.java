/*
 * Resets every registered Resettable once, then empties the registry, holding the list's lock
 * throughout.
 */
package app.util;

import java.util.Iterator;
import java.util.LinkedList;

public final class ResettableRegistry {
  public final LinkedList<Resettable> resettables = new LinkedList<>();

  /**
   * Resets head to tail in list order. If one reset throws, the later entries are skipped and the
   * clear doesn't run, so everything stays registered.
   */
  public final void resetAll() {
    synchronized (this.resettables) {
      Iterator<Resettable> descendingIterator = this.resettables.iterator();
      while (descendingIterator.hasNext()) {
        descendingIterator.next().reset();
      }

      this.resettables.clear();
    }
  }
}
