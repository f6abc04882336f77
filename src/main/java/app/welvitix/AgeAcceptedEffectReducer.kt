/*
 * Builds a reducer that ignores the state and yields ConversationEffectNone with the given flag.
 */
package app.welvitix

internal fun AgeAcceptedEffectReducer(accepted: Boolean): (WelviTixState) -> ConversationEffect { return { state: WelviTixState -> ConversationEffect.ConversationEffectNone(accepted) } }
