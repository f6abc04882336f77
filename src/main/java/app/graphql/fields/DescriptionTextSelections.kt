package app.graphql.fields

import app.schema.BooleanScalar
import app.schema.Color2
import app.schema.IntType
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.DescriptionSize

object DescriptionTextSelections {
  /**
   * Unlike the banner colors, r, g and b are selected directly, with no __typename or type
   * condition.
   */
  val colorSelections = listOf(
      CompiledField.Builder("r", notNull(IntType.descriptor)).build(),
      CompiledField.Builder("g", notNull(IntType.descriptor)).build(),
      CompiledField.Builder("b", notNull(IntType.descriptor)).build()
  )

  /**
   * isBold and text are required. link, size and color are optional.
   */
  val fields = listOf(
      CompiledField.Builder("isBold", notNull(BooleanScalar.type)).build(),
      CompiledField.Builder("link", StringType.descriptor).build(),
      CompiledField.Builder("text", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("size", DescriptionSize.type).build(),
      CompiledField.Builder("color", Color2.descriptor).selections(colorSelections).build()
  )
}
