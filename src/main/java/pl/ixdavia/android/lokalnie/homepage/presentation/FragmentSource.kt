/*
 * Exposes one stored Fragment as a no-argument function that returns it unchanged.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
