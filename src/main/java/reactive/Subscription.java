/*
 * Lets a subscriber ask for n more items or cancel the stream.
 */
package reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
