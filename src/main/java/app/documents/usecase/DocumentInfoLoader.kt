/*
 * Reads the draft from the resolved form component and returns its energy efficiency parameter, so
 * callers never receive null.
 */
package app.documents.usecase

import app.core.flow.AbstractSerialCodec
import form.FormComponentHost
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.Parameters.EnergyEfficiencyParameter

class DocumentInfoLoader(private val formComponentHolder: FormComponentHost) : AbstractSerialCodec<Unit, EnergyEfficiencyParameter>() {
    override suspend fun doWork(request: Unit): EnergyEfficiencyParameter {
        val form = formComponentHolder.resolveComponent()
        // A default-constructed parameter stands in when the draft has none.
        return form.loadDraft().parameters.energyEfficiencyParameter
            ?: EnergyEfficiencyParameter()
    }
}
