package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState

/**
 * Effect set after the offer has been finished successfully.
 */
object SetEffectLambda : (SyvoZaViewState) -> SyvoZaEvent {

	/**
	 * Ignores the state: every successful finish emits the same FinishOffer event.
	 */
	override fun invoke(p1: SyvoZaViewState): SyvoZaEvent = SyvoZaEvent.FinishOffer
}
