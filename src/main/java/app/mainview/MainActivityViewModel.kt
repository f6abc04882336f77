package app.mainview

import android.content.SharedPreferences
import brironor.ReduxViewModel
import navigation2.NavigationAction
import navigation2.NavigationState

/**
 * The main screen's view model: tab selection, the unread badge, keyboard visibility, and the
 * first-run service guide (onboarding) before any GDPR dialog.
 */
class MainActivityViewModel(
    val stateReducer: StateReducer,
    private val preferences: SharedPreferences,
) : ReduxViewModel<NavigationState, NavigationAction>(NavigationState()) {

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

    interface Factory {
        fun create(): MainActivityViewModel
    }

    companion object {
        const val KEY_SERVICE_GUIDE_SHOWN = "service_guide_shown"
    }
}
