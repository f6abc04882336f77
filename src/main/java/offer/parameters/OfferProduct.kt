/*
 * A Parcelable offer product with an optional photo URL and its parameter list.
 */
package offer.parameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import app.listing.model.OfferParameter

@Parcelize
data class OfferProduct(val id: String, val title: String, val photoUrl: String?, val parameters: List<OfferParameter>) : Parcelable
