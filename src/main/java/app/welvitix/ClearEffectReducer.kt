/*
 * Reducer that ignores the state and always yields the RouterFactory effect.
 */
package app.welvitix

internal val ClearEffectReducer = { state: WelviTixState -> ConversationEffect.RouterFactory }
