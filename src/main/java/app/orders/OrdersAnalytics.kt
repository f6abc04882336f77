package app.orders

/** The orders screen's tracker: the selling tracker, whose onDismiss reports the orders screen (selling_orders_enter). */
typealias OrdersAnalytics = app.usecase.SellingTracker
