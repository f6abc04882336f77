/*
 * Holds a composable lambda that shows the logistics label in upper case, in the primary colour
 * and button typography, padded with the small and medium spacing values from StateAccess.
 */
package lanralix.ui

import pl.ixdavia.android.lokalnie.R
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import app.core.result.getResourceString
import app.state4.StateAccess

val upperCaseLabel: @Composable () -> Unit = {
    Text(
        text = getResourceString(R.string.logistics_label).uppercase(),
        modifier = Modifier
            .padding(horizontal = StateAccess.current.small,
                vertical = StateAccess.current.medium),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.button
    )
}
