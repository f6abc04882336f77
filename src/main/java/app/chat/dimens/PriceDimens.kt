package app.chat.dimens

import androidx.compose.ui.unit.dp

/** The delivery price box of a buy-now answer (BuyNowScreenKt.DeliveryOptionItemRow) and the field inside it. */
val PriceBoxWidth = 128.dp

val PriceFieldWidth = 104.dp
