/*
 * Applies one edit to a form draft: the form component loads the current draft, the chosen
 * DraftUpdate rewrites it, and the repository saves and returns the result. Loading goes through
 * the resolved component and saving through the repository. Each DraftUpdate subclass builds its
 * result with copy and touches only its own part of the draft: the parameter inputs and errors,
 * the product selection, the energy-efficiency entry or the condition. Calls to execute on one
 * instance share the mutex, so each load–apply–save run finishes before the next begins.
 */
package app.form.draft

import app.core.error.FormatterBase
import app.core.flow.AbstractSerialCodec
import app.extended.parameters.ExtendedParameter
import app.form.FormError
import app.listing.model.OfferParameter
import app.parameters.ParametersInput
import app.ui.mapSetValues
import dagger.Reusable
import form.FormComponentHost as FormComponentHolder
import form.draft.DraftRepository
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

@Reusable
class ParametersSyncDraftUseCase @Inject constructor(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHolder
) : AbstractSerialCodec<ParametersSyncDraftUseCase.DraftUpdate, Draft>() {

    // The screen launches its updates without waiting for one another (a range's bounds typed one after the other, a condition
    // tapped): each loads, changes and saves the whole draft only once the one before it has saved, in the order they came, so an
    // older copy of the parameters is never saved after a newer one.
    private val saving = Mutex()

    /**
     * The save runs inside withLock, so the next waiting update loads a draft that already holds
     * this one's changes.
     */
    override suspend fun execute(input: DraftUpdate): Draft = saving.withLock { loadChangeSave(input) }

    private suspend fun loadChangeSave(input: DraftUpdate): Draft {
        // The component is resolved again on every call instead of being kept in a field.
        return formComponentHolder.resolveComponent().loadDraft().let {
            input.apply(it)
        }.also {
            // also hands back the changed draft, not the repository's result, once saving has
            // finished.
            draftRepository.saveDraft(it)
        }
    }

    sealed class DraftUpdate {

        /**
         * Gets the freshly loaded draft and returns a changed copy; the save step writes whatever
         * this returns.
         */
        abstract fun apply(draft: Draft): Draft

        data class InputValue(
            val parametersInput: ParametersInput,
            val errors: Set<FormatterBase>
        ) : DraftUpdate() {
            override fun apply(draft: Draft): Draft {
                // The whole parametersInput is replaced by the screen's current one rather than
                // merged with what the draft held.
                val input = Draft.Parameters.ParametersInput(
                    selected = parametersInput.selected.mapSetValues(
                    ) { item ->
                        Draft.Parameters.ParameterItem(item.id, item.name)
                    },
                    modifiedSingleValue = parametersInput.modifiedSingleValue,
                    modifiedRange = parametersInput.modifiedRange,
                    parametersNames = parametersInput.parametersNames
                )

                // The message comes from the first FormError.Parameters in the set, or null when
                // there is none, which clears any earlier message.
                val error = errors.firstOrNull {
                    it is FormError.Parameters
                }?.describe()

                // This local shadows the errors property and reads the same first
                // FormError.Parameters. An empty map here wipes per-parameter errors saved by an
                // earlier update.
                val errors = (errors.filterIsInstance<FormError.Parameters>().firstOrNull())?.errors
                    ?: emptyMap()

                return draft.copy(
                    parameters = draft.parameters.copy(
                        parametersInput = input,
                        parametersErrorMessage = error,
                        parametersErrors = errors
                    )
                )
            }
        }

        data class NoneOfferProduct(
            val selectedOfferProductParameters: List<OfferParameter>,
        ) : DraftUpdate() {
            /**
             * Removes only the ids belonging to the product's parameters from all three input maps
             * and keeps the rest. For example, selected {a, b} with product parameters [b] becomes
             * {a}. The product selection is then set to NoProduct.
             */
            override fun apply(draft: Draft): Draft {
                return draft.copy(
                    parameters = draft.parameters.copy(
                        parametersInput = draft.parameters.parametersInput.copy(
                            selected = draft.parameters.parametersInput.selected
                                .minus(selectedOfferProductParameters.map { it.id }),
                            modifiedSingleValue = draft.parameters.parametersInput.modifiedSingleValue
                                .minus(selectedOfferProductParameters.map { it.id }),
                            modifiedRange = draft.parameters.parametersInput.modifiedRange
                                .minus(selectedOfferProductParameters.map { it.id })
                        )
                    ),
                    productId = Draft.ProductSelection.NoProduct
                )
            }
        }

        data class OfferProduct(
            val productId: String,
            val parameters: List<OfferParameter>
        ) : DraftUpdate() {
            /**
             * Rebuilds the three input maps only from the product's parameters, so anything
             * entered earlier for other ids is dropped. Each parameter goes into the one map that
             * matches its value type. Null parts become empty: a range with start "10" and no end
             * is stored as ("10", ""), and null selections become an empty set. If two parameters
             * share an id, toMap keeps the later one.
             */
            override fun apply(draft: Draft): Draft {
                return draft.copy(
                    parameters = draft.parameters.copy(
                        parametersInput = draft.parameters.parametersInput.copy(
                            selected = parameters.filter { it.value is OfferParameter.ParameterValue.SelectionValue }
                                .map { parameter ->
                                    parameter.id to (parameter.value as OfferParameter.ParameterValue.SelectionValue)
                                        .selections?.map { Draft.Parameters.ParameterItem(it.id, it.name.orEmpty()) }
                                        ?.toSet()
                                        .orEmpty()
                                }.toMap(),
                            modifiedSingleValue = parameters.filter { it.value is OfferParameter.ParameterValue.SingleValue }
                                .map { parameter ->
                                    parameter.id to (parameter.value as OfferParameter.ParameterValue.SingleValue).text.orEmpty()
                                }.toMap(),
                            modifiedRange = parameters.filter { it.value is OfferParameter.ParameterValue.RangeValue }
                                .map { parameter ->
                                    parameter.id to ((parameter.value as OfferParameter.ParameterValue.RangeValue).start
                                        .orEmpty() to (parameter.value as OfferParameter.ParameterValue.RangeValue).end.orEmpty())
                                }.toMap()
                        )
                    ),
                    productId = Draft.ProductSelection.Selected(
                        productId = productId
                    )
                )
            }
        }

        data class EnergyEfficiencyParameters(
            val id: String?,
            val parametersInput: Set<ExtendedParameter>
        ) : DraftUpdate() {
            override fun apply(draft: Draft): Draft {
                // Nullify id if parametersInput is empty.
                val parametersInputId = id.takeIf {
                    // For example, id "x" with an empty set is stored with a null id and an empty
                    // selection.
                    parametersInput.isNotEmpty()
                }
                return draft.copy(
                    parameters = draft.parameters.copy(
                        energyEfficiencyParameter = Draft.Parameters.EnergyEfficiencyParameter(
                            id = parametersInputId,
                            documentId = draft.parameters.energyEfficiencyParameter?.documentId,
                            selected = parametersInput
                                .map {
                                    Draft.Parameters.ParameterItem(it.id, it.title)
                                }.toSet()
                        )
                    )
                )
            }
        }

        data class Condition(
            val condition: String,
            val errors: Set<FormatterBase>
        ) : DraftUpdate() {
            /**
             * Replaces the whole condition. The message comes from the first FormError.Condition,
             * so a set without one clears the previous message.
             */
            override fun apply(draft: Draft): Draft {
                val errorMessage = errors
                    .firstOrNull { it is FormError.Condition }
                    ?.describe()

                return draft.copy(
                    condition = Draft.Condition(
                        condition = condition,
                        errorMessage = errorMessage
                    )
                )
            }
        }
    }
}
