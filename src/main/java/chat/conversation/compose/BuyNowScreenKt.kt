/*
 * Shows a buy-now dialog where the seller confirms an offer price and picks delivery options with
 * their prices, then submits or rejects the request. BuyNowSheet owns the state: the offer price
 * text and a list of the delivery option items the user has touched. Child composables get
 * snapshots built from that state and report edits back through onTextChange and onSelect. On
 * every recomposition the sheet rebuilds the sections from the request, overlays the touched
 * items' selection and price, and works out whether submit is enabled. Submit packs the selected
 * options into OfferActionsData, while cancel opens a confirmation that ends in onReject.
 */
package chat.conversation.compose

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.dimens.PriceBoxWidth
import app.chat.dimens.PriceFieldWidth
import app.chat.model.BuyNowPrices
import app.chat.model.OfferActionRequest
import app.chat.model.OfferActionsData
import app.chat.model.DeliveryOptionSelection
import app.chat.offeractions.DeliveryOptionItem
import app.chat.offeractions.DeliveryOptionSectionItem
import app.chat.offeractions.validateOfferPrice
import app.chat.offeractions.toOfferPrice
import app.common.textSecondary
import app.dialog.ConfirmDialog
import app.dialog.CustomDialog
import app.dialog.LokalnieDialogButton
import app.dialog.DialogState
import app.dialog.Divider
import app.dialog.rememberDialogState
import app.dialog.MarkdownText
import pl.ixdavia.android.lokalnie.R
import androidx.compose.material.TextField
import app.ui.theme.AppTheme
import dimens.button
import dimens.textButton
import price.format
import price.fromCents
import price.toCents

/**
 * Each exit path calls close after its callback: submit after onSubmit, and a confirmed reject
 * after onReject with the untouched request. The close icon calls close alone, so neither onSubmit
 * nor onReject runs.
 */
@Composable
fun BuyNowSheet(
    buyNowRequest: OfferActionRequest,
    onSubmit: (OfferActionsData) -> Unit,
    onReject: (OfferActionRequest) -> Unit,
    onOpenUrl: (String) -> Unit,
    close: () -> Unit,
) {
    CustomDialog(
        modifier = Modifier.fillMaxWidth(),
        content = {
            val showConfirmDialog = rememberDialogState()

            Column {
                // The field is seeded once from the request's formatted infoText. Because remember
                // has no key, a new buyNowRequest passed to the same composition does not reset
                // what the user typed.
                val offerPriceText = remember {
                    mutableStateOf(TextFieldValue(text = buyNowRequest.price.infoText.format()))
                }
                // Holds only options the user has changed, by checkbox or price, never the full
                // list. It starts empty, so every option first renders unselected and submit
                // starts disabled.
                val deliveryOptions = remember {
                    mutableStateOf<List<DeliveryOptionItem>>(emptyList())
                }

                // The top bar sits outside the scrolling column, so the close button stays visible
                // while the content scrolls.
                TopBar(close = close)

                Divider(modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge))

                // The price field, delivery options and footer scroll together inside the dialog.
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    OfferPriceField(
                        offerPriceText = offerPriceText.value.text,
                        priceMetadata = buyNowRequest.price,
                        onTextChange = { offerPriceText.value = it }
                    )

                    Divider(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.spacingLarge,
                            top = AppTheme.dimens.spacingLarge,
                            end = AppTheme.dimens.spacingLarge,
                        )
                    )

                    val deliveryOptionSections = deliveryOptions.value
                    // The request's sections are mapped again on each recomposition. An option
                    // counts as selected only if a touched entry with the same id has isSelected
                    // true. With no touched entries, any() is false and every box is unchecked.
                    val selectedDeliveryOptions = buyNowRequest.deliveryOptions.deliveryOptionsSections.map { section ->
                        val items = section.deliveryOptions.map { option ->
                            val isSelected = deliveryOptionSections.any { deliveryOption ->
                                deliveryOption.deliveryOption.id == option.id &&
                                deliveryOption.isSelected
                            }
                            // onSelect keeps at most one entry per id, so find returns that
                            // option's latest entry, but only if its price is non-null.
                            val selectedPrice = deliveryOptionSections
                                .find { deliveryOption ->
                                    deliveryOption.price != null &&
                                    deliveryOption.deliveryOption.id == option.id
                                }?.price
                            // Example: the user types a price for option A, so the entry holds the
                            // parsed value and it is shown. If toOfferPrice later yields null for
                            // the field's text, the entry price is null and the option falls back
                            // to suggestedPriceCents.
                            val price = selectedPrice
                                ?: option.suggestedPriceCents

                            DeliveryOptionItem(deliveryOption = option,
                                               isSelected     = isSelected,
                                               price          = price,
                            )
                        }
                        DeliveryOptionSectionItem(
                            deliveryOptionSection = section,
                            items                 = items
                        )
                    }
                    // The rows receive the merged items, and every edit they report goes through
                    // onSelect into deliveryOptions. Because filterNot plus + appends the new
                    // item, the changed option moves to the end of the stored list, but display
                    // order still follows the request's sections.
                    DeliveryOptions(
                        list     = selectedDeliveryOptions,
                        onSelect = { item ->
                            // The option's earlier entry is replaced by the new one.
                            deliveryOptions.value =
                                deliveryOptions.value.filterNot { din -> din.deliveryOption.id == item.deliveryOption.id } + item
                        }
                    )

                    // A null result is treated as a valid price. The same check drives the warning
                    // text under the price field.
                    val priceError = validateOfferPrice(
                        offerPriceText.value.text,
                        buyNowRequest.price
                    )
                    // Enabled only with at least one selected option, every selected price within its limit and a valid offer price
                    val enabled = deliveryOptions.value.filter { it.isSelected }
                        .let { selected ->
                            selected.isNotEmpty() && selected.all {
                                // Each selected price goes through toCents then fromCents before
                                // it is compared with maxPriceCents. If the chain yields null,
                                // that option fails the check and submit stays disabled.
                                val cents = it.price.toCents()?.fromCents()
                                cents != null && cents <= it.deliveryOption.maxPriceCents
                            }
                        } && (priceError == null && offerPriceText.value.text.isNotEmpty())
                    // The disclaimer markdown comes from the request, and a null value renders as
                    // an empty string.
                    BuyNowFooter(
                        enabled     = enabled,
                        buttonText  = buyNowRequest.disclaimerText.orEmpty(),
                        onOpenUrl   = onOpenUrl,
                        onSubmit    = {
                            onSubmit(
                                OfferActionsData(
                                    request         = buyNowRequest,
                                    price           = requireNotNull(offerPriceText.value.text.toOfferPrice()),
                                    deliveryOptions = deliveryOptions.value.filter { it.isSelected }.map {
                                        // An entry whose price is null is sent with the option's
                                        // suggestedPriceCents, matching what the sheet displays
                                        // for it.
                                        DeliveryOptionSelection(it.deliveryOption.id, it.price ?: it.deliveryOption.suggestedPriceCents)
                                    },
                                )
                            )
                            close()
                        },
                        onCancel    = {
                            showConfirmDialog.isVisible = true
                        },
                    )
                }
            }

            if (showConfirmDialog.isVisible) {
                // The dialog shares showConfirmDialog with the footer's cancel action, which is
                // the only place that sets it visible.
                RejectConfirmationDialog(
                    dialogState    = showConfirmDialog,
                    onConfirmClick = {
                        onReject(buyNowRequest)
                        close()
                    },
                )
            }
        },
    )
}

/**
 * Confirm runs onConfirmClick. The cancel button action and onDismissRequest are empty lambdas
 * here, so any hiding of the dialog is left to ConfirmDialog through dialogState.
 */
@Composable
fun RejectConfirmationDialog(
    dialogState: DialogState = rememberDialogState(),
    onConfirmClick: () -> Unit,
) {
    ConfirmDialog(
        state         = dialogState,
        title         = stringResource(2131951757),
        message       = stringResource(2131951756),
        confirmButton = LokalnieDialogButton(
            text   = stringResource(2131951754),
            action = { onConfirmClick() },
        ),
        cancelButton  = LokalnieDialogButton(
            text   = stringResource(2131951755),
            action = {},
        ),
        onDismissRequest = {},
    )
}

@Composable
fun TopBar(close: () -> Unit) {
    // The weighted Spacer pushes the close icon to the far end of the row, whatever the title's
    // length.
    Row(
        modifier          = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text     = stringResource(2131951766),
            modifier = Modifier.padding(
                top    = AppTheme.dimens.spacingLarge,
                bottom = AppTheme.dimens.spacingLarge,
            ),
            style    = MaterialTheme.typography.h6,
        )
        Spacer(modifier = Modifier.weight(1f))
        IconButton(onClick = close) {
            // A null contentDescription gives the icon no accessibility label.
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * A local TextFieldValue is seeded once from offerPriceText. Each edit updates that copy and is
 * forwarded to onTextChange unfiltered, unlike the delivery price fields, which reject text that
 * fails numberPattern.
 */
@Composable
fun OfferPriceField(
    offerPriceText: String,
    priceMetadata: BuyNowPrices,
    onTextChange: (TextFieldValue) -> Unit
) {
    val textFieldValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = offerPriceText
            )
        )
    }
    Row(
        modifier          = Modifier.padding(
            start = AppTheme.dimens.spacingLarge,
            top   = AppTheme.dimens.spacingLarge,
            end   = AppTheme.dimens.spacingLarge,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text  = stringResource(2131951764),
            style = MaterialTheme.typography.subtitle1,
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text  = stringResource(2131951763),
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.typography.caption,
        )
    }
    // IntrinsicSize.Max lets the suffix Text align to the vertical centre of the field it
    // overlays.
    Box(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(
                start = AppTheme.dimens.spacingLarge,
                top   = AppTheme.dimens.spacingLarge,
                end   = AppTheme.dimens.spacingLarge,
            )
    ) {
        TextField(
            modifier        = Modifier.fillMaxWidth(),
            value           = textFieldValue.value,
            onValueChange   = { newValue ->
                textFieldValue.value = newValue
                onTextChange(newValue)
            },
            singleLine      = true,
            maxLines        = 1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
        )
        // The suffix is drawn over the field's end rather than beside it, inset by spacingLarge.
        Text(
            text     = stringResource(2131951750),
            modifier = Modifier
                .padding(end = AppTheme.dimens.spacingLarge)
                .align(Alignment.CenterEnd),
        )
    }
    // The warning reads the local field text, so it updates on the same keystroke as the field.
    OfferPriceWarning(
        offerPriceText = textFieldValue.value.text,
        priceMetadata  = priceMetadata
    )
}

@Composable
fun DeliveryOptions(
    list: List<DeliveryOptionSectionItem>,
    onSelect: (DeliveryOptionItem) -> Unit,
) {
    // The expanded flag is local and not keyed, so the list starts collapsed each time this
    // composable enters composition.
    val isExpanded = remember { mutableStateOf(value = false) }

    Row(
        modifier          = Modifier.padding(
            start  = AppTheme.dimens.spacingLarge,
            top    = AppTheme.dimens.spacingLarge,
            end    = AppTheme.dimens.spacingLarge,
            bottom = AppTheme.dimens.spacingSmall,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text  = stringResource(2131951761),
            style = MaterialTheme.typography.h6,
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text  = stringResource(2131951760),
            style = MaterialTheme.typography.caption,
        )
    }

    // Example: with three sections of five options each, the collapsed view shows the first
    // section's first three options. Hidden rows leave composition and lose their remembered
    // state. When shown again they re-seed from the item, which the sheet builds from its stored
    // entries, so choices survive collapsing.
    if (!isExpanded.value) {
        // Collapsed: only the first section with at most three options
        list.take(1)
            .map { section -> section.copy(items = section.items.take(3)) }
            .forEach { optionItem ->
                DeliveryOptionSectionContent(optionItem, onSelect)
            }

        textButton(
            text    = stringResource(2131951762),
            action = { isExpanded.value = true },
        )
    } else {
        // Expanded shows every section and option as built by the sheet, and the button switches
        // back to collapsed.
        list.forEach { optionItem ->
            DeliveryOptionSectionContent(optionItem, onSelect)
        }

        textButton(
            text    = stringResource(2131951759),
            action = { isExpanded.value = false },
        )
    }
}

@Composable
fun DeliveryOptionSectionContent(
    section: DeliveryOptionSectionItem,
    onSelect: (DeliveryOptionItem) -> Unit
) {
    // The section title comes straight from the request's section data, not from a string
    // resource.
    Text(
        text     = section.deliveryOptionSection.title,
        modifier = Modifier.padding(AppTheme.dimens.spacingLarge),
        style    = MaterialTheme.typography.subtitle1,
    )

    section.items.forEach { item ->
        DeliveryOptionItemRow(
            item = item,
            onSelect = onSelect
        )
    }
}

/**
 * priceText and isChecked are remembered without keys and seeded from the item once. After that
 * the row keeps its own values and reports each change as a copy of item with only the changed
 * field replaced.
 */
@Composable
fun DeliveryOptionItemRow(
    item: DeliveryOptionItem,
    onSelect: (DeliveryOptionItem) -> Unit
) {
    val priceText = remember {
        mutableStateOf(
            TextFieldValue(
                text = (item.price ?: item.deliveryOption.suggestedPriceCents).format()
            )
        )
    }
    var isChecked by remember { mutableStateOf(item.isSelected) }

    Row(
        modifier          = Modifier.clickable {
            // The local flag is flipped first, so the copy sent to onSelect carries the new value.
            isChecked = !isChecked
            onSelect(item.copy(isSelected = isChecked))
        },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked         = isChecked,
            onCheckedChange = {
                isChecked = !isChecked
                onSelect(item.copy(isSelected = isChecked))
            },
        )
        Text(
            text     = item.deliveryOption.title,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            style    = MaterialTheme.typography.body2,
        )
        Box(
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimens.spacingLarge,
                    vertical   = AppTheme.dimens.spacingMedium,
                )
                .width(PriceBoxWidth)
        ) {
            // An edit is accepted only when the whole text matches numberPattern or is empty. A
            // rejected keystroke leaves the value unchanged, so the field does not update.
            TextField(
                value           = priceText.value,
                onValueChange   = { newValue ->
                    val text = newValue.text
                    if (numberPattern.matches(text) || TextUtils.isEmpty(text)) {
                        priceText.value = newValue
                        // The copy keeps the item's isSelected as passed in, so a price edit alone
                        // does not check the box.
                        onSelect(item.copy(price = priceText.value.text.toOfferPrice()))
                    }
                },
                readOnly        = !item.deliveryOption.canEditPrice,
                singleLine      = true,
                maxLines        = 1,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                modifier        = Modifier.width(PriceFieldWidth),
            )
            Text(
                text     = stringResource(2131951750),
                modifier = Modifier
                    .padding(end = AppTheme.dimens.spacingLarge)
                    .align(Alignment.CenterEnd),
            )
        }
    }

    // This uses the same toCents/fromCents chain as the sheet's enabled check, so a selected
    // option showing this message also keeps submit disabled. A text that yields null shows no
    // message.
    val enteredPrice = priceText.value.text.toOfferPrice().toCents()?.fromCents()
    if (enteredPrice != null && enteredPrice > item.deliveryOption.maxPriceCents) {
        Text(
            text     = item.deliveryOption.maxPriceExceededErrorMessage,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.spacingLarge,
                vertical   = AppTheme.dimens.spacingSmall,
            ),
            color    = MaterialTheme.colors.error,
            style    = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun OfferPriceWarning(
    offerPriceText: String,
    priceMetadata: BuyNowPrices,
) {
    // Nothing is drawn when validateOfferPrice returns null or its error carries a null
    // errorMessage.
    val priceError = validateOfferPrice(offerPriceText, priceMetadata)

    priceError?.errorMessage?.let {
        Text(
            text     = it,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimens.spacingLarge,
                vertical   = AppTheme.dimens.spacingSmall,
            ),
            color    = MaterialTheme.colors.error,
            style    = MaterialTheme.typography.caption
        )
    }
}

@Composable
fun BuyNowFooter(
    enabled: Boolean,
    buttonText: String,
    onOpenUrl: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
) {
    // Content is laid out top to bottom: a divider, the disclaimer text, the submit button and the
    // cancel text button.
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.spacingLarge)
    ) {
        Divider(modifier = Modifier.padding(bottom = AppTheme.dimens.spacingLarge))

        // buttonText is rendered as markdown, and links inside it are forwarded to onOpenUrl rather
        // than opened here.
        MarkdownText(
            modifier     = Modifier,
            markdown     = buttonText,
            color        = MaterialTheme.colors.textSecondary,
            fontResource = 2131296257,
            style        = MaterialTheme.typography.body2,
            onLinkClick  = onOpenUrl,
        )

        // Only this button depends on enabled, while the cancel action below is always available.
        button(
            text     = stringResource(2131951758),
            modifier = Modifier.padding(top = AppTheme.dimens.spacingMedium),
            enabled  = enabled,
            onClick  = onSubmit
        )

        // Cancel does not reject directly. The sheet only makes the confirmation dialog visible,
        // and onReject waits for its confirm button.
        textButton(
            text     = stringResource(2131951765),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.dimens.spacingMedium),
            action  = onCancel
        )
    }
}
