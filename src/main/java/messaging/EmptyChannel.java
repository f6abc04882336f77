/*
 * Channel with no parameters whose getChannelName always returns null.
 */
package messaging;

public final class EmptyChannel implements Channel2 {
    @Override
    public final String getChannelName() {
        return null;
    }
}
