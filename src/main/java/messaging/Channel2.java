/*
 * Subscription element that exposes a channel name, which may be null.
 */
package messaging;

public interface Channel2 extends SubscriptionElement {
    String getChannelName();
}
