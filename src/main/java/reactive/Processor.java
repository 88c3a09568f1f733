/*
 * A stage that both subscribes to T items and publishes R items.
 */
package reactive;

public interface Processor<T, R> extends Subscriber<T>, Publisher<R> {
}
