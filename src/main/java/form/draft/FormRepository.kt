package form.draft

import app.form.RelatedParameters
import offer.parameters.ParametersResponse

/**
 * The form's server-side parameter lookups (app.draft.LocallyFormRepositoryImpl fetches them
 * through the backend's GraphQL API).
 */
interface FormRepository {
    /**
     * The parameters a choice of [optionId] in parameter [parameterId] brings into the form.
     */
    suspend fun fetchRelatedParameter(parameterId: String, optionId: String): RelatedParameters

    /**
     * The parameters step's metadata for the category, with the products suggested for [offerTitle].
     */
    suspend fun fetchParametersMetadata(categoryId: String, offerTitle: String): ParametersResponse
}
