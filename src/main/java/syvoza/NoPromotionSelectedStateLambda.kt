package syvoza

import advertisement.SyvoZaViewState

/**
 * State update that sets the no promotion selected flag.
 */
object NoPromotionSelectedStateLambda : (SyvoZaViewState) -> SyvoZaViewState {

	/**
	 * Only the flag changes; every other field is copied unchanged.
	 */
	override fun invoke(it: SyvoZaViewState) = it.copy(isNoPromotionSelected = true)
}
