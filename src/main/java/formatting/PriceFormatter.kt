package formatting

/** Prices as the screens show them: app.ui.text.PriceFormatter. */
typealias PriceFormatter = app.ui.text.PriceFormatter
