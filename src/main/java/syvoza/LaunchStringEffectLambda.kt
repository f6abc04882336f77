package syvoza

import advertisement.SyvoZaEvent
import advertisement.SyvoZaViewState

/**
 * Effect carrying a string, passed to launchSetEffect.
 */
class LaunchStringEffectLambda(private val message: String) :
	(SyvoZaViewState) -> SyvoZaEvent {

	/**
	 * The message is passed on as the URL to open; the state is ignored.
	 */
	override fun invoke(state: SyvoZaViewState) =
		SyvoZaEvent.OpenUrl(message)
}
