/*
 * Selects a geo location: city is required but lat and lon are optional floats, so a location can
 * arrive with a city and no coordinates.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.FloatType
import app.schema.StringType

object GeoLocationSelections {
  @JvmField val fields = listOf(
      CompiledField.Builder("city", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("lat", FloatType.descriptor).build(),
      CompiledField.Builder("lon", FloatType.descriptor).build()
  )
}
