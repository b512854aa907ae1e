package app.injection;

import h.a.a.c.b.d_2;
import h.a.b.a;

/**
 * This empty abstract class means a concrete subclass must implement both listed interfaces.
 */
public abstract class CallbackBindings implements d_2.b, a {
}
