package app.applock;

import io.reactivex.functions.Consumer;

import p.i_2;

/**
 * Consumer that ignores every emitted value.
 */
public final class NoOpConsumerThree implements Consumer<i_2>
{

    /**
     * Stateless, so a single shared instance serves every subscription.
     */
    public static final NoOpConsumerThree INSTANCE = new NoOpConsumerThree();

    private NoOpConsumerThree()
    {
    }

    @Override
    public final void accept(final i_2 ignorable)
    {
    }
}
