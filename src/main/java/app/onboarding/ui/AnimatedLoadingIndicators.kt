/*
 * Shows a title above a full-width image in a column centred both ways. The whole column enters
 * and leaves as one unit with the shared content transitions, and it is composed only while the
 * state from rememberContentVisibility marks it visible.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.animation.contentEnterTransition
import app.ui.animation.contentExitTransition
import app.ui.animation.rememberContentVisibility
import app.ui.components.ScreenTitle
import app.ui.dimens.Dimens
import app.ui.layout.titleSpacing

/**
 * Animated content with a centered title and an image below it.
 */
@Composable
fun AnimatedLoadingIndicators(modifier: Modifier = Modifier) {
    // The caller's modifier goes on the inner Column, not on AnimatedVisibility, so any size or
    // padding the caller sets applies only while the content is shown.
    AnimatedVisibility(
        rememberContentVisibility(),
        enter = contentEnterTransition(),
        exit = contentExitTransition(),
    ) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This vertical padding adds to the titleSpacing gap placed below the title.
            ScreenTitle(2131952327, Modifier.padding(vertical = Dimens.titlePadding))
            Spacer(modifier = Modifier.titleSpacing())
            // A null contentDescription makes accessibility services treat the image as
            // decorative.
            Image(
                painter = painterResource(2131230907),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.imageHorizontalPadding,
                        end = Dimens.imageHorizontalPadding,
                        bottom = Dimens.imageBottomPadding,
                    ),
            )
        }
    }
}
