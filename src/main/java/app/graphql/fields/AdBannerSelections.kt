/*
 * Selects an ad banner: required title and description, optional button and link built on an
 * AdBannerAction fragment, an optional title icon and three required colors. Each color goes
 * through a Color fragment whose fields come from ColorFields2, imported here as ColorFields.
 * Object properties initialize in declaration order, and fields reads every nested list while it
 * is built, so those lists must stay declared above it.
 */
package app.graphql.fields

import app.graphql.fields.ColorFields2 as ColorFields


import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.AdBannerAction
import app.schema.Color2
import app.schema.Icon
import app.schema.IntType
import app.schema.StringType

object AdBannerSelections {
  /**
   * button and link use the same fragment shape; __typename lets the fragment apply only when the
   * concrete type is AdBannerAction.
   */
  val buttonSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(LinkFields.linkSelections).build()
  )

  val linkSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("AdBannerAction", listOf("AdBannerAction")).selections(LinkFields.linkSelections).build()
  )

  val titleIconSelections = listOf(
      CompiledField.Builder("height", IntType.descriptor.notNull()).build(),
      CompiledField.Builder("width", IntType.descriptor.notNull()).build(),
      CompiledField.Builder("url", StringType.descriptor.notNull()).build()
  )

  /**
   * The three color lists are identical, and each color field has its own list, so one color's
   * selection can change without affecting the others.
   */
  val titleColorSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("Color", listOf("Color")).selections(ColorFields.rgbFields).build()
  )

  val backgroundColorSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("Color", listOf("Color")).selections(ColorFields.rgbFields).build()
  )

  val borderColorSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("Color", listOf("Color")).selections(ColorFields.rgbFields).build()
  )

  val fields = listOf(
      CompiledField.Builder("button", AdBannerAction.type).selections(buttonSelections).build(),
      CompiledField.Builder("description", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("link", AdBannerAction.type).selections(linkSelections).build(),
      CompiledField.Builder("title", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("titleIcon", Icon.descriptor).selections(titleIconSelections).build(),
      CompiledField.Builder("titleColor", Color2.descriptor.notNull()).selections(titleColorSelections).build(),
      CompiledField.Builder("backgroundColor", Color2.descriptor.notNull()).selections(backgroundColorSelections).build(),
      CompiledField.Builder("borderColor", Color2.descriptor.notNull()).selections(borderColorSelections).build()
  )
}
