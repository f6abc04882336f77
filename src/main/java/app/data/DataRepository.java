package app.data;

import ca.w_2;

import cart.IncompleteCart;

import kotlin.coroutines.d_2;

/**
 * fetchItem takes a String key, and both methods finish through the passed continuation.
 */
public interface DataRepository {
    Object fetchItem(String str, d_2<? super w_2> continuation);

    Object loadSettings(d_2<? super IncompleteCart> continuation);
}
