/*
 * Removes from the stored draft's parameter input everything the given destination input also
 * defines, then saves the pruned draft. It loads the draft from the form component and builds a
 * new ParametersInput from four pruned maps. Only that input is replaced, through nested copy
 * calls, so the rest of the draft stays as loaded.
 */
package form.extendedparameter

import app.core.usecase.SuspendUseCase
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class ClearNoLongerValidParametersUseCase(

    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,

    ) : SuspendUseCase<Draft.Parameters.ParametersInput, Unit>() {

    override suspend fun doWork(destinationParameters: Draft.Parameters.ParametersInput) {
        val draft = formComponentHolder.requireFormComponent().loadDraft()
        val parameters = draft.parameters
        val sourceParametersInput = parameters.parametersInput

        // Keys the destination also defines lose the values it lists, and keys it lacks keep
        // all of theirs. A key left empty is dropped. For example, {a:[1,2]} against {a:[2,3]}
        // gives {a:[1]}.
        val newSelected = sourceParametersInput.selected
            .map { (key, value) ->
                val destinationValues = destinationParameters.selected[key]
                key to if (destinationValues != null) value.subtract(destinationValues) else value
            }
            .toMap()
            .filterValues { it.isNotEmpty() }

        // Range entries and single-value entries are removed whole whenever the destination has
        // the same key, whatever their values.
        val newModifiedRange = sourceParametersInput.modifiedRange - destinationParameters.modifiedRange.keys

        val newModifiedSingleValue =
            sourceParametersInput.modifiedSingleValue - destinationParameters.modifiedSingleValue.keys

        val sourceParametersNames = sourceParametersInput.parametersNames
        // A name survives if the destination lacks its key or its key still has selected values.
        // For example, names {a,b} against destination names {a,b}, with only a still selected,
        // keep {a}.
        val newParametersNames = sourceParametersNames.toMutableMap().apply {
            val newKeys = newSelected.keys
            keys.retainAll(newKeys)
        }.let { filtered ->
            sourceParametersNames - destinationParameters.parametersNames.keys + filtered
        }
        val newParametersInput = Draft.Parameters.ParametersInput(
            newSelected,
            newModifiedSingleValue,
            newModifiedRange,
            newParametersNames,
        )

        val newDraft = draft.copy(
            parameters = parameters.copy(
                parametersInput = newParametersInput,
            ),
        )
        draftRepository.saveDraft(draft = newDraft)
    }
}
