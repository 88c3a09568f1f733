/*
 * Callbacks for receiving a subscription, each item, an error, and completion.
 */
package reactive;

public interface Subscriber<T> {
    void onSubscribe(Subscription s);
    void onNext(T item);
    void onError(Throwable t);
    void onComplete();
}
