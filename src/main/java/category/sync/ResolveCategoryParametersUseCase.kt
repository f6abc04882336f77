package category.sync

import app.categories.Category
import app.draft.toCategory
import app.graphql.client.ApolloClientHolder
import app.graphql2.SuggestedCategoriesQuery
import apollo3.unwrap
import form.FormComponentHost

/**
 * The categories suggested for the draft's offer name (SuggestedCategoriesQuery), for the sell form's category step
 * (CategoriesFetchAndSyncUseCase): written from that caller; an item is read as LocallyFormRepositoryImpl.fetchCategories
 * reads one (toCategory).
 */
class ResolveCategoryParametersUseCase(
    private val formComponentHolder: FormComponentHost,
    private val apolloClientHolder: ApolloClientHolder,
) {

    suspend fun execute(): List<Category> {
        val phrase = formComponentHolder.resolveComponent().loadDraft().name.name.orEmpty()
        return apolloClientHolder.apolloClient.query(SuggestedCategoriesQuery(phrase)).execute().unwrap()
            .categoriesSuggestions.map { it.categoryItem.toCategory() }
    }
}
