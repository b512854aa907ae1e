package app.applock;

import io.reactivex.functions.Consumer;

import p.i_2;

/**
 * Consumer that ignores every emitted value.
 */
public final class NoOpConsumer implements Consumer<i_2> {

    /**
     * Stateless, so a single shared instance serves every subscription.
     */
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    private NoOpConsumer() {
    }

    @Override
    public final void accept(final i_2 ignorable) {
    }
}
