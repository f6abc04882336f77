/*
 * Composable lambda object that only shows LoadingIndicator when invoked.
 */
package app.listing2

import androidx.compose.runtime.Composable

internal class StateComposable(private val changedFlags: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        LoadingIndicator()
    }
}
