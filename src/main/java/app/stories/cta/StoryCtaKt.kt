/*
 * Renders a story that has both text and an image as a full-width column, from top to bottom: the
 * text, then an image loaded asynchronously from the story's image URL, then a cta button when the
 * story has one. Every child gets the same medium theme spacing on start, end and bottom through a
 * private modifier extension. The column adds top padding from the story dimensions. The caller's
 * modifier applies to the whole column, not to the children.
 */
package app.stories.cta

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import stories3.StoryText
import stories2.state.StoryUiItem.TextAndImage as StoryWithImage
import app.styles.AppTheme
import storydimens.StoryDimens as Dimens
import coil.compose.AsyncImage
import cta.CtaData
import dimens.OutlinedButton

@Composable
public fun StoryCta(
  story: StoryWithImage,
  ctaClick: (CtaData) -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(
    modifier = modifier.fillMaxWidth().padding(top = Dimens.storyPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    StoryText(
      text = story.text,
      modifier = Modifier.withThemePadding(),
    )

    // The image has a null content description, so it is treated as decorative. fillMaxWidth comes
    // before the padding, so the image is inset by the medium spacing. clip comes after the
    // padding, so the rounded corners belong to the inset image. Crop fills the bounds and cuts
    // off any overflow.
    AsyncImage(
      model = story.imageUrl,
      contentDescription = null,
      modifier = Modifier.fillMaxWidth().withThemePadding().clip(RoundedCornerShape(AppTheme.radius)),
      contentScale = ContentScale.Crop,
    )

    // The button appears only when the story has a cta. A click sends the story id and the cta
    // deeplink to ctaClick.
    story.cta?.let { cta ->
      OutlinedButton(
        text = cta.text,
        onClick = { ctaClick.invoke(CtaData(story.id, cta.deeplink)) },
        modifier = Modifier.withThemePadding(),
      )
    }
  }
}

/**
 * Returns the same start, end and bottom padding as the compact variant, so both story layouts
 * line up.
 */
@Composable
private fun Modifier.withThemePadding(): Modifier {
  return padding(
    start = AppTheme.spacing.medium,
    end = AppTheme.spacing.medium,
    bottom = AppTheme.spacing.medium
  )
}
