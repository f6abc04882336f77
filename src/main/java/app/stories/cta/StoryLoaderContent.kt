/*
 * Shows a loading indicator centred in a box that fills its parent; a caller's modifier is
 * extended, not replaced, by fillMaxSize.
 */
package app.stories.cta

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.compose.LoadingIndicator

@Composable
internal fun StoryLoaderContent(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LoadingIndicator()
    }

}
