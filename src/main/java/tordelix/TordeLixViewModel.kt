/*
 * Holds the home tab's ad banner state. On creation it starts mirroring progressCounter into the
 * progress flag and starts a banner load. A banner click is tracked first, and the open-URL effect
 * is sent afterwards.
 */
package tordelix

import androidx.lifecycle.viewModelScope
import tordelix.AdBannerTrackingUseCase
import app.homepage.domain.HomepageHeaderLoader
import app.lazy.share as withProgressCounter
import app.core.flow.asFlow
import home.banner.AdBannerAction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import navigation.UrlAction
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker
import brironor.ReduxViewModel

class TordeLixViewModel(private val tordeLixUseCase: HomepageHeaderLoader, private val adBannerTracker: AdBannerTrackingUseCase) :
  ReduxViewModel<TordeLixViewState, UrlAction>(TordeLixViewState()) {

  init {
    viewModelScope.launch {
      // This collection runs for the view model's whole lifetime, so every later load's counter
      // changes reach the progress flag.
      collectState(progressCounter.flow(), TordeLixLoadingReducer)
    }
    loadTordeLix()
  }

  /**
   * Loads the ad banners again (pull to refresh on the home tab).
   */
  fun loadTordeLix() {
    // Each call launches its own collection. Repeated calls can overlap, and each result
    // overwrites the state when it arrives.
    viewModelScope.launch {
      // withProgressCounter ties this load to progressCounter, whose flow feeds
      // TordeLixLoadingReducer in init.
      tordeLixUseCase.asFlow(Unit)
        .withProgressCounter(progressCounter)
        .collect(TordeLixCollector(this@TordeLixViewModel))
    }
  }

  fun onClickAdBannerUrl(url: String, title: String?) {
    viewModelScope.launch {
      // first() suspends until tracking emits once, so the URL effect follows tracking. If
      // tracking throws, setEffect is never reached.
      adBannerTracker.invoke(AdBannerAction.ClickAdBanner(AdBannerTracker.AdBannerEntryPoint.HOME, url, title)).first()
      setEffect(ClickUrlEffectReducer(url))
    }
  }

}
