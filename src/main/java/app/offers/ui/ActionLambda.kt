/*
 * Wraps a no-argument callback as a Function0 object that forwards each invocation to it.
 */
package app.offers.ui

internal class ActionLambda(
  private val onAction: () -> Unit,
) : Function0<Unit> {
  override fun invoke() = onAction()
}
