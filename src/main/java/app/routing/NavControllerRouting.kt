package app.routing

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import app.ui.menu.MenuHelper

/**
 * Navigates only when the current destination defines the action (the Kotlin form of
 * MenuHelper.removeIfPresent).
 */
fun NavController.removeIfPresent(navDirections: NavDirections) {
    MenuHelper.removeIfPresent(this, navDirections)
}
