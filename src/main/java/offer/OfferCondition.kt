package offer

/** One offer-condition model (id, title) for categories, filters and listing; the class is app.offer.OfferCondition. */
typealias OfferCondition = app.offer.OfferCondition
