/*
 * Turns each NavigationAction into one effect: a step up the back stack, recreating the activity,
 * navigating by destination id or deep-link URI, or starting an outside ACTION_VIEW activity. The
 * dialog and stories destination ids come from the activity's mainNavigationData, and their
 * arguments travel in bundles under the companion's keys.
 */
package pl.ixdavia.android.lokalnie.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import navigation2.NavigationAction
import timber.log.Timber

/**
 * Carries out the main screen's navigation effects on its NavController.
 */
class MainRouter {

    fun route(activity: MainActivity, navController: NavController, action: NavigationAction) {
        when (action) {
            // Back, Close and Dismiss behave alike: one step up the navigation graph.
            NavigationAction.Back, NavigationAction.Close, NavigationAction.Dismiss -> navController.navigateUp()
            // Refresh rebuilds the whole activity, not a single destination.
            NavigationAction.Refresh -> activity.recreate()
            is NavigationAction.OpenGDPRWebViewDialog ->
                navController.navigate(activity.mainNavigationData.gdprFragmentId, bundleOf(ARG_URL to action.url))
            is NavigationAction.OpenWebView ->
                navController.navigate(Uri.parse(action.url))
            is NavigationAction.OpenActionViewIntent ->
                try {
                    // The string is handed to the system as a URI; when no installed app handles
                    // it, the exception is only logged and the user stays where they are.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.intentData)))
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e, "No activity for %s", action.intentData)
                }
            is NavigationAction.ShowAppUpdateStories ->
                navController.navigate(
                    activity.mainNavigationData.storiesFragmentId,
                    bundleOf(ARG_STORY_TAG to action.storyTag, ARG_UNREAD_ONLY to action.unreadOnly)
                )
        }
    }

    /**
     * The receiving destinations must read their arguments back under these exact strings.
     */
    companion object {
        const val ARG_URL = "gdpr_url"
        const val ARG_STORY_TAG = "stories_tag"
        const val ARG_UNREAD_ONLY = "unread_only"
    }
}
