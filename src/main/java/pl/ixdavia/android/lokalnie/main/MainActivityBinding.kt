/*
 * Inflates the main activity's layout once and keeps its root, fragment container and bottom
 * navigation bar as fields, so callers reach these views without looking them up by id again.
 */
package pl.ixdavia.android.lokalnie.main

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import pl.ixdavia.android.lokalnie.R

/**
 * View binding of R.layout.main_activity.
 */
class MainActivityBinding(
    val root: View,
    val container: FragmentContainerView,
    val bottomNavigation: BottomNavigationView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): MainActivityBinding {
            // The root is inflated with no parent and is not attached, so the caller must set it
            // as the content view.
            val root = inflater.inflate(R.layout.main_activity, null, false)
            // requireViewById throws if either id is missing from the layout, so a layout without
            // those ids fails here.
            return MainActivityBinding(
                root,
                root.requireViewById<FragmentContainerView>(R.id.container),
                root.requireViewById<BottomNavigationView>(R.id.bottom_navigation),
            )
        }
    }
}
