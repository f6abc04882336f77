package app.graphql.fields

import ui.layout.ConditionalSelections
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.Selection
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.Button2
import app.schema.ChatMessageVerificationAlert
import app.schema.DateTimeType
import app.schema.StringType

object ChatMessageFields {
    /**
     * Requests __typename, plus the ButtonFields selections only for type "Button". Any other
     * concrete type yields only __typename.
     */
    val buttonSelections: List<Selection> =
        listOf(
            CompiledField(
                "__typename",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            ConditionalSelections.create(
                ButtonFields.selections,
                "selections",
                "Button",
                listOf("Button"),
                ButtonFields.selections
            ),
        )

    /**
     * Requests __typename, plus the alert selections only for type ChatMessageVerificationAlert.
     */
    val verificationAlertSelections: List<Selection> =
        listOf(
            CompiledField(
                "__typename",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            ConditionalSelections.create(
                ChatMessageVerificationAlertSelections.alertSelections,
                "selections",
                "ChatMessageVerificationAlert",
                listOf("ChatMessageVerificationAlert"),
                ChatMessageVerificationAlertSelections.alertSelections
            ),
        )

    /**
     * Reads buttonSelections and verificationAlertSelections, so both must stay declared above
     * this property. Of the fields, subtitle, imageUrl, button and verificationAlert may be null.
     * The other fields are always present in a valid response.
     */
    val chatMessageSelections: List<Selection> =
        listOf(
            CompiledField(
                "id",
                GraphqlTypes.nonNull(BinaryId.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "title",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "markdownBody",
                GraphqlTypes.nonNull(StringType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "subtitle",
                StringType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "imageUrl",
                StringType.type,
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "isRead",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "sentAt",
                GraphqlTypes.nonNull(DateTimeType.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "sentByCurrentUser",
                GraphqlTypes.nonNull(BooleanScalar.type),
                null,
                emptyList(),
                emptyList(),
                emptyList()
            ),
            CompiledField(
                "button",
                Button2.type,
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.ChatMessageFields.buttonSelections
            ),
            CompiledField(
                "verificationAlert",
                ChatMessageVerificationAlert.type,
                null,
                emptyList(),
                emptyList(),
                app.graphql.fields.ChatMessageFields.verificationAlertSelections
            )
        )
}
