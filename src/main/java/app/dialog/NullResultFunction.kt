/*
 * A shared function object that ignores its argument and returns null.
 */
package app.dialog

object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(input: Any?): Nothing? = null
}
