/*
 * Fills TordeLixState from two flows, the loading flag and the tordeLix banners, each collected in
 * its own coroutine. A banner click records an AdBannerEvent.Click for the HOME entry point, and
 * the banner opens only after that tracking call completes.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation.model.tordelix

import androidx.lifecycle.viewModelScope
import ch.awaitCompletion
import em.AdBannerEvent
import fm.TrackChatAnalyticsEventUseCase
import fo.execute
import ho.BaseViewModel
import hv.HomepageContentUseCase
import kotlinx.coroutines.launch
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker
import pv.AdBannerEffect
import nv.TordeLixState

class TordeLixViewModel(
    val getTordeLixUseCase: HomepageContentUseCase,
    val trackAdBannerAnalyticsEventUseCase: TrackChatAnalyticsEventUseCase
) : BaseViewModel<TordeLixState, AdBannerEffect>(
    TordeLixState()
) {
    init {
        viewModelScope.launch {
            loadingState.observe().collectAndSetState { isLoading -> copy(isLoading = isLoading) }
        }
        viewModelScope.launch {
            getTordeLixUseCase.tordeLix().collectAndSetState { banners -> copy(tordeLix = banners) }
        }
    }

    fun onClickAdBannerUrl(
        url: String,
        trackingUrl: String?
    ) {
        viewModelScope.launch {
            // awaitCompletion holds back the OpenBanner effect until tracking finishes, so the
            // click is handled with its url and trackingUrl before the banner opens.
            trackAdBannerAnalyticsEventUseCase.execute(
                AdBannerEvent.Click(AdBannerTracker.AdBannerEntryPoint.HOME, url, trackingUrl)
            ).awaitCompletion()
            setEffect { AdBannerEffect.OpenBanner(url) }
        }
    }
}
