package app.offers

/** The name the homepage categories and navigation.CategoryAction give app.offers.Category. */
typealias Category2 = Category
