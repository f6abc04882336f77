package app.graphql.fields

import app.schema.FloatType
import app.schema.StringType

object GeoLocationSelections {
  /**
   * city is required, while lat and lon are nullable, so a location may lack coordinates.
   */
  val fields = listOf(
      CompiledField.Builder("city", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("lat", FloatType.descriptor).build(),
      CompiledField.Builder("lon", FloatType.descriptor).build()
  )
}
