package selling.items

/**
 * One section of the selling tab (statistics, info, offers, orders, banner, EU restriction).
 */
sealed interface SellingItem
