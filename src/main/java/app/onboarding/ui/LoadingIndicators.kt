/*
 * Builds the animated loading body: a title above a ConstraintLayout that holds two looping loader
 * images and a larger image, all shown or hidden together through AnimatedVisibility. The shared
 * constraint objects place the three layout children: one loader in the top-end corner, the other
 * in the top-start corner and the image at the bottom-start. Each loader runs its own infinite
 * transition. The transition moves a Dp value across the 0.dp to 20.dp range every 1000 ms and
 * passes it to loaderOffset, with the two loaders starting from opposite ends.
 */
package app.onboarding.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateValue
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.animation.contentEnterTransition
import app.ui.animation.contentExitTransition
import app.ui.animation.loaderOffset
import app.ui.animation.rememberContentVisibility
import app.ui.components.ScreenTitle
import app.ui.dimens.Dimens
import app.ui.theme.appSpacing

/**
 * Animated loading content: a title above two moving loaders and an image.
 */
@Composable
fun AnimatedLoadingContent(modifier: Modifier = Modifier) {
    AnimatedVisibility(
        rememberContentVisibility(),
        enter = contentEnterTransition(),
        exit = contentExitTransition(),
    ) {
        // The caller's modifier applies to this column only while AnimatedVisibility has the
        // content composed.
        Column(modifier = modifier.fillMaxWidth()) {
            ScreenTitle(
                2131952326,
                Modifier.padding(top = Dimens.titlePadding, bottom = appSpacing().gap)
            )
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // Each destructured reference must go to exactly one constrainAs call below, or
                // that child gets no constraints.
                val (topEndLoader, topStartLoader, image) = createRefs()
                RotatingLoader(Modifier.constrainAs(topEndLoader, ConstrainBaselineLambda))
                PulsingLoader(Modifier.constrainAs(topStartLoader, ConstrainTopStartLambda))
                // The image fills the width and draws its painter against the bottom-start of its
                // bounds. The top and end padding keep it off the strip where the loaders sit.
                Image(
                    painter = painterResource(2131230906),
                    contentDescription = null,
                    modifier = Modifier
                        .constrainAs(image, ConstrainEndLambda)
                        .fillMaxWidth()
                        .padding(top = Dimens.loaderPadding, end = Dimens.loaderPadding),
                    alignment = Alignment.BottomStart,
                )
            }
        }
    }
}

/**
 * Loader image whose offset animates between 0.dp and 20.dp and back.
 */
@Composable
fun RotatingLoader(modifier: Modifier) {
    // The value starts at 0.dp and reaches 20.dp after 1000 ms, then Reverse runs it back, so one
    // full cycle takes 2000 ms. The value feeds loaderOffset.
    val rotation by rememberInfiniteTransition().animateValue(
        initialValue = 0.dp,
        targetValue = 20.dp,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
    )

    // The end padding comes before loaderOffset, so the offset moves the already padded box rather
    // than changing the padding.
    Image(
        painter = painterResource(2131230903),
        contentDescription = null,
        modifier = modifier.padding(end = appSpacing().gap).loaderOffset(rotation),
    )
}

/**
 * Loader image whose offset animates between 20.dp and 0.dp and back.
 */
@Composable
fun PulsingLoader(modifier: Modifier) {
    // The value starts at 20.dp and falls to 0.dp with the same timing as RotatingLoader, so the
    // two loaders move in opposite phase when started together.
    val alpha by rememberInfiniteTransition().animateValue(
        initialValue = 20.dp,
        targetValue = 0.dp,
        typeConverter = Dp.VectorConverter,
        animationSpec = infiniteRepeatable(tween(1000), RepeatMode.Reverse),
    )

    // The start and top padding are applied before the animated offset, so the box keeps that
    // inset from the parent's top-start corner while it moves.
    Image(
        painter = painterResource(2131230904),
        contentDescription = null,
        modifier = modifier
            .padding(start = appSpacing().gap, top = Dimens.loaderPadding)
            .loaderOffset(alpha),
    )
}
