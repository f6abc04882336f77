/*
 * Checks the navigation bar menu item that matches each new destination, and removes itself from
 * the controller once the bar has been garbage collected.
 */
package app.navigation2

import navigation.NavController
import navigation.NavDestination
import navigationbar.NavigationBarView
import navigationui.ColorUtils
import java.lang.ref.WeakReference

class MenuDestinationListener(
    val viewRef: WeakReference<NavigationBarView>,
    val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        val view = viewRef.get()
        // The weak reference lets the bar be collected; a listener left without its view then
        // unregisters itself.
        if (view == null) {
            this.controller.onDestinationChangedListeners.remove(this)
            return
        }
        val menu = view.menu
        val size = menu.size()
        for (index in 0 until size) {
            val item = menu.getItem(index)
            // Matching items are only set to checked; this loop never clears the checked state.
            if (ColorUtils.matchDestination(destination, item.itemId)) {
                item.isChecked = true
            }
        }
    }
}
