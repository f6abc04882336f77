/*
 * Hosts a minimal fragment in a bare activity, then covers it with a back-stack entry so its view
 * is destroyed, and pops back so onCreateView runs again. After each view is made, the binding's
 * root must be that same view instance.
 */
package pl.ixdavia.android.lokalnie.core.bindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A fragment's view binding follows its view: a view made again (back from a screen pushed over it) gets a new binding. */
@RunWith(RobolectricTestRunner::class)
class FragmentViewBindingDelegateTest {
    class BoundFragment : Fragment() {
        /**
         * The factory wraps whichever view it is given, so the identity of root shows which view
         * the binding was built for.
         */
        val binding by viewBinding { view -> object : ViewBinding { override fun getRoot() = view } }
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FrameLayout(requireContext())
    }

    @Test
    fun aViewMadeAgainGetsItsOwnBinding() {
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val fragment = BoundFragment()
        fragments.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(fragment.requireView(), fragment.binding.root)
        // With addToBackStack the fragment instance is kept but its view is torn down;
        // executePendingTransactions below runs the transaction at once.
        fragments.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        fragments.executePendingTransactions()
        fragments.popBackStackImmediate()
        // requireView is now a new FrameLayout, so a binding cached from the first view fails this
        // assertSame.
        assertSame(fragment.requireView(), fragment.binding.root)
    }
}
