/*
 * Contract for objects that ResettableRegistry resets in bulk.
 */
package app.util;

public interface Resettable {
  void reset();
}
