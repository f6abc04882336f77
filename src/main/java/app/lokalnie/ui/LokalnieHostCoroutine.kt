package app.lokalnie.ui

import pl.ixdavia.android.lokalnie.showoffer.presentation.HybridShowOfferFragment

/**
 * Exposes the fragment's environment lookup as a single suspend call.
 */
class LokalnieHostCoroutine(
  private val fragment: HybridShowOfferFragment,
) {
  /** Resolves the host of the current API environment. */
  suspend fun run(): String = fragment.getEnvironmentTypeUseCase.execute(Unit).webUrl
}
