package routing

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The fragment's NavController (NavHostFragment.findNavController). */
fun Fragment.navController(): NavController = findNavController()

/** Closes the current destination: back to the one below it on the back stack. */
fun NavController.close() {
    popBackStack()
}
