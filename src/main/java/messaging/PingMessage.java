/*
 * Subscription message with no state, shared as one instance.
 */
package messaging;

public final class PingMessage implements SubscriptionMessage {
    public static final PingMessage instance = new PingMessage();
}
