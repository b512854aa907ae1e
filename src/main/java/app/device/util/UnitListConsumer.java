package app.device.util;

import java.util.List;

import p.Unit;
import p.n.b.Function1;
import p.n.c.Intrinsics;
import p.n.c.Lambda;

/**
 * Callback that takes a list and does nothing with it.
 */
public final class UnitListConsumer extends Lambda implements Function1 {
  /**
   * The callback keeps no state, so one shared instance serves every caller.
   */
  public static final UnitListConsumer INSTANCE = new UnitListConsumer();

  public UnitListConsumer() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
      Intrinsics.e((List) obj, "it");
      return Unit.a;
  }
}
