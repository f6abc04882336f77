/*
 * Rebuilds the thank-you screen's arguments from a Bundle. It requires a non-null
 * ThankYouDataNavigationArg under the key thank_you_data and throws for any other content.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import pl.ixdavia.android.lokalnie.navigation.model.ThankYouDataNavigationArg
import java.io.Serializable

data class FormThankYouFragmentArgs(
  val thankYouData: ThankYouDataNavigationArg
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FormThankYouFragmentArgs {
      // The class loader is set before any read so the bundle can unmarshal
      // ThankYouDataNavigationArg.
      bundle.setClassLoader(FormThankYouFragmentArgs::class.java.classLoader)
      val __thankYouData : ThankYouDataNavigationArg?
      if (bundle.containsKey("thank_you_data")) {
        // This checks the declared class, not the stored value, so the branch taken is fixed for a
        // given build. The cast below still throws ClassCastException if the key holds some other
        // type.
        if (Parcelable::class.java.isAssignableFrom(ThankYouDataNavigationArg::class.java) ||
            Serializable::class.java.isAssignableFrom(ThankYouDataNavigationArg::class.java)) {
          __thankYouData = bundle.get("thank_you_data") as ThankYouDataNavigationArg?
        } else {
          throw UnsupportedOperationException(ThankYouDataNavigationArg::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key mapped to null is rejected separately from a missing key. For example,
        // bundleOf("thank_you_data" to null) fails here, while an empty Bundle fails in the outer
        // else.
        if (__thankYouData == null) {
          throw IllegalArgumentException("Argument \"thank_you_data\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"thank_you_data\" is missing and does not have an android:defaultValue")
      }
      return FormThankYouFragmentArgs(__thankYouData)
    }
  }
}
