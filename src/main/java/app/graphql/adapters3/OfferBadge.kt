/*
 * Holds an offer badge: a title, a badge type and an optional colour. The colour's payload is a
 * background colour tagged with its GraphQL typename.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferBadgeType

public data class OfferBadge(
  public val title: String,
  public val badgeType: OfferBadgeType,
  public val color: OfferBadgeColor?,
) : Fragment.Data {
  public data class OfferBadgeColor(
    public val typename: String,
    public val backgroundColor: BackgroundColor,
  ) {
    public override fun toString(): String = "Color(__typename=" +
        "$typename, backgroundColor=" +
        "$backgroundColor" +
        ")"
  }
}
