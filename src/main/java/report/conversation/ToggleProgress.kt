/*
 * Inverts isConsentChecked, so applying it twice restores the original value.
 */
package report.conversation

val ToggleProgress: (LordeLinViewState) -> LordeLinViewState = { viewState ->
    viewState.copy(isConsentChecked = !viewState.isConsentChecked)
}
