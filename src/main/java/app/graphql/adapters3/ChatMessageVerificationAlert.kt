/*
 * Holds a chat message's verification alert as fragment data: text, type and an optional Link,
 * which pairs the object's __typename with link fields read from the same JSON object.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.ChatMessageVerificationAlertType

data class ChatMessageVerificationAlert(
    val text: String,
    val link: Link?,
    val type: ChatMessageVerificationAlertType,
) : Fragment.Data {
    data class Link(
        val __typename: String,
        val chatMessageVerificationAlertLink: ChatMessageVerificationAlertLink
    )
}
