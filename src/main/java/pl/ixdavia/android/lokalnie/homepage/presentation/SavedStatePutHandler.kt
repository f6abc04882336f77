/*
 * Stores a Parcelable in the fragment's savedStates under an int key, replacing any earlier entry.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.os.Parcelable

class SavedStatePutHandler(
    private val fragment: HomepageFragment,
) : Function2<Int, Parcelable, Unit> {

    override fun invoke(key: Int, state: Parcelable) {
        fragment.savedStates[key] = state
    }
}
