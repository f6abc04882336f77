package app.graphql.fields

import app.schema.ChatMessageVerificationAlertLink
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatMessageVerificationAlertType

object ChatMessageVerificationAlertSelections {
  /**
   * The link reuses TextLinkFields under a condition on ChatMessageVerificationAlertLink.
   */
  val linkSelections = listOf(
      CompiledField.Builder("__typename", notNull(StringType.descriptor)).build(),
      conditional(
          TextLinkFields.textLinkFields,
          "ChatMessageVerificationAlertLink",
          listOf("ChatMessageVerificationAlertLink"),
          TextLinkFields.textLinkFields
      )
  )

  /**
   * text and type are required. link is nullable, so an alert may carry no link.
   */
  val fields = listOf(
      CompiledField.Builder("text", notNull(StringType.descriptor)).build(),
      CompiledField.Builder("link", ChatMessageVerificationAlertLink.descriptor).selections(linkSelections).build(),
      CompiledField.Builder("type", notNull(ChatMessageVerificationAlertType.type)).build()
  )
}
