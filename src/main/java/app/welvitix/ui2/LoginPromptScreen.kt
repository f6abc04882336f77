/*
 * Shows a logged-out prompt made of an image, a centred title and a full-width button, under a top
 * bar with a back icon. LoginPromptScreen wires this layout to WelviTixViewModel. The button calls
 * navigateToHome, and back launches an AgeAcceptedEffectReducer(true) effect in the view model's
 * viewModelScope. LoginPromptContent only draws the layout and calls whichever callbacks it
 * receives.
 */
package app.welvitix.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewModelScope
import app.welvitix.AgeAcceptedEffectReducer
import app.welvitix.WelviTixViewModel
import app.core.result.getResourceString
import app.dialog.TopAppBar
import dimens.button
import pl.ixdavia.android.lokalnie.R
import theme.appDimensions

@Composable
fun LoginPromptScreen(viewModel: WelviTixViewModel) {
    LoginPromptContent(
        onNavigateHome = viewModel::navigateToHome,
        onBack = {
            viewModel.launchSetEffect(viewModel.viewModelScope, AgeAcceptedEffectReducer(true))
        }
    )
}

/**
 * Takes plain callbacks only, so it can be composed without a WelviTixViewModel.
 */
@Composable
fun LoginPromptContent(
    onNavigateHome: () -> Unit,
    onBack: () -> Unit
) {
    // The outer Box paints the theme background and centres its single child.
    Box(
        modifier = Modifier.background(MaterialTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        // TopAppBar and Column are layered inside this Box rather than stacked vertically; the
        // Column comes later, so it is drawn over the bar.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Passes an empty title; tapping the navigation icon calls onBack.
            TopAppBar("", navigationIconClick = onBack)
            // The Column fills the box and centres the image, title and button both ways, inset by
            // contentPadding.
            Column(
                modifier = Modifier.fillMaxSize().padding(appDimensions.contentPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // contentDescription is null, so accessibility services skip the image.
                Image(
                    painter = painterResource(R.drawable.non_leto_logged_out_empty_state),
                    contentDescription = null
                )
                Text(
                    text = getResourceString(R.string.leto_twenty_log_out_alternative_title),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )

                // The button spans the full width, with buttonTopPadding separating it from the
                // title above.
                button(
                    text = getResourceString(R.string.leto_twenty_log_out_alternative_action),
                    modifier = Modifier.fillMaxWidth().padding(top = appDimensions.buttonTopPadding),
                    onClick = onNavigateHome
                )
            }
        }
    }
}
