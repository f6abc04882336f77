/*
 * Suspending use case that passes its tracker to whichever DeepLinkAction it is given, so each
 * action records itself.
 */
package deeplink

import app.callback.StringPairCallback
import app.core.flow.SuspendUseCase

class DeepLinkActionHandler(
    private val deepLinkTracker: StringPairCallback,
) : SuspendUseCase<DeepLinkAction>() {

    override suspend fun execute(params: DeepLinkAction) = params.track(deepLinkTracker)
}
