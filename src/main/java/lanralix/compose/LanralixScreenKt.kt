/*
 * Renders the Lanralix screen with Compose. LanralixScreen collects the view model's state,
 * applies the app theme and builds a Scaffold with a top bar and a content layout. LanralixSheet
 * picks one of three outcomes: a loading box, an error view, or LanralixContent. LanralixContent
 * shows scrollable info above an actions bar and forwards its callbacks to both.
 */
package lanralix.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.error.AppError
import app.orders.ui.WrapWithTheme
import lanralix.ui.RenderActionsBar
import lanralix.ui.RenderLoadingBox
import compose.errors.DefaultErrorContent
import compose.errors.ThemedErrorSnackbar
import pl.ixdavia.android.lokalnie.lanralix.presentation.LanralixViewModel
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.LanralixViewState
import pl.ixdavia.android.lokalnie.lanralix.presentation.model.OpenedFrom
import app.state4.StateAccess as Padding

@Composable
fun LanralixScreen(viewModel: LanralixViewModel) {
    // collectAsState gives a State that recomposes readers on each new emission; the State object
    // itself is passed down rather than its value.
    val state = viewModel.state.collectAsState()
    
    WrapWithTheme {
        val context = LocalContext.current
        val resources = context.resources
        // The same scaffoldState goes to both the Scaffold and the content layout, so they share
        // one instance.
        val scaffoldState = rememberScaffoldState()


        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { LanralixTopBar(viewModel)() }
        ) {

            // The Scaffold's content lambda receives its inner PaddingValues as it; they are
            // passed to the lambda that LanralixContentLayout returns.
            LanralixContentLayout(
                presenter = viewModel,
                viewState = state,
                scaffoldState = scaffoldState,
                resources = resources
            )(it)

        }
    }
}

@Composable
internal fun LanralixContent(
    type: LanralixViewState.Type,
    openedFrom: OpenedFrom,
    label: String,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier
) {
    Column {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .width(IntrinsicSize.Max)
        ) {
            // The spacers above and below the info use the same sectionSpacing from
            // Padding.current.
            Spacer(modifier = Modifier.height(Padding.current.sectionSpacing))

            LanralixInfo(type, openedFrom, label, onAction1)

            Spacer(modifier = Modifier.height(Padding.current.sectionSpacing))
        }

        // The actions bar is outside the scrolling Column, so it does not scroll with the info;
        // isHighlighted drives its button progress.
        RenderActionsBar(
            type = type,
            openedFrom = openedFrom,
            onEnableButtonClick = onAction2,
            onDisableButtonClick = onAction3,
            onCancelButtonClick = onAction4,
            manageLanralixButtonProgress = isHighlighted
        )
    }
}

@Composable
internal fun LanralixSheet(
    modifier: Modifier = Modifier,
    type: LanralixViewState.Type,
    openedFrom: OpenedFrom,
    label: String,
    onAction1: () -> Unit,
    onAction2: () -> Unit,
    onAction3: () -> Unit,
    onAction4: () -> Unit,
    onAction5: () -> Unit,
    isVisible: Boolean,
    isHighlighted: Boolean,
    state: AppError? = null
) {
    // Loading wins over an error, and an error wins over content, whatever the other arguments
    // hold.
    if (isVisible) {
        RenderLoadingBox(modifier)
    } else if (state != null) {
        when (state) {
            // Only NoNetworkError gets the full error content; any other error shows a snackbar.
            // Both call onAction5.
            AppError.NoNetworkError -> {
                DefaultErrorContent(action = onAction5)
            }

            else -> {
                ThemedErrorSnackbar(action = onAction5)
            }
        }
    } else {
        // Arguments are positional, so they must stay in LanralixContent's parameter order, with
        // modifier last.
        LanralixContent(
            type,
            openedFrom,
            label,
            onAction1,
            onAction2,
            onAction3,
            onAction4,
            isHighlighted,
            modifier
        )
    }
}
