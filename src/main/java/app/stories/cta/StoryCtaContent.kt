/*
 * Draws a full-screen image story, cropped to fill its box, and, only when the story has a call to
 * action, a bottom outlined button that reports the story id and deeplink.
 */
package app.stories.cta

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.state4.StateAccess
import coil.compose.AsyncImage
import dimens.OutlinedButton
import stories2.state.StoryUiItem.FullScreenImage as Story
import cta.CtaData

@Composable
internal fun StoryCtaContent(
    story: Story,
    ctaClick: (CtaData) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        AsyncImage(
            model = story.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Copied to a local val so the null check smart-casts it inside the block.
        val cta = story.cta
        if (cta != null) {
            // The same spacing value pads the button on both sides and the bottom, leaving its top
            // free.
            val dimension = StateAccess.resolve().spacing
            val buttonModifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(
                        start = dimension,
                        end = dimension,
                        bottom = dimension,
                    )

            // The click lambda is remembered against ctaClick and story, so it is rebuilt only
            // when either changes.
            OutlinedButton(
                text = cta.text,
                modifier = buttonModifier,
                onClick = remember(ctaClick, story) {
                    {
                        ctaClick.invoke(CtaData(story.id, cta.deeplink))
                    }
                }
            )
        }

    }
}
