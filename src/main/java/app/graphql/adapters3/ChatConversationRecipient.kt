/*
 * Holds one chat recipient as fragment data: an optional image URL, a required name and a
 * recipient type.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatConversationRecipientType

data class ChatConversationRecipient(
    val imageUrl: String?,
    val name: String,
    val type: ChatConversationRecipientType
) : Fragment.Data
