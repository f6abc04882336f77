package app.rating

import androidx.fragment.app.FragmentActivity

/**
 * Shows the in-app rating flow; onSuccess runs once the flow has completed.
 */
interface RatingLauncher {
    fun launch(activity: FragmentActivity, onSuccess: () -> Unit)
}
