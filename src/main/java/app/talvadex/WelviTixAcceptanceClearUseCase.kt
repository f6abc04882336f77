/*
 * Delegates straight to the repository's stop call and passes its result back unchanged.
 */
package app.talvadex

import app.welvitix.WelviTixRepository
import app.core.flow.SuspendUseCase

class WelviTixAcceptanceClearUseCase(
    private val welviTixRepository: WelviTixRepository
) : SuspendUseCase<Unit>() {

    override suspend fun execute(parameters: Unit) = welviTixRepository.stop()

}
