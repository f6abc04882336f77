/*
 * Holds the navigation arguments of the sell form screen and rebuilds them from a Bundle. Every
 * key is optional: an absent key falls back to null, or to "deeplink" for the entry source tag,
 * while a key that is present is read with its stored value.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.ixdavia.android.lokalnie.navigation.model.FormActionNavigationArg

data class ZenreRixFragmentArgs(
  val formAction: FormActionNavigationArg? = null,
  val offerSourceIdEdit: String? = null,
  val offerSourceIdSellSimilar: String? = null,
  val entrySourceTag: String = "deeplink"
) : NavArgs {
  @Suppress("CyclomaticComplexMethod", "LongMethod")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZenreRixFragmentArgs {
      // Setting the class loader lets the bundle unparcel the custom FormActionNavigationArg type,
      // which the default loader may not be able to find.
      bundle.setClassLoader(ZenreRixFragmentArgs::class.java.getClassLoader())
      val __formAction : FormActionNavigationArg?
      if (bundle.containsKey("form_action")) {
        // The check is made on the declared type at run time, so if FormActionNavigationArg is
        // neither Parcelable nor Serializable, any bundle that contains "form_action" fails with
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FormActionNavigationArg::class.java) ||
            Serializable::class.java.isAssignableFrom(FormActionNavigationArg::class.java)) {
          __formAction = bundle.get("form_action") as FormActionNavigationArg?
        } else {
          throw UnsupportedOperationException(FormActionNavigationArg::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __formAction = null
      }
      val __offerSourceIdEdit : String?
      if (bundle.containsKey("offer_source_id_edit")) {
        __offerSourceIdEdit = bundle.getString("offer_source_id_edit")
      } else {
        __offerSourceIdEdit = null
      }
      val __offerSourceIdSellSimilar : String?
      if (bundle.containsKey("offer_source_id_sell_similar")) {
        __offerSourceIdSellSimilar = bundle.getString("offer_source_id_sell_similar")
      } else {
        __offerSourceIdSellSimilar = null
      }
      val __entrySourceTag : String
      if (bundle.containsKey("entry_source_tag")) {
        // A key that is present but holds null is rejected instead of being replaced by the
        // default, because only an absent key yields "deeplink". For example,
        // putString("entry_source_tag", null) makes this method throw.
        __entrySourceTag = bundle.getString("entry_source_tag") ?:
            throw IllegalArgumentException("Argument \"entry_source_tag\" is marked as non-null but was passed a null value.")
      } else {
        __entrySourceTag = "deeplink"
      }
      return ZenreRixFragmentArgs(__formAction, __offerSourceIdEdit, __offerSourceIdSellSimilar,
          __entrySourceTag)
    }
  }
}
