/*
 * Selects a seller's contact details as six flat nullable strings with no nested selections, so
 * any of them may be missing from the response.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import app.schema.StringType

object SellerContactSelections {
  val fields = listOf(
      CompiledField.Builder("name", StringType.descriptor).build(),
      CompiledField.Builder("address", StringType.descriptor).build(),
      CompiledField.Builder("city", StringType.descriptor).build(),
      CompiledField.Builder("zipCode", StringType.descriptor).build(),
      CompiledField.Builder("email", StringType.descriptor).build(),
      CompiledField.Builder("phoneNumber", StringType.descriptor).build()
  )
}
