/*
 * Checked exception, kept as one shared instance with no message.
 */
package messaging;

public final class ChannelException extends Exception {
    public static final ChannelException instance = new ChannelException();
}
