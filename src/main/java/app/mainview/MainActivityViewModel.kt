package app.mainview

import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.core.flow.executeAsEitherWithParams
import app.gdpr.ShouldShowGdprDialogUseCase
import app.main.usecase.DeeplinkWhitelistUseCase
import app.main.usecase.GetStoriesUseCase
import app.main.usecase.IsForceUpdateRequiredUseCase
import app.navigation.IntentNavigator
import app.permission.PermissionPreferences
import app.session.SessionRepository
import app.unreadcount.ObserveUnreadThreadsCountUseCase
import brironor.ReduxViewModel
import chat.notification.NotificationPermissionCheck
import deeplink.DeepLinkActionHandler
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation2.NavigationAction
import navigation2.NavigationState
import offerdetails.TrackingAction4

/**
 * The main screen's view model: tab selection, the unread badge, keyboard visibility, the
 * first-run service guide (onboarding) before any GDPR dialog, the notification-permission request,
 * the deep links' tracking and allow-list, whether the backend still supports this app version (forceUpdateUseCase)
 * and its unread app-update stories.
 */
class MainActivityViewModel(
    val stateReducer: StateReducer,
    private val preferences: SharedPreferences,
    private val unreadThreadsCount: ObserveUnreadThreadsCountUseCase,
    val consentRepository: DeepLinkActionHandler,
    val forceUpdateUseCase: IsForceUpdateRequiredUseCase,
    val bannerRepository: TrackingAction4,
    private val notificationPermissionCheck: NotificationPermissionCheck,
    private val permissionPreferences: PermissionPreferences,
    val gdprSettingsUseCase: ShouldShowGdprDialogUseCase,
    sessionRepository: SessionRepository,
    private val getStoriesUseCase: GetStoriesUseCase,
    private val deeplinkWhitelistUseCase: DeeplinkWhitelistUseCase,
    private val navigator: IntentNavigator,
) : ReduxViewModel<NavigationState, NavigationAction>(NavigationState()) {

    /** The GDPR check is due on the next tab (OfferProductSelection): after a start or a login of a logged-in user. */
    var gdprCheckPending = false

    init {
        // The messages tab's badge follows the unread conversations count (0 when it can't be read).
        viewModelScope.launch {
            unreadThreadsCount.observe().collect { setState(BadgeCountReducer(it)) }
        }
        viewModelScope.launch {
            sessionRepository.sessionActive.map { it.authorized }.distinctUntilChanged().collect { gdprCheckPending = it }
        }
        // The backend's unread app-update stories open the stories screen at start.
        viewModelScope.launch {
            if (getStoriesUseCase.executeAsEitherWithParams(GetStoriesUseCase.Parameters()).valueOrNull() == true) {
                setEffect { NavigationAction.ShowAppUpdateStories() }
            }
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
     * The notification-permission request is shown once, and only while notifications are off
     * (NotificationPermissionShownAction marks it shown).
     */
    suspend fun shouldShowNotificationPermissionRequest(): Boolean =
        !permissionPreferences.wasPermissionRequestShown() && !notificationPermissionCheck.execute(Unit)

    /**
     * Reports a deep link the app was opened with (trackDeeplinkCoroutine); a missing referrer is
     * reported empty.
     */
    fun onDeeplinkOpened(deeplink: Uri, referrer: Uri?) {
        viewModelScope.launch { trackDeeplinkCoroutine(deeplink, referrer ?: Uri.EMPTY) }
    }

    /**
     * A link the app is opened with is handled inside when it is the app's own (IntentNavigator.canHandle) or its host is
     * on the allow-list (DeeplinkWhitelistUseCase); another goes to another app.
     */
    suspend fun isHandledInside(link: Uri): Boolean =
        navigator.canHandle(link) || deeplinkWhitelistUseCase.execute(link.toString())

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
