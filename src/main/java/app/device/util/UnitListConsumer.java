/*
 * Kotlin one-argument function that requires a non-null List and returns Unit without using it;
 * INSTANCE lets callers share one object.
 */
package app.device.util;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that takes a list and does nothing with it.
 */
public final class UnitListConsumer extends Lambda implements Function1 {
  public static final UnitListConsumer INSTANCE = new UnitListConsumer();

  public UnitListConsumer() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
      // A non-List argument fails the cast with ClassCastException.
      Intrinsics.checkNotNullParameter((List) obj, "it");
      return Unit.INSTANCE;
  }
}
