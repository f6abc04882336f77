/*
 * Calling this resolves the family for the provider set each time.
 */
package app.core.result

import compose.selection.UpdateLambda

class ProviderInvoker(
    val factory: UpdateLambda,
    val provider: ReadOnlySet<*>
) : () -> Any? {
    override fun invoke() = factory.resolveFamily(provider)
}
