/*
 * Flips a card's shared expanded flag each time the toggle button is pressed.
 */
package app.promotions.ui

import androidx.compose.runtime.MutableState

internal class ToggleExpandAction(
    private val expandedState: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
