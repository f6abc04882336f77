/*
 * Runs a category picker: a pipeline loads the categories under the current category using the
 * shared listing filters, search phrase and parameters, then folds each result, the progress flag
 * and an empty-list error into the view state. The pipeline restarts whenever categoryEvents emits
 * or the shared params change. Both stages use flatMapLatest, so a newer trigger cancels a load
 * still in flight. Choosing a category rewrites the shared filters, which reloads through that
 * same pipeline, and also emits a navigation effect. Retry, back and open tracking are handed to
 * coroutine objects that receive this view model.
 */
package app.categories3

import androidx.lifecycle.viewModelScope
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.usecase.ListingTrackingUseCase
import categories2.CategoryMapper
import categoriesdomain.CategoriesRepository
import app.core.flow.asResultFlow
import app.core.flow.withProgress
import kotlinx.coroutines.flow.flow
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.categories.domain.model.Category
import pl.ixdavia.android.lokalnie.common.SharedListingParamsViewModel
import pl.ixdavia.android.lokalnie.filters.domain.model.DeliveryFilter
import pl.ixdavia.android.lokalnie.filters.domain.model.OfferType
import brironor.ReduxViewModel

class CategoriesViewModel @AssistedInject constructor(
  private val repository: CategoriesRepository,
  private val categoryMapper: CategoryMapper,
  internal val listingTracker: ListingTrackingUseCase,
  @Assisted internal val currentCategory: CategoryRef,
  @Assisted internal val showAllOffers: Boolean,
  @Assisted internal val entryPoint: String,
  @Assisted private val sharedParams: SharedListingParamsViewModel,
) : ReduxViewModel<CategoriesViewState, CategoriesEffect>(
  initialState = CategoriesViewState(currentCategory, blockTopTierCategoryNavigation = entryPoint == "home",
    searchPhrase = null, categoryTitle = null, selectedCategory = null, activeCategory = null, parentCategory = null,
    categories = emptyList(), totalOfferCount = null, progress = false, error = null),
) {

  /**
   * The one-slot buffer lets tryEmit in updateCurrentCategory succeed without suspending while the
   * collector is busy. A second emit before that slot drains returns false.
   */
  internal val categoryEvents = MutableSharedFlow<CategoryRef>(extraBufferCapacity = 1)

  @AssistedFactory
  interface Factory {
    fun create(
      currentCategory: CategoryRef,
      showAllOffers: Boolean,
      entryPoint: String,
      sharedParams: SharedListingParamsViewModel,
    ): CategoriesViewModel
  }

  init {
    // Collect progress
    viewModelScope.launch {
      progressCounter.progressFlow().collectAndSetState { progress ->
        copy(progress = progress)
      }
    }

    // Set initial title
    viewModelScope.launchSetState {
      // Shows the passed-in category's name right away. The first load result overwrites it, or
      // sets it to null if the load fails.
      copy(categoryTitle = currentCategory.getCategory()?.name)
    }

    // Categories flow: start with the current category, pair it with shared params and load categories
    viewModelScope.launch {
      // onStart supplies the first category, so a load runs without any event. Each sharedParams
      // change reloads for the same category ref. A new ref drops the old params subscription and
      // any pending load.
      categoryEvents
        .onStart { emit(currentCategory) }
        .flatMapLatest { currentRef ->
          sharedParams.state.map { params -> currentRef to params }
        }
        .flatMapLatest { (currentRef, params) ->
          flow {
            // The categories under the current one, counted with the listing's filters, phrase and parameters.
            emit(repository.getCategories(params.values.basicFilters.copy(category = currentRef.getCategory()),
              params.values.searchPhrase.orEmpty(), params.values.parameters))
          }
            .asResultFlow()
            .map { result -> result to params }
            .withProgress(progressCounter)
        }
        .collectAndSetState { (result, params) ->
          val data = result.getOrNull()
          // selectedCategory comes from the filters, not from the loaded category, so the two can
          // differ.
          copy(
            searchPhrase = params.values.searchPhrase,
            categoryTitle = data?.currentCategory?.name,
            selectedCategory = params.values.basicFilters.category,
            activeCategory = data?.currentCategory,
            parentCategory = data?.currentCategory?.parent?.let { parent ->
              val parentId = parent.id
              val parentName = parent.name
              // A parent is kept only when it has both an id and a name. It is rebuilt as a bare
              // Category with null counts and empty support sets.
              if (parentId != null && parentName != null) {
                Category(
                  id = parentId,
                  name = parentName,
                  iconUrl = null,
                  offerCount = null,
                  isLeaf = null,
                  treeLevel = null,
                  parent = null,
                  supportedDeliveryFilters = emptySet(),
                  supportedOfferTypes = emptySet(),
                  supportedOfferConditions = emptySet(),
                )
              } else {
                null
              }
            },
            categories = data?.categories ?: emptyList(),
            totalOfferCount = data?.offerCount,
            error = result.errorOrNull()
              ?: if (data?.categories?.isEmpty() == true) {
                // The flag is true when the filters or parameters differ from their defaults. With
                // the defaults, an empty list yields NoCategoriesError(false).
                NoCategoriesError(
                  !(
                    params.values.basicFilters == BasicFilters.DEFAULT &&
                      params.values.parameters == ParametersInput.EMPTY
                    ),
                )
              } else {
                null
              },
          )
        }
    }

    // Open categories tracking
    viewModelScope.launch {
      // The tracking coroutine runs inside this launched coroutine's scope, so it ends with
      // viewModelScope.
      TrackOpenCategoriesCoroutine(this@CategoriesViewModel)(this)
    }
  }

  fun selectCategory(selectedCategory: Category?) {
    val category = selectedCategory
    sharedParams.update {
      // Narrows the existing offer conditions, offer types and delivery filters to what the new
      // category supports. Selections the category does not support are dropped.
      val filters = values.basicFilters.copy(
        category = category,
        offerConditions = values.basicFilters.filterOfferConditions(category),
        offerTypes = values.basicFilters.offerTypes.filterTypes(
          category?.supportedOfferTypes ?: setOf(OfferType.BUY_NOW, OfferType.BIDDING, OfferType.CLASSIFIED),
        ),
        deliveryFilters = values.basicFilters.deliveryFilters.filterTypes(
          category?.supportedDeliveryFilters ?: setOf(DeliveryFilter.SMART),
        ),
      )

      copy(
        values = values.copy(
          basicFilters = filters,
          parameters = if (values.basicFilters.category?.id == category?.id) values.parameters else ParametersInput.EMPTY,
        ),
      )
    }
    viewModelScope.launchSetEffect {
      // The back-stack effect carries the mapped category, or null when the selection was cleared.
      CategoriesEffect.PopBackstackCategories(category?.let { categoryMapper.toNavigationArg(it) })
    }
  }

  fun updateCurrentCategory(category: Category?) {
    // A null category becomes EmptyCategory rather than null.
    val updatedCategory = category?.let { CategoryRef.FullCategory(it) } ?: CategoryRef.EmptyCategory
    viewModelScope.launchSetState {
      copy(currentCategory = updatedCategory)
    }
    // Emitting here restarts the categories pipeline for the new ref. The state update above runs
    // on its own coroutine, so its ordering against the reload is not fixed.
    categoryEvents.tryEmit(updatedCategory)
  }

  /** The selected types (offer types, delivery filters) that the chosen category supports, in selection order. */
  private fun <T> Set<T>.filterTypes(supported: Set<T>): Set<T> = filter { it in supported }.toSet()

  /** The error panel's retry: loads the current category's list again (RetryCoroutine). */
  fun reloadCategories() = launchWithState(viewModelScope) { RetryCoroutine(this)(it) }

  /** Back on the picker (CategoriesBackCallback): up to the parent category, or close (OnBackPressedCoroutine). */
  fun onBackPressed() = launchWithState(viewModelScope) { OnBackPressedCoroutine(this)(it) }
}
