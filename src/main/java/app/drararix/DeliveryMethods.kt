/*
 * Shows the screen where the user picks delivery methods: a back-arrow top bar, a row per delivery
 * method item, explanatory header text and a confirm button pinned to the bottom.
 * DeliveryMethodsScreen collects the view model's state flow and wraps the view model's callbacks
 * in one actions object, then hands both to DeliveryMethodsList. Each user event flows back
 * through that object to the view model, whose new state recomposes the list. The confirm button
 * is enabled from two fields of the same state.
 */
package app.drararix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.delivery.NonFacilitatedDeliveryOptionsViewModel
import app.delivery.NonFacilitatedDeliveryOptionsViewState
import app.drawable.R
import app.ui.components.AppCard
import app.ui.components.InfoMessage
import app.ui.theme.AppTheme
import app.ui.theme.textColor

@Composable
fun DeliveryMethodsScreen(viewModel: NonFacilitatedDeliveryOptionsViewModel) {

    // Reading through the delegate makes this composable recompose whenever the view model emits a
    // new state.
    val viewState by viewModel.state.collectAsState()

    // Keyed on the view model, so the same actions object survives recompositions and is rebuilt
    // only if a different view model instance is passed in.
    val actions = remember(viewModel) {
        // Arguments are positional, so their order must match the constructor's parameter order
        // for back, submit, item update and URL click.
        NonFacilitatedDeliveryOptionsActions(
            viewModel::onBackPressed,
            viewModel::submitDeliveryMethods,
            viewModel::updateDeliveryMethodItem,
            { viewModel.onUrlClick(it) }
        )
    }

    AppTheme {
        // AppTheme wraps the list so the AppTheme spacing and dimension values and the themed
        // colors used below resolve inside it.
        DeliveryMethodsList(viewState, actions)
    }
}

@Composable
fun DeliveryHeader() {
    // Side and top padding use extraLarge and the bottom uses medium, so the text sits closer to
    // whatever follows it.
    Column(
        modifier = Modifier.padding(
            start = AppTheme.spacing.extraLarge,
            top = AppTheme.spacing.extraLarge,
            end = AppTheme.spacing.extraLarge,
            bottom = AppTheme.spacing.medium
        )
    ) {
        // Builds one caption string from five resources joined by single spaces; only the second
        // and fourth pieces get the textColor span, the rest keep the caption's default color.
        Text(
            text = buildAnnotatedString {
                append(stringResource(R.string.order_place_delivery_if_text_1))
                append(" ")
                withStyle(SpanStyle(color = MaterialTheme.colors.textColor)) {
                    append(stringResource(R.string.order_place_delivery_if_text_2))
                }
                append(" ")
                append(stringResource(R.string.order_place_if_text_3))
                append(" ")
                withStyle(SpanStyle(color = MaterialTheme.colors.textColor)) {
                    append(stringResource(R.string.order_place_if_text_4))
                }
                append(" ")
                append(stringResource(R.string.order_place_if_text_5))
            },
            style = MaterialTheme.typography.caption
        )

        InfoMessage(
            text = stringResource(R.string.order_place_delivery_info),
            modifier = Modifier.padding(top = AppTheme.spacing.extraLarge)
        )
    }
}

/**
 * Stateless: everything it shows comes from the state argument and every event goes out through
 * actions, so it can be driven without a view model.
 */
@Composable
fun DeliveryMethodsList(
    state: NonFacilitatedDeliveryOptionsViewState,
    actions: NonFacilitatedDeliveryOptionsActions
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = actions.onBackPressed) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            // Submitting needs at least one change and no selected method with an error
            val isEnable =
                state.modifiedMethodItems.isNotEmpty() && state.deliveryMethodItems.none { it.selected && it.errorMessage != null }

            DeliveryConfirmButton(
                enabled = isEnable,
                onClick = actions.onSubmitDeliveryMethods
            )
        }
    ) { paddingValues ->
        Column(
            Modifier
                .fillMaxWidth()
                .padding(paddingValues)
        ) {
            // Items are drawn in the order the state lists them, each reporting changes and link
            // clicks through the shared actions.
            state.deliveryMethodItems.forEach { item ->
                DeliveryItem(item = item, onDeliveryOptionChanges = actions.onUpdateDeliveryMethodItem, onUrlClick = actions.onUrlClick)
            }

            // Placed after the items, so the header text renders below the method list despite its
            // name.
            DeliveryHeader()
        }
    }
}

@Composable
fun DeliveryConfirmButton(enabled: Boolean, onClick: () -> Unit) {
    // Only the top two corners are rounded, which suits a card sitting against the bottom edge as
    // the scaffold's bottom bar.
    AppCard(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = AppTheme.dimensions.cornerRadius,
            topEnd = AppTheme.dimensions.cornerRadius
        )
    ) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            Button(onClick = onClick, enabled = enabled) {
                Text(text = stringResource(R.string.confirm))
            }
        }
    }
}
