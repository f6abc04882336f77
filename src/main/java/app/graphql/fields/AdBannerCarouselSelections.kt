/*
 * Selects an ad banner carousel: a required title and a required list of items. Each item has
 * required title, imageUrl and url strings and an optional badge, and a present badge must have
 * both its color enum and its title.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.list

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.AdBannerCarouselBadge
import app.schema.AdBannerCarouselItem
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdBannerCarouselBadgeColor

object AdBannerCarouselSelections {
  val badgeSelections = listOf(
      CompiledField.Builder("color", AdBannerCarouselBadgeColor.type.notNull()).build(),
      CompiledField.Builder("title", StringType.descriptor.notNull()).build()
  )

  val itemSelections = listOf(
      CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("imageUrl", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("url", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("badge", AdBannerCarouselBadge.descriptor).selections(badgeSelections).build()
  )

  val fields = listOf(
      CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("items", notNullList(AdBannerCarouselItem.descriptor)).selections(itemSelections).build()
  )
}

// A non-null list of non-null elements of the type.
private fun notNullList(type: CompiledType) = type.notNull().list().notNull()
