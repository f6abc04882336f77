/*
 * A no-argument function that always returns null, with EMPTY as a shared instance.
 */
package messaging

internal class NullSupplier : () -> Any? {
    override fun invoke(): Any? {
        return null
    }

    companion object {
        val EMPTY = NullSupplier()
    }
}
