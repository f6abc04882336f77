/*
 * Carries a single chat error message as fragment data.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class ChatError(
    val message: String
) : Fragment.Data
