package h9;

import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * dagger.internal.SingleCheck under the name the hand-written components use.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> c_2<T> a(c_2<T> delegate) {
        Provider<T> provider = SingleCheck.provider((Provider<T>) delegate);
        return provider::get;
    }
}
