package app.lanralix

import java.math.BigDecimal
import java.time.OffsetDateTime
import pl.ixdavia.android.lokalnie.selling.data.model.SmartStatus

/**
 * The user's Smart subscription as the selling tab shows it (fields of the SmartStatus query):
 * Smart (a private seller's plan: its selling limit and end date) or Business (a business seller's
 * plan: the savings made), each with its status, the offers sold with it (quantity: the card's
 * count, shown with or without a limit) and the Lanralix option (null when not known).
 */
sealed class Subscription {
    abstract val status: SmartStatus
    abstract val quantity: Int
    abstract val lanralix: Lanralix?

    data class Smart(
        override val status: SmartStatus,
        override val quantity: Int,
        val sellingInfo: SellingInfo,
        val date: OffsetDateTime,
        override val lanralix: Lanralix?,
    ) : Subscription()

    data class Business(
        override val status: SmartStatus,
        override val quantity: Int,
        val savings: BigDecimal,
        override val lanralix: Lanralix?,
    ) : Subscription()

    /** value = transactions used, amount = the limit (null when unlimited). */
    data class SellingInfo(val value: Int, val amount: Int?)

    data class Lanralix(val allowed: Boolean, val enabled: Boolean)

    /** What a logged-out user may see of it: the plan without the Lanralix option. */
    fun toLoggedOut(): Subscription = when (this) {
        is Smart -> copy(lanralix = null)
        is Business -> copy(lanralix = null)
    }
}
