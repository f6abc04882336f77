/*
 * Describes a draft's category; all fields are nullable except the supportedFormsOfSale set.
 */
package pl.ixdavia.android.lokalnie.form.common.data.storage.model

import androidx.annotation.Keep

@Keep
data class DraftCategory(
  val categoryId: String?,
  val name: String?,
  val categoryIconUrl: String?,
  val categoryBreadcrumbs: String?,
  val supportedFormsOfSale: Set<String>,
  val supportedOfferFormType: String?
) {

  /**
   * True only when categoryId is non-null and non-empty; no other field is checked.
   */
  fun isValid(): Boolean = categoryId.isNullOrEmpty().not()

}
