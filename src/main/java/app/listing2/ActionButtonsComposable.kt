/*
 * Wraps a call to ConsentErrorDialog as a composable lambda object, passing the two labels and the
 * two click callbacks through in the order they were given.
 */
package app.listing2

import androidx.compose.runtime.Composable

internal class ActionButtonsComposable(
    private val primaryLabel: String,
    private val secondaryLabel: String,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val changedFlags: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ConsentErrorDialog(
            primaryLabel,
            secondaryLabel,
            onPrimaryClick,
            onSecondaryClick,
        )
    }
}
