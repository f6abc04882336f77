/*
 * Writes a Parcelable into the fragment's savedStates at an int key, overwriting what was there.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.os.Parcelable

class SavedStateWriter(
    private val fragment: HomepageFragment,
) : Function2<Int, Parcelable, Unit> {

    override fun invoke(key: Int, state: Parcelable) {
        fragment.savedStates[key] = state
    }
}
