/*
 * Builds the draft parameters and runs the clearing use case on them. It then turns each modified
 * range, each modified single value and each selection into an entry made of a parameter name and
 * display text.
 */
package form.extendedparameter

import javax.inject.Inject
import usecase.UseCase

class DraftInfoMapper @Inject constructor(
    private val source: DraftParametersMapper,
    private val processor: ClearNoLongerValidParametersUseCase,
) : UseCase<Unit, List<DraftInfoMapper.InvalidParameter>>() {

    data class InvalidParameter(
        val name: String,
        val formattedDescription: String,
    )

    override suspend fun doWork(parameters: Unit): List<InvalidParameter> = loadSummary()

    suspend fun loadSummary(): List<InvalidParameter> {
        val draftParameters = source.buildDraftParameters()
        /**
         * Runs on the same object before any of its modified or selected fields are read below.
         */
        processor.doWork(draftParameters)

        val names = draftParameters.parametersNames

        val ranges = draftParameters.modifiedRange
            .map { (id, range) ->
                val name = names.getOrElse(id) { "" }
                // For example, a range of (5, 10) becomes "5 - 10".
                val description = "${range.first} - ${range.second}"
                InvalidParameter(name, description)
            }
            .plus(emptyList<InvalidParameter>())

        val singleValues = draftParameters.modifiedSingleValue
            .map { (id, value) ->
                val name = names.getOrElse(id) { "" }
                InvalidParameter(name, value)
            }
            .plus(ranges)

        val selected = draftParameters.selected
            .map { (id, values) ->
                val name = names.getOrElse(id) { "" }

                // The default separator of joinToString is ", ", so values named A and B give "A,
                // B", and an empty list gives empty text.
                val description = values.joinToString { it.name }

                InvalidParameter(name, description)
            }

        // Selected values come first, then single values, then ranges.
        return selected.plus(singleValues)
    }
}
