package push

import pl.ixdavia.android.lokalnie.core.push.data.PushMessagingService

/**
 * PushMessagingServiceBase calls this once, when the service is created.
 */
interface PushMessagingServiceInjector {
    fun inject(service: PushMessagingService)
}
