package h9;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * dagger.internal.DoubleCheck under the name the hand-written components use.
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> c_2<T> a(c_2<T> delegate) {
        Provider<T> provider = DoubleCheck.provider((Provider<T>) delegate);
        return provider::get;
    }
}
