/*
 * Renders the delivery-options form step in Compose. DraraRixScreen collects the view model's
 * state with lifecycle awareness, bundles the view model's handlers into a remembered
 * DeliveryOptionsActions, and passes both to DraraRixContent inside the app theme. The content
 * shows an optional validation message, then a facilitated-delivery banner with an accordion of
 * parcel groups when any exist, and finally a summary of the selected non-facilitated options. The
 * child composables never touch the view model; user input flows back only through the actions
 * callbacks. Padding sizes are looked up with StateAccess.resolve() wherever they are used.
 */
package app.drararix

import app.drararix.viewmodel.updateDeliveryOption
import app.drararix.viewmodel.onAboutDeliveryClick
import app.drararix.viewmodel.onNonFacilitatedDeliveryOptionsClick
import app.drararix.viewmodel.onUrlClick
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.drararix.viewmodel.DraraRixViewModel
import app.core.result.getResourceString
import app.delivery.DeliveryMethodItem
import app.delivery.DeliveryOptionsActions
import app.delivery.DeliveryParcelGroupItem
import app.dialog.Divider
import app.dialog.IconTextDefault
import app.dialog.IconTextWeighted
import app.common.iconColor
import pl.ixdavia.android.lokalnie.uisellform.R
import app.orders.ui.WrapWithTheme
import app.state4.StateAccess
import ui.layout.ColorUtils.secondaryTextColor
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.model.DraraRixViewState

@Composable
fun DraraRixScreen(viewModel: DraraRixViewModel) {
    val viewState by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on viewModel, so the actions object and its lambdas are rebuilt only when a different
    // view model is passed, not on every recomposition caused by a state change.
    val actions = remember(viewModel) {
        DeliveryOptionsActions(
            onDeliveryOptionChanges = viewModel::updateDeliveryOption,
            showAboutAllegroLokalnieDeliveryBottomSheet = { viewModel.onAboutDeliveryClick() },
            nonFacilitatedDeliveryOptionsClick = { viewModel.onNonFacilitatedDeliveryOptionsClick() },
            onUrlClick = viewModel::onUrlClick
        )
    }
    WrapWithTheme {
        DraraRixContent(viewState, actions)
    }
}

@Composable
fun DraraRixContent(viewState: DraraRixViewState, actions: DeliveryOptionsActions) {
    Column(
        modifier = Modifier.padding(vertical = StateAccess.resolve().paddingDefault),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The error message may be null, and InfoText then renders nothing, so no gap appears
        // above the options.
        val validationMetaData = with(DraraRixViewState.ViewStateUtils) { viewState.validationErrors.toValidationMetadata() }
        InfoText(text = validationMetaData.deliveryOptionsErrorMessage)
        // The banner, the group list and the divider are shown only when there is at least one
        // parcel group.
        if (viewState.buildParcelGroups().isNotEmpty()) {
            val parcelGroups = viewState.buildParcelGroups()
            NonFacilitatedBanner(actions)
            DeliveryMethodList(
                items = parcelGroups,
                onUrlClick = { actions.onUrlClick(it) },
                onChange = actions.onDeliveryOptionChanges
            )
            // The divider separates the parcel groups from the non-facilitated summary, so it is
            // drawn only when both sections will appear.
            if (viewState.buildNonFacilitatedDeliveryOptions().isNotEmpty()) {
                Divider(
                    modifier = Modifier.padding(
                        StateAccess.resolve().paddingDefault
                    )
                )
            }
        }
        if (viewState.buildNonFacilitatedDeliveryOptions().isNotEmpty()) {
            // The title depends on whether the facilitated section was shown above: with parcel
            // groups present the options are labelled as other methods, otherwise as buyer
            // methods.
            val title = if (viewState.buildParcelGroups().isNotEmpty()) {
                getResourceString(R.string.hosted_other_methods)
            } else getResourceString(R.string.hosted_buyer_methods)
            // Only options flagged as selected are passed on, while the click callback is
            // forwarded unchanged from the actions.
            SelectedDeliveryOptions(
                title = title,
                selectedDeliveryOptions = viewState.buildNonFacilitatedDeliveryOptions().filter { it.selected },
                nonFacilitatedDeliveryOptionsClick = actions.nonFacilitatedDeliveryOptionsClick,
            )
        }
    }
}

@Composable
fun NonFacilitatedBanner(actions: DeliveryOptionsActions) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = getResourceString(R.string.hosted_offer_delivery),
            modifier = Modifier.padding(start = StateAccess.resolve().paddingDefault),
            style = MaterialTheme.typography.h6
        )
        // Remembered so the same interaction source survives recompositions; with indication set
        // to null, tapping the info icon shows no ripple.
        val tooltipInteractionSource = remember { MutableInteractionSource() }

        Icon(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    horizontal = StateAccess.resolve().paddingSmall
                )
                .clickable(
                    interactionSource = tooltipInteractionSource,
                    indication = null,
                    onClick = actions.showAboutAllegroLokalnieDeliveryBottomSheet
                ),
            tint = MaterialTheme.colors.iconColor()
        )
    }
    // These two elements are emitted after the Row, so they stack vertically in the caller's
    // Column rather than sitting beside the heading.
    Text(
        text = getResourceString(R.string.offer_navigation_hosted_facilitated_delivery_info),
        modifier = Modifier
            .padding(
                start = StateAccess.resolve().paddingDefault,
                end = StateAccess.resolve().paddingDefault,
                top = StateAccess.resolve().paddingSmall
            ),
        color = secondaryTextColor(colors = MaterialTheme.colors),
        style = MaterialTheme.typography.caption,
    )
    IconTextDefault(
        modifier = Modifier
            .padding(
                start = StateAccess.resolve().paddingDefault,
                end = StateAccess.resolve().paddingDefault,
                top = StateAccess.resolve().paddingDefault
            ),
        text = getResourceString(R.string.offer_navigation_hosted_facilitated_delivery_more_payments)
    )
}

@Composable
fun InfoText(text: String?) {
    // Nothing is emitted for a null text, so no padding space is reserved either.
    text?.let {
        IconTextWeighted(
            modifier = Modifier.padding(
                start = StateAccess.resolve().paddingDefault,
                end = StateAccess.resolve().paddingDefault,
                bottom = StateAccess.resolve().paddingDefault
            ),
            text = text
        )
    }
}

/**
 * Shows the parcel groups as an accordion in which at most one group is expanded at a time.
 */
@Composable
fun DeliveryMethodList(
    items: List<DeliveryParcelGroupItem>,
    onUrlClick: (String) -> Unit,
    onChange: (
        deliveryMethodItem: DeliveryMethodItem,
        deliveryParcelId: String
    ) -> Unit
) {
    // At most one parcel group is selected; starts with the first one flagged as selected.
    var selectedId: String? by remember { mutableStateOf(items.firstOrNull { it.isSelected }?.id) }
    // Expansion is derived from the single selectedId. Expanding one group therefore collapses the
    // others, and collapsing the open group sets the id to null so that all groups are closed. The
    // id is read from items only on first composition.
    for (item in items) {
        val isSelected = item.id == selectedId

        // The expanded state stays local to this list, while onChange reports actual delivery
        // option changes upward together with the parcel id.
        ExpandableItem(
            item = item,
            isExpanded = isSelected,
            onExpandToggle = { selected ->
                selectedId = if (selected)
                    item.id
                else
                    null
            },
            onUrlClick = onUrlClick,
            onDeliveryOptionChanges = onChange
        )
    }
}
