package syvoza

import advertisement.SyvoZaViewState

/**
 * State update that clears the no promotion selected flag.
 */
object UpdatePromotionResetLambda : (SyvoZaViewState) -> SyvoZaViewState {

	/**
	 * Only the flag changes; the other fields are copied unchanged.
	 */
	override fun invoke(it: SyvoZaViewState): SyvoZaViewState = it.copy(isNoPromotionSelected = false)
}
