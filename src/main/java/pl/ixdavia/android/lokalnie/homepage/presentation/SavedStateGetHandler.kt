/*
 * Looks up a saved Parcelable by int key in the fragment's savedStates.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.os.Parcelable

class SavedStateGetHandler(
    private val fragment: HomepageFragment,
) : Function1<Int, Parcelable?> {

    override fun invoke(key: Int): Parcelable? {
        return fragment.savedStates[key]
    }
}
