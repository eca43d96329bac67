package app.rx.subject;

import functional.Action;

/**
 * Run when a subscriber's subscription is disposed: takes the subscriber out of the subject.
 */
public final class SubscriberRemover implements Action {

    public final PublishSubject subject;

    public final PublishSubject.InnerSubscriber subscriber;

    public SubscriberRemover(PublishSubject subject, PublishSubject.InnerSubscriber subscriber) {
        this.subject = subject;
        this.subscriber = subscriber;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        subject.remove(subscriber);
    }
}
