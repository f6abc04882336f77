/*
 * Returns the same fragment it was built with on every call.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
