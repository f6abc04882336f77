/*
 * Groups four selections taken from a Draft: form action, offer type, promotion and publication
 * package.
 */
package advertisement.options

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class SyvoZaFromDraft(
    val formAction: Draft.FormAction,
    val offerType: Draft.OfferType,
    val promotion: Draft.Promotion,
    val publicationPackage: Draft.PublicationPackage
)
