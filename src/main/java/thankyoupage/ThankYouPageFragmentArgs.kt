/*
 * Parses the fragment's navigation arguments and requires a non-null "transaction_id" string.
 */
package thankyoupage

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThankYouPageFragmentArgs(
  val transactionId: String,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ThankYouPageFragmentArgs {
      // Sets the class loader before reading, so the bundle can unparcel its contents with this
      // module's classes.
      bundle.classLoader = ThankYouPageFragmentArgs::class.java.classLoader
      // A missing key and a key mapped to null both throw IllegalArgumentException, each with its
      // own message.
      return if (bundle.containsKey("transaction_id")) {
        val transactionId = bundle.getString("transaction_id")
        if (transactionId == null) {
          throw IllegalArgumentException("Argument \"transaction_id\" is marked as non-null but was passed a null value.")
        }
        ThankYouPageFragmentArgs(transactionId)
      } else {
        throw IllegalArgumentException("Required argument \"transaction_id\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
