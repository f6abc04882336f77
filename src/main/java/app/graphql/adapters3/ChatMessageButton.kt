/*
 * Holds a chat message button: a url, a ButtonType and a label, each non-null.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment
import pl.ixdavia.android.lokalnie.data.networking.model.type.ButtonType

data class ChatMessageButton(
  val url: String,
  val type: ButtonType,
  val label: String
) : Fragment.Data
