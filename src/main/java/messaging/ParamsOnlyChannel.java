/*
 * Channel with parameters but no name: getChannelName always returns null.
 */
package messaging;

import java.util.Map;

public final class ParamsOnlyChannel implements Channel2 {
    public final Map<String, Object> params;

    public ParamsOnlyChannel(Map<String, ? extends Object> map) {
        // Keeps the caller's map itself after an unchecked cast.
        this.params = (Map<String, Object>) map;
    }

    @Override
    public final String getChannelName() {
        return null;
    }
}
