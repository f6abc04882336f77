/*
 * Returns the Boolean given at construction on every call, as a () -> Boolean function.
 */
package app.more2

class FlagProvider(private val value: Boolean) : () -> Boolean {
    override fun invoke(): Boolean = value
}
