/*
 * Runs an open-deep-link action for the link and its referrer through consentRepository,
 * collecting the flow only to drive it to completion.
 */
package app.mainview

import android.net.Uri
import app.core.flow.invokeAsFlow
import deeplink.DeepLinkAction
import kotlinx.coroutines.flow.collect

suspend fun MainActivityViewModel.trackDeeplinkCoroutine(
    deeplink: Uri,
    referrer: Uri,
) {
    consentRepository
        .invokeAsFlow(DeepLinkAction.OpenDeepLink(deeplink, referrer))
        .collect()
}
