/*
 * Shared RxJava Consumer instance that drops every Unit emission, for use where a subscription
 * requires a consumer but nothing should happen.
 */
package app.applock;

import io.reactivex.functions.Consumer;

import kotlin.Unit;

/**
 * Consumer that ignores every emitted value.
 */
public final class NoOpConsumerTwo implements Consumer<Unit>
{

    public static final NoOpConsumerTwo INSTANCE = new NoOpConsumerTwo();

    private NoOpConsumerTwo()
    {
    }

    @Override
    public final void accept(final Unit ignorable)
    {
    }
}
