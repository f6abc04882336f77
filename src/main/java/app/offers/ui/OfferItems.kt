/*
 * Draws an offer product as a Compose card with an optional photo, a title, up to three parameter
 * lines, a footer linking to the remaining parameters and a radio-button selection row. offerCard
 * builds the card. It calls offerRow for each shown parameter, and offerRow formats it through
 * buildLabel as "name: value" with the value highlighted. The footer and the selection row get
 * no-argument handlers (OpenItemHandler, SelectItemHandler) bound to the item. Spacing comes from
 * StateAccess.resolve(), and border and selector sizes from SizeAccess.resolve(). Background and
 * border colors follow item.isSelected.
 */
package app.offers.ui

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import dimens.textButton
import app.design.colors.highlight
import coil.compose.AsyncImage
import selection.selectBorderColor
import selection.selectColor
import androidx.compose.material.Card
import app.dialog.Divider
import styles.SizeAccess
import app.state4.StateAccess
import app.listing.model.OfferParameter
import offer.parameters.OfferProduct
import app.pages.OfferProductItem

@Composable
fun offerRow(
  offerParameter: OfferParameter,
) {
  // A parameter without a value returns before any Text is emitted, so it takes no space in the
  // card.
  val parameter = offerParameter.value ?: return
  val text = when (parameter) {
    is OfferParameter.ParameterValue.RangeValue ->
      buildLabel(offerParameter.name, buildString {
        // A range renders as "start - end"; for example start 10 and end 20 give "10 - 20".
        append(parameter.start)
        append(" - ")
        append(parameter.end)
      })
    is OfferParameter.ParameterValue.SelectionValue ->
      buildLabel(
        offerParameter.name,
        parameter.selections?.mapNotNull { it.name }?.joinToString(transform = IdentityTransform)
          .toString(),
      )
    is OfferParameter.ParameterValue.SingleValue ->
      buildLabel(offerParameter.name, parameter.text!!)
  }
  Text(
    text,
    modifier = Modifier.padding(top = StateAccess.resolve().small),
    style = MaterialTheme.typography.caption,
  )
}

@Composable
fun offerCard(
  modifier: Modifier = Modifier,
  item: OfferProductItem,
  onItemSelected: (OfferProduct) -> Unit,
  onItemOpen: (OfferProduct) -> Unit,
) {
  val offerProduct = item.offerProduct
  val selected = item.isSelected
  Card(
    modifier = modifier
      .widthIn(max = if (offerProduct.photoUrl != null) 350.dp else 250.dp)
      .clickable(onClick = { onItemOpen(offerProduct) }),
    backgroundColor = selected.selectColor(),
    border = BorderStroke(SizeAccess.resolve().borderWidth, selected.selectBorderColor()),
  ) {
    Column(
      modifier = Modifier.padding(
        start = StateAccess.resolve().large,
        top = StateAccess.resolve().large,
        end = StateAccess.resolve().large,
      ),
    ) {
      offerProduct.photoUrl?.let {
        AsyncImage(
          model = it,
          contentDescription = null,
          modifier = Modifier.align(Alignment.CenterHorizontally).size(80.dp)
        )
      }
      Text(
        text = offerProduct.title,
        modifier = Modifier.padding(
          top = StateAccess.resolve().medium,
          bottom = StateAccess.resolve().small,
        ),
        minLines = 2,
        style = MaterialTheme.typography.subtitle1,
      )
      val offerParameters = offerProduct.parameters
      // Only the first three parameters are shown; map is used just to compose each row, and its
      // result is discarded.
      offerParameters.take(3).map {
        offerRow(it)
      }
      // With fewer than three rows the card adds a large spacer to make up part of the missing
      // height.
      if (offerParameters.size < 3) {
        Spacer(modifier = Modifier.height(StateAccess.resolve().large))
      }
      // The footer appears only when there are more than three parameters, and tapping it opens
      // the item just as tapping the card does.
      moreOffersFooter(offerParameters, OpenItemHandler(onItemOpen, item))
      // Takes up the leftover vertical space in the column, so the divider and the selection row
      // sit at the bottom.
      Spacer(modifier = Modifier.weight(1f))
      Divider()
      // The handler passes item.offerProduct to onItemSelected when the row or its radio button is
      // tapped.
      showMoreToggle(selected, SelectItemHandler(onItemSelected, item))
    }
  }
}

@Composable
private fun moreOffersFooter(
  offerParameters: List<OfferParameter>,
  onShowMore: () -> Unit,
) {
  if (offerParameters.size > 3) {
    // The count of hidden parameters is used both to pick the plural form and as its format
    // argument; five parameters give a count of 2.
    val count = offerParameters.size - 3
    val additionalSpecification =
      pluralStringResource(R.plurals.wts_additional_specifications,
        count, count)
    textButton(
      text = additionalSpecification,
      modifier = Modifier.wrapContentWidth(),
      contentPadding = PaddingValues(start = 0.dp),
      action = onShowMore,
    )
  }
}

@Composable
private fun showMoreToggle(
  selected: Boolean,
  onClick: () -> Unit,
) {
  Row(
    modifier = Modifier
      .clickable(onClick = onClick)
      .fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // The radio button shares the row's onClick, so a tap on either one fires the same selection
    // callback.
    RadioButton(
      selected = selected,
      onClick = onClick,
      modifier = Modifier
        .padding(vertical = StateAccess.resolve().large)
        .size(SizeAccess.resolve().selectorSize),
    )
    Text(
      text = stringResource(R.string.wts_offer_details_show_more),
      modifier = Modifier.padding(horizontal = StateAccess.resolve().medium),
      color = MaterialTheme.colors.highlight,
      style = MaterialTheme.typography.subtitle1,
    )
  }
}

/**
 * Composable because it reads MaterialTheme.colors; name "Size" and value "42" produce "Size: 42",
 * with "42" in the highlight color.
 */
@Composable
private fun buildLabel(
  parameterName: String,
  parameterValue: String,
) = buildAnnotatedString {
  append(parameterName)
  append(": ")
  withStyle(style = SpanStyle(color = MaterialTheme.colors.highlight)) {
    append(parameterValue)
  }
}
