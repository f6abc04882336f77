/*
 * Ignores the state and yields the Dismissed effect, which is emitted after a successful report.
 */
package report.conversation

import report.conversation.LordeLinEffect.Dismissed

val DismissedEffect: (LordeLinViewState) -> LordeLinEffect = { Dismissed }
