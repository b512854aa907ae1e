package app.injection;

import h.a.a.b.a;
import h.a.a.c.c.c;

/**
 * This only groups the listed interfaces; a concrete subclass must implement all of them.
 */
public abstract class ServiceBindings implements a, h.a.a.c.c.a.a_2, c.c_2, h.a.b.a {
}
