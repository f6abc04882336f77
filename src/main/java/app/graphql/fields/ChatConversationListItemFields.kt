/*
 * Describes, as compiled selections, the fields the chat conversations query reads for each
 * conversation list item. These are scalars on the item itself plus recipient, message and subject
 * sub-objects, with the recipient's details placed under a fragment on ChatConversationRecipient.
 * Each entry pairs a field name with a type, wrapped by notNull() where the field may not be null.
 */
package app.graphql.fields

import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.DateTimeType
import app.schema.IntType
import app.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

/**
 * Selections of ChatConversationsQuery, as its document selects them.
 */
object ChatConversationListItemFields {
    /**
     * Nullability follows the notNull() calls: imageUrl, thumbnail, description, prefix,
     * priceCents and caption may be null, and every other field is required. Inside recipient,
     * __typename is always selected and decides the fragment. For example, a recipient whose
     * __typename is ChatConversationRecipient yields imageUrl, name and type, while any other
     * typename yields only __typename.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", BinaryId.descriptor.notNull()).build(),
        CompiledField.Builder("pinned", BooleanScalar.type.notNull()).build(),
        CompiledField.Builder("recipient", ObjectType.Builder("Recipient").build().notNull()).selections(listOf(
            CompiledField.Builder("__typename", StringType.descriptor.notNull()).build(),
            CompiledFragment.Builder("ChatConversationRecipient", listOf("ChatConversationRecipient")).selections(listOf(
                CompiledField.Builder("imageUrl", StringType.descriptor).build(),
                CompiledField.Builder("name", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("type", StringType.descriptor.notNull()).build()
            )).build()
        )).build(),
        CompiledField.Builder("message", ObjectType.Builder("Message").build().notNull()).selections(listOf(
            CompiledField.Builder("createdAt", DateTimeType.type.notNull()).build(),
            CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
            CompiledField.Builder("truncate", BooleanScalar.type.notNull()).build()
        )).build(),
        CompiledField.Builder("subject", ObjectType.Builder("Subject").build().notNull()).selections(listOf(
            CompiledField.Builder("thumbnail", StringType.descriptor).build(),
            CompiledField.Builder("description", ObjectType.Builder("Description").build()).selections(listOf(
                CompiledField.Builder("text", StringType.descriptor.notNull()).build(),
                CompiledField.Builder("prefix", StringType.descriptor).build()
            )).build(),
            CompiledField.Builder("priceCents", IntType.descriptor).build()
        )).build(),
        CompiledField.Builder("caption", StringType.descriptor).build(),
        CompiledField.Builder("read", BooleanScalar.type.notNull()).build()
    )
}
