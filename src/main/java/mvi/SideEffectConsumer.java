package mvi;

import app.mvi2.Consumer2;

/**
 * A side-effect subscriber of an MviContainer. Effects posted while nobody subscribes are buffered
 * and handed to the first consumer that subscribes.
 */
public interface SideEffectConsumer<T> extends Consumer2<T> {
}
