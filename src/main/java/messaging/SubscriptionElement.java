package messaging;

/**
 * Marker of what the subscription transport handles: channels (Channel2) and messages (SubscriptionMessage).
 */
public interface SubscriptionElement {}
