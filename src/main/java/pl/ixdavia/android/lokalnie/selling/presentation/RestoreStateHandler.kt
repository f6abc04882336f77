/*
 * Returns the Parcelable state stored under the given id in the fragment's itemCache, or null.
 */
package pl.ixdavia.android.lokalnie.selling.presentation

import android.os.Parcelable

class RestoreStateHandler(
    private val fragment: SellingFragment
) : Function1<Int, Parcelable?> {
    override fun invoke(id: Int): Parcelable? {
        return fragment.itemCache.get(id)
    }
}
