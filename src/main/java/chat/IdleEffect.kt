/*
 * Effect producer that ignores the toolbar state and always yields the no-op action.
 */
package chat

val IdleEffect: ChatConversationToolbarViewState.() -> ToolbarAction = { ToolbarAction.Noop }
