/*
 * Channel with a name and query parameters; the map is stored by reference and not copied.
 */
package messaging;

import java.util.Map;

public final class NamedParamsChannel implements Channel2 {
    public final String channelName;
    public final Map<String, Object> params;

    public NamedParamsChannel(String channelName, Map<String, ? extends Object> queryParams) {
        this.channelName = channelName;
        // The cast only widens the value type, so later changes to the caller's map show here too.
        this.params = (Map<String, Object>) queryParams;
    }

    @Override
    public final String getChannelName() {
        return this.channelName;
    }
}
