package app.onboarding.overlay

import androidx.compose.ui.unit.dp

/** Sizes of the onboarding screen's own controls. */
object OnboardingDimens {
    val nextButtonSize = 56.dp
}
