/*
 * Progress picks a circular indicator or a full-width linear one. LoadingIndicator centres any
 * content in a padded, full-width box. By default that content is the circular indicator.
 */
package app.chat.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

enum class ProgressType { CIRCULAR, LINEAR }

@Composable
fun Progress(type: ProgressType = ProgressType.CIRCULAR) {
    when (type) {
        ProgressType.CIRCULAR -> CircularProgressIndicator()
        // Only the linear indicator stretches to full width; the circular one keeps its own size.
        ProgressType.LINEAR -> LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
}

/**
 * A full-width row with the progress indicator centred: the loading row at the end of the list.
 */
@Composable
fun LoadingIndicator(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = { Progress(type = ProgressType.CIRCULAR) },
) {
    // The caller's modifier comes first, so fillMaxWidth and the 16 dp padding are always applied
    // after it.
    Box(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // Callers may replace the default spinner with any content; it stays centred.
        content()
    }
}
