/*
 * Stores a Parcelable under its Int id in the fragment's savedStates, where RestoreStateLambda
 * later reads it back.
 */
package pl.ixdavia.android.lokalnie.homepage.presentation

import android.os.Parcelable

class SaveStateLambda(val fragment: HomepageFragment) : Function2<Int, Parcelable, Unit> {
  override fun invoke(id: Int, state: Parcelable) {
    fragment.savedStates.set(id, state)
  }
}
