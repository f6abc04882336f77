/*
 * Puts a Parcelable state into the fragment's itemCache under its integer id, where
 * RestoreStateHandler looks it up.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import android.os.Parcelable

class SaveStateHandler(
    private val fragment: SellingFragment
) : Function2<Int, Parcelable, Unit> {
    override fun invoke(id: Int, state: Parcelable) {
        fragment.itemCache.put(Integer.valueOf(id), state)
    }
}
