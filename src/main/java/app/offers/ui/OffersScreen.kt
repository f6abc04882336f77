/*
 * Renders the offers screen. OffersRoute collects the view model's state and hands each snapshot
 * to OffersContent, together with three handler objects that turn clicks into view-model work.
 * OffersContent lays out a title, a hint line, a row of offer cards built by offerCard, and a
 * final "none" option. Data flows down as a ParametersViewState, and user actions flow back up
 * only through the callbacks. The none option is shown as selected when the state's
 * offerProductSelection is SelectionAction.Clear. Spacing and sizes are read through
 * StateAccess.resolve() and CacheAccess.resolve() at each use.
 */
package app.offers.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.LazyRow as LokalniePeekedLazyRow
import app.dialog.IconTextDefault as OfferActionsIconText
import app.form.parameters.ParametersViewModel
import app.orders.ui.WrapWithTheme
import app.pages.ParametersViewState
import app.pages.SelectionAction
import app.core.result.getResourceString
import androidx.compose.runtime.collectAsState
import app.state4.CacheAccess
import app.state4.StateAccess
import app.styles.ComponentTheme
import ui.layout.ColorUtils
import selection.selectBorderColor
import selection.selectColor
import compose.layout.PeekedRowConfig
import offer.parameters.OfferProduct

/**
 * Stateful entry point that recomposes whenever the state flow emits and passes the latest value
 * down, so OffersContent never touches the view model.
 */
@Composable
fun OffersRoute(parametersViewModel: ParametersViewModel) {

    val stateFlow = parametersViewModel.state

    // collectAsState subscribes while this composable is in composition, and reading .value below
    // ties recomposition to each emission.
    val parametersViewState =
        stateFlow.collectAsState()

    WrapWithTheme {
        OffersContent(
            viewState = parametersViewState.value,
            onItemOpen = OpenItemHandler2(parametersViewModel),
            onItemSelected = SelectItemHandler2(
                parametersViewModel
            ),
            onNoneOfferProductSelected = NoneOfferSelectedHandler(parametersViewModel)
        )
    }

}

/**
 * Stateless layout: everything shown comes from viewState, and every interaction leaves through
 * the three lambdas.
 */
@Composable
fun OffersContent(
    viewState: ParametersViewState,
    onItemOpen: (OfferProduct) -> Unit,
    onItemSelected: (OfferProduct) -> Unit,
    onNoneOfferProductSelected: () -> Unit
) {

    val offerProductsItems = viewState.offerProductItems


    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = getResourceString(R.string.off_start_screen_new_offers_title),
            style = MaterialTheme.typography.subtitle1,
            modifier = Modifier.padding(StateAccess.resolve().contentPadding)
        )

        OfferActionsIconText(
            modifier = Modifier.padding(
                start = StateAccess.resolve().contentPadding,
                end = StateAccess.resolve().contentPadding,
                bottom = StateAccess.resolve().itemSpacing
            ),
            text =  getResourceString(R.string.off_start_screen_new_offers_title_here)
        )


        // Horizontal contentPadding gives the first card the same inset as the title above it.
        val rowPadding = StateAccess.resolve().contentPadding
        val rowSpacing = StateAccess.resolve().itemSpacing
        // The row hands each item a modifier, which is forwarded unchanged to offerCard along with
        // both item callbacks.
        LokalniePeekedLazyRow(
            items = offerProductsItems,
            state = PeekedRowConfig(),
            contentPadding = PaddingValues(
                horizontal = rowPadding,
                vertical = rowSpacing
            ),
            spacing = StateAccess.resolve().itemSpacing
        )
        { item, modifier ->
            offerCard(
                item = item,
                onItemOpen = onItemOpen,
                onItemSelected = onItemSelected,
                modifier = modifier
            )
        }


        // Selection is derived rather than stored. With offerProductSelection equal to
        // SelectionAction.Clear the radio is checked, and any other value, such as a chosen
        // product, leaves it unchecked.
        NoneOfferOption(
            isSelected = viewState.offerProductSelection is SelectionAction.Clear,
            onClick = onNoneOfferProductSelected
        )

    }
}

/**
 * Bordered row with a radio button and a label. Tapping the row or the radio button reaches the
 * same onClick.
 */
@Composable
fun NoneOfferOption(
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Both the fill and the border color are derived from isSelected, so the container's look
    // switches with the selection.
    val containerColor = isSelected.selectColor()
    val contentColor = isSelected.selectBorderColor()
    val elevationBase2 =
        StateAccess.resolve().contentPadding
    val cornerMedium = StateAccess.resolve().contentPadding
    val modifier = Modifier.padding(
        start = elevationBase2,
        end = elevationBase2,
        bottom = cornerMedium
    )
    // The border is drawn in contentColor at CacheAccess borderWidth, so it also follows
    // isSelected, and elevation is fixed at zero.
    ComponentTheme.Container(
        selectedContainerColor = containerColor,
        modifier = modifier,
        shape = null,
        border = BorderStroke(CacheAccess.resolve().borderWidth, contentColor),
        elevation = 0.dp,
        content = {
            // Re-created only when onClick changes
            val onRowClick = remember(onClick) { { onClick() } }
            Row(
                modifier = Modifier
                    .clickable(onClick = onRowClick)
                    .fillMaxWidth()
                    .padding(StateAccess.resolve().contentPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The radio button gets onClick directly, while the row uses the remembered
                // wrapper, and both end in the same handler.
                RadioButton(
                    selected = isSelected,
                    onClick = onClick,
                    modifier = Modifier.size(CacheAccess.resolve().radioButtonSize)
                )

                // The label color comes from ColorUtils.textColor applied to the theme colors, not
                // from contentColor, so the text does not change with selection.
                Text(
                    text = getResourceString(R.string.off_start_screen_new_mini_no),
                    style = MaterialTheme.typography.caption,
                    modifier = Modifier.padding(horizontal = StateAccess.resolve().itemSpacing),
                    color = ColorUtils.textColor(MaterialTheme.colors)
                )
            }
        })
}
