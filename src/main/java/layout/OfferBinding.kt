package layout

/** The listing offer card's binding under the name app.listing.adapter.OfferViewHolder gives it. */
typealias OfferBinding = OfferCardBinding
