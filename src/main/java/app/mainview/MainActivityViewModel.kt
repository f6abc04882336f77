package app.mainview

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.unreadcount.ObserveUnreadThreadsCountUseCase
import brironor.ReduxViewModel
import deeplink.DeepLinkActionHandler
import kotlinx.coroutines.launch
import navigation2.NavigationAction
import navigation2.NavigationState

/**
 * The main screen's view model: tab selection, the unread badge, keyboard visibility, the
 * first-run service guide (onboarding) before any GDPR dialog, and the deep links' tracking.
 */
class MainActivityViewModel(
    val stateReducer: StateReducer,
    private val preferences: SharedPreferences,
    private val unreadThreadsCount: ObserveUnreadThreadsCountUseCase,
    val consentRepository: DeepLinkActionHandler,
) : ReduxViewModel<NavigationState, NavigationAction>(NavigationState()) {

    init {
        // The messages tab's badge follows the unread conversations count (0 when it can't be read).
        viewModelScope.launch {
            unreadThreadsCount.observe().collect { setState(BadgeCountReducer(it)) }
        }
    }

    /**
     * The destination ids of the bottom tabs.
     */
    class StateReducer(val tabIds: Set<Int>)

    /**
     * True until the service guide has been seen once.
     */
    fun shouldShowBanner(): Boolean = !preferences.getBoolean(KEY_SERVICE_GUIDE_SHOWN, false)

    fun onServiceGuideShown() {
        preferences.edit().putBoolean(KEY_SERVICE_GUIDE_SHOWN, true).apply()
    }

    /**
     * Reports a deep link the app was opened with (trackDeeplinkCoroutine); a missing referrer is
     * reported empty.
     */
    fun onDeeplinkOpened(deeplink: Uri, referrer: Uri?) {
        viewModelScope.launch { trackDeeplinkCoroutine(deeplink, referrer ?: Uri.EMPTY) }
    }

    interface Factory {
        fun create(): MainActivityViewModel
    }

    /**
     * The first-run flag of the service guide: the key OnboardingCheck reads and the onboarding
     * screen's MarkOnboardingShown writes (in OnboardingPreferences).
     */
    companion object {
        const val KEY_SERVICE_GUIDE_SHOWN = "key_was_onboarding_been_shown"
    }
}
