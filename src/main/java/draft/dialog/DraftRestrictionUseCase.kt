/*
 * Maps the draft to an offer request with OfferMapper and passes it to the validator's
 * validateAndSubmitForm, returning that call's result as this use case's FormResult output.
 */
package draft.dialog

import app.core.flow.AbstractSerialCodec
import app.offer2.OfferMapper
import form.draft.DraftValidator
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class DraftRestrictionUseCase(
    private val restrictionRepository: DraftValidator
) : AbstractSerialCodec<DraftRestrictionUseCase.Params, app.form.FormResult>() {

    override suspend fun execute(params: Params) =
        restrictionRepository.validateAndSubmitForm(OfferMapper.toOfferRequest(params.draft))


    data class Params(val draft: Draft)
}
