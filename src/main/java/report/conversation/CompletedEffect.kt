/*
 * Ignores the state and always yields the Completed effect.
 */
package report.conversation

import report.conversation.LordeLinEffect.Completed

val CompletedEffect: (LordeLinViewState) -> LordeLinEffect = { Completed }
