/*
 * Selects a chat verification alert: required text and type enum, and an optional link whose
 * fields come from TextLinkFields.textLinkFields through a fragment.
 */
package app.graphql.fields

import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.notNull
import app.schema.ChatMessageVerificationAlertLink
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatMessageVerificationAlertType

object ChatMessageVerificationAlertSelections {
  /**
   * __typename is read so the fragment's ChatMessageVerificationAlertLink type condition can be
   * checked.
   */
  val linkSelections = listOf(
      CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
      CompiledFragment.Builder("ChatMessageVerificationAlertLink", listOf("ChatMessageVerificationAlertLink")).selections(TextLinkFields.textLinkFields).build()
  )

  /**
   * alertSelections below returns this same list on every read, so any change here applies under
   * both names.
   */
  val fields = listOf(
      CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
      CompiledField.Builder("link", ChatMessageVerificationAlertLink.descriptor).selections(linkSelections).build(),
      CompiledField.Builder("type", ChatMessageVerificationAlertType.type.notNull()).build()
  )

  // The chat message holders spread this fragment as alertSelections.
  val alertSelections get() = fields
}
