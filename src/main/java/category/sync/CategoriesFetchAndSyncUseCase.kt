/*
 * Merges three streams into the category step's state: the fetched lists with metadata, the
 * current draft, and whether that draft has a category. One replaying trigger feeds both the draft
 * stream and the fetch stream, so refresh re-runs the fetch and resubscribes to the draft. combine
 * emits nothing until each stream has given a first value, then rebuilds the state through
 * executeCategoriesSuspend on every new value.
 */
package category.sync

import app.categories.Category
import app.categories.CategoryState
import app.core.error.AppError
import app.core.flow.SingleUseCase as AbstractSerialCodec
import app.core.result.Result
import form.FormComponentHost
import app.remote.tasks.RepositoryFetchTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import resultflow.asResult

class CategoriesFetchAndSyncUseCase(
    private val formComponentHolder: FormComponentHost,
    private val categoryRepository: RepositoryFetchTask,
    private val baseCategoryProvider: ResolveCategoryParametersUseCase,
    private val suggestedCategoryProvider: ChangeCategoryMetadataUseCase
) : AbstractSerialCodec<Unit, Any>() {

    // Trigger for the flows below; each of them starts with an initial emission.
    private val draftFlow: MutableSharedFlow<Unit> = MutableSharedFlow<Unit>(replay = 1)

    /**
     * flatMapLatest drops the old draft subscription on each trigger. The comparator lets a draft
     * through only when its selected category differs, so edits to other draft fields do not
     * rebuild the state.
     */
    private val categoriesFlow: Flow<Draft> = draftFlow.onStart { emit(Unit) }.flatMapLatest {
        formComponentHolder.resolveComponent().observeDraft().distinctUntilChanged(CategoryDraftComparator())
    }

    /**
     * Built on categoriesFlow, so collecting it opens a second draft subscription of its own.
     */
    private val hasCategoryBeenSelectedBeforeFlow: Flow<Boolean> = categoriesFlow
        .filterNotNull()
        .mapLatest(HasCategorySelectedPredicate()::invoke)

    /**
     * After a refresh, a new collector gets both the onStart value and the replayed one. mapLatest
     * then cancels the first fetch.
     */
    private val dataFlow: Flow<Result<Any, Data>> = draftFlow.onStart { emit(Unit) }.mapLatest(
        asResult {
            // The three calls run one after another, so a slow repository delays the other two.
            val baseCategories = categoryRepository.execute(Unit) as List<Category>
            val suggestedCategories = baseCategoryProvider.execute()
            val categoriesMetadata = suggestedCategoryProvider.execute()

            Data(
                baseCategories = baseCategories,
                suggestedCategories = suggestedCategories,
                categoryMetadata = categoriesMetadata
            )
        }
    )

    override fun execute(parameters: Unit): Flow<Any> = combine(
        dataFlow,
        categoriesFlow,
        hasCategoryBeenSelectedBeforeFlow
    ) { result, draft, hasCategoryBeenSelectedBefore ->
        executeCategoriesSuspend(result, draft, hasCategoryBeenSelectedBefore)
    }

    // What the category step reads (app/category/CategoryViewModel): the combined state as a result flow, and a reload of
    // the lists (its retry after a failed load).
    @Suppress("UNCHECKED_CAST")
    fun wrapAsFlow(params: Unit): Flow<Result<AppError, CategoryState>> = execute(params) as Flow<Result<AppError, CategoryState>>

    /**
     * Both trigger-driven streams restart: an unfinished fetch is cancelled, and the draft is
     * observed afresh.
     */
    fun refresh() {
        draftFlow.tryEmit(Unit)
    }

    data class Data(
        val baseCategories: List<Category>,
        val suggestedCategories: List<Category>,
        val categoryMetadata: ChangeCategoryMetadataUseCase.CategoryMetadata
    )
}
