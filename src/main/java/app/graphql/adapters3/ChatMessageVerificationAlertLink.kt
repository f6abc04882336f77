/*
 * Holds the text and url of a verification alert link as fragment data.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class ChatMessageVerificationAlertLink(
    val text: String,
    val url: String,
) : Fragment.Data
