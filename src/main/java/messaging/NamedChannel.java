/*
 * Channel that has only a name, which getChannelName returns unchanged.
 */
package messaging;

public final class NamedChannel implements Channel2 {

    public final String channelName;

    public NamedChannel(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public final String getChannelName() {
        return this.channelName;
    }
}
