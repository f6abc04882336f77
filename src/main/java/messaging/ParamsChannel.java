/*
 * Channel with a name and a parameter map, which is stored by reference and not copied.
 */
package messaging;

import java.util.Map;

public final class ParamsChannel implements Channel2 {
    public final String channelName;
    public final Map<String, Object> params;

    public ParamsChannel(String str, Map<String, ? extends Object> params) {
        this.channelName = str;
        // Unchecked cast; the same map object is kept, so the caller's later edits show through.
        this.params = (Map<String, Object>) params;
    }

    @Override
    public final String getChannelName() {
        return this.channelName;
    }
}
