package app.ui.menu;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;

public final class MenuHelper {
    /**
     * Navigates with the given directions only when the current destination defines their action
     * id.
     */
    public static final void removeIfPresent(NavController $this$removeIfPresent, NavDirections navDirections) {
        NavDestination navBackStackEntry = $this$removeIfPresent.getCurrentDestination();

        // If there is no current destination, or the destination has no matching action, the
        // method returns without calling navigate; navigate is reached only when the action
        // exists.
        if (navBackStackEntry != null) {
            NavAction currentDestinationEntry = navBackStackEntry.getAction(navDirections.getActionId());
            if (currentDestinationEntry != null) {
                $this$removeIfPresent.navigate(navDirections);
            } else {
                return;
            }
        } else {
            return;
        }
    }
}
