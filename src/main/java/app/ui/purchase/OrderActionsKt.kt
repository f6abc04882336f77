/*
 * Composable pieces for a purchase screen: a call-to-action button that starts finishing a
 * payment, with an optional caption under it, and a text button that opens order details. Neither
 * holds state; clicks go straight to the lambdas the caller passes in.
 */
package app.ui.purchase

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dimens.button
import dimens.textButton
import layout.LocalLayoutContract
import pl.ixdavia.android.lokalnie.R

@Composable
fun finishPaymentSection(openFinishPaymentAction: () -> Unit, enabled: Boolean = false, description: String? = null) {
    val ctaTitle = stringResource(R.string.offer_finish_purchase_cta)
    val gap = LocalLayoutContract.resolve().sectionSpacing

    // The button stays disabled unless the caller passes enabled = true, because that flag
    // defaults to false.
    button(
        state = enabled,
        title = ctaTitle,
        modifier = Modifier.padding(top = gap),
        onClick = openFinishPaymentAction
    )

    // The caption is dropped for both null and empty text, so no blank padded line is left.
    if (!description.isNullOrEmpty()) {
        Text(
            text = description,
            style = MaterialTheme.typography.caption,
            modifier = Modifier.padding(bottom = LocalLayoutContract.resolve().textSpacing)
        )
    }
}

@Composable
fun orderDetailsButton(openOrderDetailsAction: () -> Unit) {
    textButton(
        titleRes = stringResource(R.string.purchase_order_status_details_cta),
        onClick = openOrderDetailsAction
    )
}
