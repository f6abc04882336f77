/*
 * Badge kinds for offers, each carrying a raw string equal to its name.
 */
package pl.ixdavia.android.lokalnie.alloffers.domain.model

enum class BadgeType(val rawValue: String) {
    ACTIVE_SELLER("ACTIVE_SELLER"),
    FREE_DELIVERY("FREE_DELIVERY"),
    LOCAL_SUPPORTER("LOCAL_SUPPORTER"),
    NEW("NEW"),
    SUPPORTS_GOAL("SUPPORTS_GOAL"),
}
