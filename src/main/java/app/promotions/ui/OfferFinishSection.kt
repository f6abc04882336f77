/*
 * Composes the offer-ending section: a padded divider, a text and a text button that calls
 * onFinishOffer when pressed. Both strings come from resource ids, and spacing comes from the
 * resolved Metrics values.
 */
package app.promotions.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.result.stringResource
import app.dialog.Divider as DialogDivider
import dimens.textButton
import theme.Metrics
import androidx.compose.foundation.layout.padding

@Composable
fun renderFinishOffer(onFinishOffer: () -> Unit) {
    val dimens = Metrics.Companion.resolve()
    // Divider and text use contentPadding, while the button uses buttonPadding.
    DialogDivider(modifier = Modifier.padding(horizontal = dimens.contentPadding, vertical = dimens.contentPadding))
    Text(
        text = stringResource(2131951676),
        modifier = Modifier
            .padding(start = dimens.contentPadding, end = dimens.contentPadding)
    )
    textButton(
        text = stringResource(2131951675),
        modifier= Modifier
            .padding(horizontal = dimens.buttonPadding),
        action = onFinishOffer,
    )
}
