package app.graphql.fields

import app.schema.AdBannerCarouselBadge
import app.schema.AdBannerCarouselItem
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.AdBannerCarouselBadgeColor

/**
 * Each carousel item requires title, imageUrl and url. Only its badge may be absent.
 */
object AdBannerCarouselSelections {
  /**
   * When a badge is present, both color and title are required.
   */
  val badgeSelections = listOf(
      CompiledField.Builder("color", notNull(AdBannerCarouselBadgeColor.type)).build(),
      CompiledField.Builder("title", notNull(StringType.descriptor)).build()
  )

  val itemSelections = listOf(
      CompiledField.Builder("title", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("imageUrl", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("url", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("badge", AdBannerCarouselBadge.descriptor).selections(badgeSelections).build()
  )

  val fields = listOf(
      CompiledField.Builder("title", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("items", notNullList(AdBannerCarouselItem.descriptor)).selections(itemSelections).build()
  )
}
