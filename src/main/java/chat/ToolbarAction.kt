/*
 * One-off toolbar effects: do nothing, open a URL, or close the conversation.
 */
package chat

import app.core.flow.AccountChooserMarker

sealed class ToolbarAction : AccountChooserMarker {

    object Noop : ToolbarAction()
    data class NavigateByUrl(val url: String) : ToolbarAction()
    object Close : ToolbarAction()
}
