package ui.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier

/** The current Material theme values under the name the purchase feed imports. */
object MaterialTheme {
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material.MaterialTheme.typography
}

/** An indeterminate progress bar. */
@Composable
fun LinearProgressBar(modifier: Modifier = Modifier.fillMaxWidth()) = LinearProgressIndicator(modifier = modifier)
