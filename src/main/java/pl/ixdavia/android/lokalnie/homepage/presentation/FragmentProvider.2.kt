package pl.ixdavia.android.lokalnie.homepage.presentation

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : Function0<Fragment> {

    /**
     * Returns the same fragment instance on every call.
     */
    override fun invoke() = fragment
}
