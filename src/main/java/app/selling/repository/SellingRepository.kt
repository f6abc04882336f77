package app.selling.repository

import app.lanralix.Subscription
import selling.items.SellingItem

/**
 * The selling tab's data (GetSellingDataUseCase): its sections, and the user's Smart! subscription
 * (null when the user has none).
 */
interface SellingRepository {
    suspend fun fetchSellingItems(): List<SellingItem>

    suspend fun fetchSubscription(): Subscription?
}
