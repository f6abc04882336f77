/*
 * Two suspending calls that deliver results through their Continuation: fetchItem completes with
 * Unit, and loadSettings completes with an IncompleteCart.
 */
package app.data;

import kotlin.Unit;

import cart.IncompleteCart;

import kotlin.coroutines.Continuation;

public interface DataRepository {
    Object fetchItem(String str, Continuation<? super Unit> continuation);

    Object loadSettings(Continuation<? super IncompleteCart> continuation);
}
