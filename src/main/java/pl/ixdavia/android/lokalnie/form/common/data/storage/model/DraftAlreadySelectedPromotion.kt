/*
 * Pairs an optional DraftOfferType with an optional DraftPromotion, both defaulting to null.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftAlreadySelectedPromotion(
  val offerType: DraftOfferType? = null,
  val promotion: DraftPromotion? = null
)
