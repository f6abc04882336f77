/*
 * Shows a loading indicator centred in a box that fills all the space it is given.
 */
package lanralix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.compose.LoadingIndicator

@Composable
fun RenderLoadingBox(modifier: Modifier = Modifier) {
    // fillMaxSize comes after the caller's modifier, so the box still fills what is left after any
    // padding the caller adds.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}
