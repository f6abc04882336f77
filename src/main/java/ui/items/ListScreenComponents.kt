/*
 * Composables that show an offer product taken from a Page view model. ViewModelScreen collects
 * the view model's state and passes it to ErrorState. ErrorState lays out a Scaffold with a titled
 * top bar, a bottom ActionRow with close and share buttons, and a scrolling card holding the
 * product photo, title and parameter list. Button clicks go back up as effects set on the view
 * model, so these composables keep no state of their own beyond the scroll position.
 */
package ui.items

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.core.result.getResourceString
import app.dialog.CustomDialog
import app.dialog.TopAppBar
import app.listing.model.OfferParameter
import app.offers.ui.offerRow
import app.orders.ui.WrapWithTheme
import app.pages.OfferProductDetailsViewState
import app.pages.Page
import app.pages.ToCloseEffect
import app.pages.ToCloseWithResultEffect
import coil.compose.AsyncImage
import dimens.button
import dimens.textButton

@Composable
fun ViewModelScreen(viewModel: Page) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val viewState by viewModel.state.collectAsStateWithLifecycle()

    WrapWithTheme {
        // The top bar's end action and the close button both reach ToCloseEffect through onRetry,
        // while the share button reaches ToCloseWithResultEffect through onDismiss.
        ErrorState(
            viewState,
            onRetry = {
                viewModel.launchSetEffect(reducer = ToCloseEffect)
            },
            onDismiss = {
                viewModel.launchSetEffect(reducer = ToCloseWithResultEffect)
            }
        )
    }
}

@Composable
fun ActionRow(
    onFirstClick: () -> Unit,
    onSecondClick: () -> Unit
) {

    CustomDialog(
        shape = RectangleShape,
        content = {
            val scale = LocalScale.current

            Row(
                modifier = Modifier.padding(scale.c),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both buttons take weight(1f), so they split the row width equally around the
                // fixed spacer.
                textButton(
                    text = getResourceString(R.string.close),
                    modifier = Modifier.weight(1f),
                    action = onFirstClick
                )

                Spacer(Modifier.width(scale.e))

                button(
                    text = getResourceString(R.string.share),
                    modifier = Modifier.weight(1f),
                    onClick = onSecondClick
                )
            }
        }
    )
}

@Composable
fun ErrorState(
    viewState: OfferProductDetailsViewState,
    onRetry: () -> Unit,
    onDismiss: () -> Unit
) {


    // In the content modifier, verticalScroll comes first, so the fixed paddings and the
    // Scaffold's paddingValues sit inside the scrolled area and scroll with the card.
    Scaffold(
        topBar = {
            TopAppBar(
                title = getResourceString(R.string.title_offer),
                onEndClick = onRetry
            )
        },
        bottomBar = {
            ActionRow(
                onFirstClick = onRetry,
                onSecondClick = onDismiss
            )
        },
    content = { paddingValues ->
        CustomDialog(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    top = LocalScale.current.c,
                    bottom = LocalScale.current.e
                )
                .fillMaxWidth()
                .padding(paddingValues),
            content = {
                val item = viewState.offerProduct
                Column(
                    modifier = Modifier.padding(LocalScale.current.e),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The photo is left out entirely when photoUrl is null; otherwise it is
                    // centred at a fixed 160dp width.
                    item.photoUrl?.let {
                        AsyncImage(
                            model = it,
                            contentDescription = null,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .width(160.dp)
                        )
                    }

                    Text(
                        text = item.title,
                        modifier = Modifier.padding(
                            top = LocalScale.current.c,
                            bottom = LocalScale.current.b
                        ),
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // The parameter rows are emitted straight into this Column, below the title.
                    ItemList(item.parameters)
                }
            }
        )
    }
    )
}

/**
 * Renders the first three parameters, then a show-more label only when there are more than three,
 * then the remaining parameters, so every parameter still appears. The label has no click handler.
 * For five parameters this gives rows 1 to 3, the label, then rows 4 and 5. For two parameters it
 * gives both rows and no label, because drop(3) yields an empty list.
 */
@Composable
fun ItemList(list: List<OfferParameter>) {
    list.take(3).forEach { item -> offerRow(item) }
    if (list.size > 3) {
        Text(
            text = getResourceString(R.string.show_more),
            modifier = Modifier.padding(
                top = LocalScale.current.e,
                bottom = LocalScale.current.b
            ),
            style = MaterialTheme.typography.subtitle1,
        )
    }
    list.drop(3).forEach { item -> offerRow(item) }
}
