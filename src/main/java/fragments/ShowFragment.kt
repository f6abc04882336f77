package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts [fragment] into the activity's content view, replacing what is shown there; with
 * [addToBackStack] the change is kept for back navigation, with [animate] it fades in and out.
 */
fun FragmentActivity.showFragment(fragment: Fragment, tag: String?, addToBackStack: Boolean, animate: Boolean) {
    val transaction = supportFragmentManager.beginTransaction()
    if (animate) {
        transaction.setCustomAnimations(
            android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out
        )
    }
    transaction.replace(android.R.id.content, fragment, tag)
    if (addToBackStack) {
        transaction.addToBackStack(tag)
    }
    transaction.commit()
}
