package childfragments

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

/**
 * Puts [fragment] as a child of this fragment into the container [containerId].
 */
fun Fragment.showChildFragment(@IdRes containerId: Int, fragment: Fragment, tag: String?) {
    childFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commit()
}
