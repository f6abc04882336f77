/*
 * Maps any view state to the ErrorRetry event, ignoring the state's contents.
 */
package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState

/**
 * Effect passed to launchSetEffect.
 */
object LaunchSetEffectLambda : (SyvoZaViewState) -> SyvoZaEvent  {

	override fun invoke(it: SyvoZaViewState) = SyvoZaEvent.ErrorRetry
}
