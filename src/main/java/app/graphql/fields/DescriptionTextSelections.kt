/*
 * Selects a styled description text segment: required text and bold flag, an optional link and
 * size enum, and an optional color.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.BooleanScalar
import app.schema.Color2
import app.schema.IntType
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.DescriptionSize

object DescriptionTextSelections {
  /**
   * Color channels are selected inline as required integers, so a present color must carry r, g
   * and b, while the color itself may be null.
   */
  val colorSelections = listOf(
      CompiledField.Builder("r", IntType.descriptor.notNull()).build(),
      CompiledField.Builder("g", IntType.descriptor.notNull()).build(),
      CompiledField.Builder("b", IntType.descriptor.notNull()).build()
  )

  @JvmField val fields = listOf(
      CompiledField.Builder("isBold", BooleanScalar.type.notNull()).build(),
      CompiledField.Builder("link", StringType.descriptor).build(),
      CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("size", DescriptionSize.type).build(),
      CompiledField.Builder("color", Color2.descriptor).selections(colorSelections).build()
  )
}
