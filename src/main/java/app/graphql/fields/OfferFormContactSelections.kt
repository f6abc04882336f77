/*
 * Selects the email and phone contact settings of an offer form; both are required and have the
 * same shape.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.OfferFormContact
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormContactDisplay

object OfferFormContactSelections {
  /**
   * display is required but value may be null, so a contact can state how it is shown without
   * holding a value; phoneNumberSelections repeats this shape as a separate list.
   */
  val emailSelections = listOf(
      CompiledField.Builder("display", OfferFormContactDisplay.type.notNull()).build(),
      CompiledField.Builder("value", StringType.descriptor).build()
  )

  val phoneNumberSelections = listOf(
      CompiledField.Builder("display", OfferFormContactDisplay.type.notNull()).build(),
      CompiledField.Builder("value", StringType.descriptor).build()
  )

  val fields = listOf(
      CompiledField.Builder("email", OfferFormContact.type.notNull()).selections(emailSelections).build(),
      CompiledField.Builder("phoneNumber", OfferFormContact.type.notNull()).selections(phoneNumberSelections).build()
  )
}
