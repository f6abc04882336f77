package app.ui.purchase

import pl.ixdavia.android.lokalnie.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import dimens.button
import ui.layout.ColorUtils

/** The link colour of the purchase feed's clickable texts. */
fun Colors.linkColor(): Color = ColorUtils.linkColor(this)

/** The purchase call to action. */
@Composable
fun PurchaseButton(onClick: () -> Unit) {
    button(text = stringResource(R.string.offer_finish_purchase_cta), onClick = onClick)
}

/** The thank-you page while the payment status loads: the progress icon in the middle. */
@Composable
fun PaymentLoadingScreen() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CenteredIcon()
    }
}
