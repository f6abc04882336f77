@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.navigation.NavDestination
import app.ui.resolveColor
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import pl.ixdavia.android.lokalnie.main.MainActivity

class MultiTask(
    val kind: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {
    override fun run() {
        val first = payload
        val second = extra
        when (kind) {
            0 -> {
                first as Runnable
                second as CallbackToFutureAdapter.Completer<Any?>
                // Unlike CallbackRunnable, an exception from the runnable goes only to the completer
                // and is not rethrown.
                try {
                    first.run()
                    // Completes the owning future with a null value.
                    second.set(null)
                } catch (exception: Exception) {
                    second.setException(exception)
                }
            }

            1 -> {
                first as MainActivity
                second as NavDestination
                val ownWindow = first.window
                val destinationId = second.id
                val mainNavigationData = first.mainNavigationData
                // The more screen uses the window background, onboarding and stories share one
                // theme attribute, and every other destination uses a different one.
                val colorInt =
                    first.resolveTheme().resolveColor(
                        if (destinationId == mainNavigationData.moreFragmentId) {
                            android.R.attr.windowBackground
                        } else if (destinationId == mainNavigationData.onboardingFragmentId
                            || destinationId == mainNavigationData.storiesFragmentId
                        ) {
                            2130968853
                        } else {
                            2130968859
                        }
                    )
                ownWindow.statusBarColor = colorInt
            }

            else -> {
                second as List<Map<String, Any>>
                // Facebook's Conversions API request callback: a response that is not accepted goes
                // to AppEventsConversionsAPITransformerWebRequests.handleError, which puts the events
                // back in front of its pending list for a retry code, or clears that list once
                // five retries have been made.
                val id = first as Int?
                if (id != 200 && id != 202) {
                    AppEventsConversionsAPITransformerWebRequests.handleError(id, second)
                }
            }
        }
    }
}
