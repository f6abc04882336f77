/*
 * Defines the fields of an offer badge: a required title and badge type, and an optional color.
 * The color's fields come from ColorFields2 through a fragment on the type Color, guarded by
 * __typename.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import app.schema.Color2
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferBadgeType

object OfferBadgeFields {
    val colorBadgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("Color", listOf("Color")).selections(ColorFields2.selections).build(),
        )

    @JvmField val offerBadgeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("badgeType", OfferBadgeType.type.notNull()).build(),
            CompiledField.Builder("color", Color2.descriptor).selections(app.graphql.fields.OfferBadgeFields.colorBadgeSelections).build()
        )
}
