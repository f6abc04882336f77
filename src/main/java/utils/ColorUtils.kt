package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation lookups under the name the screens import: findNavController is the Navigation library's
 * NavHostFragment.findNavController. An instance carries no state (the survey use case takes one).
 */
class ColorUtils {
    companion object {
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    }
}
