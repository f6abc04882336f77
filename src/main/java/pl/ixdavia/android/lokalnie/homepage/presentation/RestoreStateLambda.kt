/*
 * Reads back the Parcelable stored under an Int id in the fragment's savedStates, the store
 * SaveStateLambda writes.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.os.Parcelable

class RestoreStateLambda(val fragment: HomepageFragment) : Function1<Int, Parcelable?> {
  override fun invoke(id: Int): Parcelable? = fragment.savedStates.get(id)
}
