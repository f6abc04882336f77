@file:JvmName("NavigationActions")

package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** A navigation action by its id alone, with no arguments: the Navigation library's ActionOnlyNavDirections. */
fun NavigationAction(actionId: Int): NavDirections = ActionOnlyNavDirections(actionId)
