package app.graphql.fields

import app.schema.AdBannerAction
import app.schema.Color2
import app.schema.Icon
import app.schema.IntType
import app.schema.StringType

/**
 * Field selections for an ad banner. Each child list is attached to the field with the same prefix
 * in fields.
 */
object AdBannerSelections {
  /**
   * Applies the same LinkFields body on AdBannerAction as linkSelections, but through conditional
   * rather than an InlineFragment.
   */
  val buttonSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          LinkFields.linkSelections,
          "AdBannerAction",
          listOf("AdBannerAction"),
          LinkFields.linkSelections
      )
  )

  val linkSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      InlineFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(LinkFields.linkSelections).build()
  )

  /**
   * Used only when titleIcon is present. The field itself is nullable, but its height, width and
   * url are not.
   */
  val titleIconSelections = listOf(
      CompiledField.Builder("height", notNull(IntType.descriptor)).build(),
      CompiledField.Builder("width", notNull(IntType.descriptor)).build(),
      CompiledField.Builder("url", notNull(StringType.descriptor)).build()
  )

  val titleColorSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          ColorFields.rgbFields,
          "Color",
          listOf("Color"),
          ColorFields.rgbFields
      )
  )

  /**
   * Identical to borderColorSelections. Kept separate so each color field's selection can change
   * on its own.
   */
  val backgroundColorSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      InlineFragment.Builder("Color", listOf("Color")).selections(ColorFields.rgbFields).build()
  )

  val borderColorSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      InlineFragment.Builder("Color", listOf("Color")).selections(ColorFields.rgbFields).build()
  )

  /**
   * button and link use the nullable AdBannerAction type, so a banner may come without either one.
   */
  val fields = listOf(
      CompiledField.Builder("button", AdBannerAction.type).selections(buttonSelections).build(),
      CompiledField.Builder("description", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("link", AdBannerAction.type).selections(linkSelections).build(),
      CompiledField.Builder("title", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("titleIcon", Icon.descriptor).selections(titleIconSelections).build(),
      CompiledField.Builder("titleColor", notNull(Color2.descriptor)).selections(titleColorSelections).build(),
      CompiledField.Builder("backgroundColor", notNull(Color2.descriptor)).selections(backgroundColorSelections).build(),
      CompiledField.Builder("borderColor", notNull(Color2.descriptor)).selections(borderColorSelections).build()
  )
}
