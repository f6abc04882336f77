/*
 * Ignores the state and yields Dismissed, the same object DismissedEffect yields.
 */
package report.conversation

import report.conversation.LordeLinEffect.Dismissed

val DismissEffect: (LordeLinViewState) -> LordeLinEffect = { Dismissed }
