package app.callback;

/**
 * Callback receiving a pair of strings.
 */
public interface StringPairCallback {

    /**
     * Implementations get both strings in one call, in this order.
     */
    void onPair(String first, String second);
}
