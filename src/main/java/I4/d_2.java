package I4;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * dagger.internal.MapBuilder under the name the hand-written components use: {@link #a} holds the
 * contributions in the order they are put.
 */
public final class d_2 {
    public final Map<Object, Object> a;

    public d_2(int size) {
        a = new LinkedHashMap<>(size < 3 ? size + 1 : (int) (size / 0.75f + 1.0f));
    }
}
