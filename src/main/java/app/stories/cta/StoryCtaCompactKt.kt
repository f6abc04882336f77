/*
 * Renders a text-only story as a full-width column with the story text and, only when the story
 * has a cta, a button below it. The column adds top padding from the story dimensions, and each
 * child gets medium theme spacing on start, end and bottom from a private modifier extension.
 */
package app.stories.cta

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import stories2.state.StoryUiItem.TextItem as StoryCompact
import stories3.StoryText
import app.styles.AppTheme
import storydimens.StoryDimens as Dimens
import cta.CtaData
import dimens.OutlinedButton

@Composable
public fun CompactStoryCta(
  story: StoryCompact,
  ctaClick: (CtaData) -> Unit,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier comes first in the chain, so anything the caller sets wraps the whole
  // block, including the top padding.
  Column(
    modifier = modifier.fillMaxWidth().padding(top = Dimens.storyPadding),
    horizontalAlignment = Alignment.Start,
  ) {
    StoryText(
      text = story.text,
      modifier = Modifier.defaultPadding(),
    )

    // Without a cta no button is drawn. A click reports the story id and the cta deeplink.
    story.cta?.let { cta ->
      OutlinedButton(
        text = cta.text,
        onClick = { ctaClick.invoke(CtaData(story.id, cta.deeplink)) },
        modifier = Modifier.defaultPadding(),
      )
    }
  }
}

/**
 * Top is left at zero because the column already pads the top. Each child's bottom padding then
 * separates it from the next child.
 */
@Composable
private fun Modifier.defaultPadding() = padding(
  start = AppTheme.spacing.medium,
  end = AppTheme.spacing.medium,
  bottom = AppTheme.spacing.medium
)
