/*
 * Reads the Parcelable stored in the fragment's savedStates under the given int key.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.os.Parcelable

class SavedStateReader(
    private val fragment: HomepageFragment,
) : Function1<Int, Parcelable?> {

    override fun invoke(key: Int): Parcelable? {
        return fragment.savedStates[key]
    }
}
