/*
 * Shows a Material Switch fixed at 48×24dp, with state as its checked value and the size added
 * after the caller's modifier.
 */
package app.dialog

import androidx.compose.foundation.layout.size
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScrollableRow(
    state: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) = Switch(
    state,
    onCheckedChange,
    modifier.size(48.dp, 24.dp),
    enabled
)
