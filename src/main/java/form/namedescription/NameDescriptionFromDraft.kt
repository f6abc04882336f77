/*
 * Name and description read from a draft; the name may be absent.
 */
package form.namedescription

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class NameDescriptionFromDraft(
    val name: Draft.Name?,
    val description: Draft.Description
)
