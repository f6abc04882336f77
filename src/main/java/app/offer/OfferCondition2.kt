package app.offer

/** The same offer-condition model as [OfferCondition] (built from a category's raw condition and title). */
typealias OfferCondition2 = OfferCondition
