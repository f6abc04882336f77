/*
 * Reads the draft's category id from the form component and queries that category's offer form
 * metadata through the Apollo client. It then regroups the flat fields of the response into the
 * CategoryState parts the category step uses. execute suspends on the network call, and each call
 * runs a fresh query.
 */
package category.sync

import app.categories.CategoryState
import app.form.SuggestedCategoriesLimit
import app.graphql.client.ApolloClientHolder
import app.graphql2.CategoryMetadataQuery
import apollo3.unwrap
import com.apollographql.apollo3.api.Optional
import form.FormComponentHost

/**
 * The category step's texts for the draft's category (CategoryMetadataQuery): how many suggestions to show, the
 * unsupported-category alert and the change-category alert. Written from its caller, CategoriesFetchAndSyncUseCase.
 */
class ChangeCategoryMetadataUseCase(
    private val formComponentHolder: FormComponentHost,
    private val apolloClientHolder: ApolloClientHolder,
) {

    suspend fun execute(): CategoryMetadata {
        val categoryId = formComponentHolder.resolveComponent().loadDraft().category.id
        // presentIfNotNull leaves the argument absent, not null, when the draft has no category
        // id.
        val metadata = apolloClientHolder.apolloClient.query(CategoryMetadataQuery(Optional.presentIfNotNull(categoryId)))
            .execute().unwrap().offerFormMetadata
        // Nothing is computed here. The suggestion limit is wrapped in
        // SuggestedCategoriesLimitValue, and every other field is copied as received into either
        // the unsupported-category alert or the change-category alert.
        return CategoryMetadata(
            categoriesMetadata = CategoryState.CategoriesMetadata(
                suggestedCategoriesMaxReturned = SuggestedCategoriesLimit.SuggestedCategoriesLimitValue(
                    metadata.categoryFieldSuggestedCategoriesMaxReturned
                ),
                categoryUnsupportedMetadata = CategoryState.CategoryUnsupportedMetadata(
                    alertAbortActionTitle = metadata.unsupportedLokalnieCategoryAlertAbortActionTitle,
                    alertMessage = metadata.unsupportedLokalnieCategoryAlertMessage,
                    alertRedirectActionTitle = metadata.unsupportedLokalnieCategoryAlertRedirectActionTitle,
                    alertTitle = metadata.unsupportedLokalnieCategoryAlertTitle,
                    redirectUrl = metadata.unsupportedLokalnieCategoryRedirectUrl,
                ),
            ),
            changeCategoryMetadata = CategoryState.ChangeCategoryMetadata(
                categoryChangeDataLossAlertMessage = metadata.categoryChangeDataLossAlertMessage,
                categoryChangeDataLossAlertAbortActionTitle = metadata.categoryChangeDataLossAlertAbortActionTitle,
                categoryChangeDataLossAlertConfirmActionTitle = metadata.categoryChangeDataLossAlertConfirmActionTitle,
            ),
        )
    }

    /**
     * Pairs the two metadata parts, so one query feeds both states.
     */
    data class CategoryMetadata(
        val categoriesMetadata: CategoryState.CategoriesMetadata,
        val changeCategoryMetadata: CategoryState.ChangeCategoryMetadata,
    )
}
