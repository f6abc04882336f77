package pl.ixdavia.android.lokalnie.more.presentation

import androidx.recyclerview.widget.RecyclerView
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.main.JobSteps
import pl.ixdavia.android.lokalnie.main.MainActivity
import stub.device.Screen

/** The More tab's rows, as a user reaches them: open the tab, scroll its list until the row shows, tap it. */
object MoreRows {

    fun tap(activity: MainActivity, screen: Screen, text: String) {
        activity.binding.bottomNavigation.selectedItemId = R.id.moreFragment
        var step = 0
        JobSteps.idleUntil(screen) {
            val list = activity.findViewById<RecyclerView>(R.id.moreTabItems)
            val count = list?.adapter?.itemCount ?: 0
            if (count > 0) list!!.scrollToPosition(step++ % count)
            screen.texts().any { it == text }
        }
        screen.tap(text)
    }
}
