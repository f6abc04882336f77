package offers

import pl.ixdavia.android.lokalnie.alloffers.domain.model.BadgeType

/** A badge on one of the seller's offers; color is an opaque ARGB int when the badge has a background. */
data class Badge(
    val title: String,
    val badgeType: BadgeType,
    val color: Int?,
) {
    val text: String get() = title
    val type: BadgeType get() = badgeType
}
