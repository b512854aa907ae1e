package landatro.device.manager.work_manager;

import b1.m.b.a;
import b1.m.c.i;

import z0.c.z.b;

/**
 * Each call returns a new container, so workers never share subscriptions.
 */
public final class DisposablesFactory extends i implements a<b> {
	public static final DisposablesFactory INSTANCE = new DisposablesFactory();

	public DisposablesFactory() {
		super(0);
	}

	@Override
	public b invoke() {
		return new b();
	}
}
