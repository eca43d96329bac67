/*
 * Extends Buffer with int setters for range, capacity, limits, offsets, timing, priority and
 * maximum size, plus a subscription-state listener and clear. Implementations decide what each
 * value means.
 */
package app.timing;

public interface EventBuffer extends Buffer {
    void setRange(int from, int to);

    void setCapacity(int value);

    void clear();

    void setLimit(int value);

    void setOffset(int value);

    void setDelay(int value);

    void setInterval(int value);

    void setPriority(int value);

    void setMaxSize(int value);

    void setListener(SubscriptionState state);

    void setTimeout(int value);
}
