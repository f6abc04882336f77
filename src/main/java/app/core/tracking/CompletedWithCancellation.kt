/*
 * Pairs a result value with a callback that takes the cancellation cause.
 */
package app.core.tracking

public data class CompletedWithCancellation(
    @JvmField
    public val result: Any?,
    @JvmField
    public val onCancellation: (cause: Throwable) -> Unit
)
