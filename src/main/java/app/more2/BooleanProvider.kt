/*
 * Wraps a fixed Boolean as a no-argument function that returns it on every call.
 */
package app.more2

class BooleanProvider(private val value: Boolean) : () -> Boolean {
    override fun invoke(): Boolean {
        return value
    }
}
