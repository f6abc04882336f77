/*
 * No-argument callback that calls the navigator's showFragment with the fragment's activity;
 * requireActivity throws if the fragment is detached.
 */
package pl.ixdavia.android.lokalnie.more.presentation

class MoreLoginDialogAction(private val fragment: MoreFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.navigator.showFragment(
            activity = fragment.requireActivity(),
        )
    }
}
