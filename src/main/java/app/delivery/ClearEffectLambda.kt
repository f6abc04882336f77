/*
 * Ignores the state it is given and always returns the Dismiss action.
 */
package app.delivery

internal object ClearEffectLambda : (EuContactViewState) -> EuContactAction {

    override fun invoke(state: EuContactViewState): EuContactAction {
        return EuContactAction.Dismiss
    }
}
