package ui.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An indeterminate progress bar. */
@Composable
fun LinearProgressBar(modifier: Modifier = Modifier.fillMaxWidth()) = LinearProgressIndicator(modifier = modifier)
