/*
 * Marker type for messages that are subscription elements.
 */
package messaging;

public interface SubscriptionMessage extends SubscriptionElement {}
