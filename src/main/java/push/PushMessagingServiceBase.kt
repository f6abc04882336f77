package push

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.internal.GeneratedComponentManager
import pl.ixdavia.android.lokalnie.core.push.data.PushMessagingService

/**
 * Hilt-style base of PushMessagingService: on create, the application's component injects the
 * service once, the same way AppUpdateReceiverBase injects its receiver.
 */
abstract class PushMessagingServiceBase : FirebaseMessagingService() {
    private var injected = false

    override fun onCreate() {
        if (!injected) {
            injected = true
            ((application as GeneratedComponentManager<*>).generatedComponent() as PushMessagingServiceInjector)
                .inject(this as PushMessagingService)
        }
        super.onCreate()
    }
}
