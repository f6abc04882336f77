/*
 * Describes navigation to the content restriction dialog, carrying the restriction type as its
 * only argument. The arguments bundle stores it under "restriction_type", chosen by whether the
 * argument class is Parcelable or Serializable.
 */
package app.lokalnie.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg

data class ToWelviTixDialogDirections(
  @JvmField
  val restrictionType: WelviTixArg,
) : NavDirections {
  override val actionId: Int = R.id.toWelviTixFragmentDialog

  /**
   * A new Bundle is built on each read of this property.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is checked first, so a class that implements both interfaces is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(WelviTixArg::class.java)) {
        result.putParcelable("restriction_type", this.restrictionType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WelviTixArg::class.java)) {
        result.putSerializable("restriction_type", this.restrictionType as Serializable)
      } else {
        // This exception is thrown on every read of arguments whenever neither interface applies.
        throw UnsupportedOperationException(WelviTixArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun toString(): String = "ToWelviTixFragmentDialog(restrictionType=$restrictionType)"
}
