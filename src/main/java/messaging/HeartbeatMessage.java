/*
 * Subscription message with no state, shared as one instance.
 */
package messaging;

public final class HeartbeatMessage implements SubscriptionMessage {
    public static final HeartbeatMessage instance = new HeartbeatMessage();
}
