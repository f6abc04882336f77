package app.draft

import app.form.Parameter
import app.form.ParametersForCategoryResponse
import app.form.RelatedParameters
import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesMetadata
import app.form.subcategories.Subcategory
import app.graphql.client.ApolloClientHolder
import app.graphql.adapters3.Parameter as ParameterFragment
import app.graphql2.OfferFormRelatedParametersQuery
import app.graphql2.SubCategoriesMetadataQuery
import app.graphql2.SubcategoriesQuery
import app.graphql2.ZenreRixParametersQuery
import apollo3.unwrap
import com.apollographql.apollo3.api.Optional
import form.draft.DraftStore
import form.draft.FormRepository

/**
 * The sell form's server-side store: each fetch is one query of the backend's GraphQL API through
 * the app's Apollo client.
 */
class LocallyFormRepositoryImpl(
    private val apolloClientHolder: ApolloClientHolder,
) : DraftStore, FormRepository {

    /**
     * One level of the category tree. The path is the caller's: the query only knows the parent.
     */
    override suspend fun fetchSubcategories(subCategoryId: String): SubcategoriesData {
        val data = apolloClientHolder.apolloClient.query(SubcategoriesQuery(parentId = subCategoryId)).execute().unwrap()
        return SubcategoriesData(
            subcategories = data.subcategories.map { it.categoryItem }.map { item ->
                Subcategory(
                    id = item.id.toString(),
                    name = item.name,
                    iconUrl = item.iconUrl,
                    breadcrumbs = item.breadcrumbs.joinToString(separator = " > "),
                    hasSubcategories = item.hasSubcategories,
                    supportedFormsOfSale = item.supportedFormsOfSale.map { it.rawValue }.toSet(),
                    supportedOfferFormType = item.supportedOfferFormType,
                    isHidden = item.isHidden,
                )
            },
        )
    }

    override suspend fun fetchSubcategoriesMetadata(categoryId: String?): SubcategoriesMetadata {
        val query = SubCategoriesMetadataQuery(categoryId = categoryId?.let { Optional.Present(it) } ?: Optional.Absent)
        val metadata = apolloClientHolder.apolloClient.query(query).execute().unwrap().offerFormMetadata
        return with(metadata) {
            SubcategoriesMetadata(
                unsupportedCategoryAlertAbortActionTitle = unsupportedLokalnieCategoryAlertAbortActionTitle,
                unsupportedCategoryAlertMessage = unsupportedLokalnieCategoryAlertMessage,
                unsupportedCategoryAlertRedirectActionTitle = unsupportedLokalnieCategoryAlertRedirectActionTitle,
                unsupportedCategoryAlertTitle = unsupportedLokalnieCategoryAlertTitle,
                unsupportedCategoryRedirectUrl = unsupportedLokalnieCategoryRedirectUrl,
                categoryChangeDataLossAlertMessage = categoryChangeDataLossAlertMessage,
                categoryChangeDataLossAlertAbortActionTitle = categoryChangeDataLossAlertAbortActionTitle,
                categoryChangeDataLossAlertConfirmActionTitle = categoryChangeDataLossAlertConfirmActionTitle,
            )
        }
    }

    /**
     * The parameters of a category for the parameters step, with its energy efficiency class
     * parameter when the category has one.
     */
    suspend fun fetchParametersForCategory(categoryId: String): ParametersForCategoryResponse {
        val data = apolloClientHolder.apolloClient.query(ZenreRixParametersQuery(categoryId)).execute().unwrap()
        return ParametersForCategoryResponse(
            allParameters = data.offerFormParameters.mapNotNull { it.parameter.toParameter() },
            energyEfficiencyParameter = data.offerFormEnergyEfficiencyClassMetadata?.parameter
                ?.parameter?.toParameter() as? Parameter.ChoiceParameter,
        )
    }

    override suspend fun fetchRelatedParameter(parameterId: String, optionId: String): RelatedParameters {
        val query = OfferFormRelatedParametersQuery(optionId = optionId, parameterId = parameterId)
        val data = apolloClientHolder.apolloClient.query(query).execute().unwrap()
        return RelatedParameters(
            masterParameterId = parameterId,
            masterParameterOptionId = optionId,
            parameters = data.offerFormRelatedParameters.mapNotNull { it.parameter.toParameter() },
        )
    }

    /**
     * A dictionary parameter is a choice (multi or single), the number and text parameters are
     * values (a range when the parameter asks for one).
     */
    private fun ParameterFragment.toParameter(): Parameter? {
        onDictionaryParameter?.let { p ->
            val items = p.options.map { Parameter.ChoiceParameter.ChoiceItem(it.id.toString(), it.value, it.hasRelatedParameter) }
            val dueTo = p.requiredDueToOfferCondition.orEmpty().mapNotNull { it?.rawValue }
            return if (p.isMultiselect) {
                Parameter.ChoiceParameter.MultiChoice(p.id.toString(), p.name, p.unit, items, p.required, dueTo)
            } else {
                Parameter.ChoiceParameter.SingleChoice(p.id.toString(), p.name, p.unit, items, p.required, dueTo)
            }
        }
        onFloatParameter?.let { p ->
            val validation = Parameter.ValueParameter.Validation(p.minimumValue, p.maximumValue, p.required, null, null, null)
            val type = Parameter.ValueParameter.ValueType.NumberDecimal(p.floatPrecision)
            return valueParameter(p.id.toString(), p.name, type, p.unit, p.required, validation, p.isRange)
        }
        onIntegerParameter?.let { p ->
            val validation = Parameter.ValueParameter.Validation(p.minimumValue, p.maximumValue, p.required, null, null, null)
            return valueParameter(p.id.toString(), p.name, Parameter.ValueParameter.ValueType.IntegerType, p.unit, p.required, validation, p.isRange)
        }
        onStringParameter?.let { p ->
            val validation = Parameter.ValueParameter.Validation(null, null, p.required, null, null, null)
            return valueParameter(p.id.toString(), p.name, Parameter.ValueParameter.ValueType.TextType, p.unit, p.required, validation, false)
        }
        return null
    }

    private fun valueParameter(
        id: String,
        name: String,
        type: Parameter.ValueParameter.ValueType,
        unit: String?,
        required: Boolean,
        validation: Parameter.ValueParameter.Validation,
        isRange: Boolean,
    ): Parameter = if (isRange) {
        Parameter.ValueParameter.Range(id, name, type, unit, required, validation)
    } else {
        Parameter.ValueParameter.SingleValue(id, name, type, unit, required, validation)
    }
}
