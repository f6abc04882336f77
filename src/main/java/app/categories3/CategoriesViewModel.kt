package app.categories3

import androidx.lifecycle.viewModelScope
import app.filters.listing.BasicFilters
import app.filters.listing.ParametersInput
import app.usecase.ListingTrackingUseCase
import categories2.CategoryMapper
import categoriesdata.CategoriesRepository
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
  private val listingTracker: ListingTrackingUseCase,
  @Assisted internal val currentCategory: CategoryRef,
  @Assisted internal val showAllOffers: Boolean,
  @Assisted internal val entryPoint: String,
  @Assisted private val sharedParams: SharedListingParamsViewModel,
) : ReduxViewModel<CategoriesViewState, CategoriesEffect>(
  initialState = CategoriesViewState(currentCategory, isHomepage = entryPoint == "home"),
) {

  /**
   * The one-slot buffer lets tryEmit in updateCurrentCategory succeed without suspending while the
   * collector is busy. Nothing is replayed, so a value emitted before collection starts is lost.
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
      progressCounter.isLoading.collectAndSetState { progress ->
        copy(progress = progress)
      }
    }

    // Set initial title
    viewModelScope.launchSetState {
      copy(categoryTitle = currentCategory.getCategory()?.name)
    }

    // Categories flow: start with the current category, pair it with shared params and load categories
    viewModelScope.launch {
      // onStart loads the initial category before any event arrives. Each flatMapLatest cancels
      // the running load when the category or the shared params change, so only the newest request
      // can set state.
      categoryEvents
        .onStart { emit(currentCategory) }
        .flatMapLatest { currentRef ->
          sharedParams.state.map { params -> currentRef to params }
        }
        .flatMapLatest { (currentRef, params) ->
          repository
            .offersFor(
              request = CategoriesRepository.OffersRequest(
                category = currentRef.getCategory(),
                properties = params,
              ),
            )
            .map { result -> result to params }
            .trackProgress(progressCounter = progressCounter)
        }
        .collectAndSetState { (result, params) ->
          val data = result.getRightOrNull()
          copy(
            searchPhrase = params.query.searchPhrase,
            categoryTitle = data?.category?.name,
            selectedCategory = params.query.filters.category,
            activeCategory = data?.category,
            parentCategory = data?.category?.parent?.let { parent ->
              val parentId = parent.id
              val parentName = parent.name
              // A parent is shown only when both id and name are present; otherwise parentCategory
              // is null.
              if (parentId != null && parentName != null) {
                Category(
                  id = parentId,
                  name = parentName,
                  guideUrl = null,
                  offerCount = null,
                  isLeaf = null,
                  treeLevel = null,
                  iconUrl = null,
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
            error = result.getLeftOrNull()
              ?: if (data?.categories?.isEmpty() == true) {
                // Only reached when the repository succeeded but returned no categories; a
                // repository error takes precedence. The flag is true whenever any filter or
                // parameter differs from its default.
                NoCategoriesError(
                  offerWithoutPropertiesEnabled = !(
                    params.query.filters == BasicFilters.DEFAULT &&
                      params.query.parameters == ParametersInput.EMPTY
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
      listingTracker.trackOpenCategories()
    }
  }

  /**
   * Narrows conditions, offer types and delivery filters to what the category supports, then pops
   * back with it.
   */
  fun selectCategory(category: Category?) {
    sharedParams.update {
      val filters = query.filters.copy(
        category = category,
        offerConditions = query.filters.filterOfferConditions(category),
        offerTypes = query.filters.offerTypes.filterTypes(
          category?.supportedOfferTypes ?: setOf(OfferType.BUY_NOW, OfferType.BIDDING, OfferType.CLASSIFIED),
        ),
        deliveryFilters = query.filters.deliveryFilters.filterTypes(
          category?.supportedDeliveryFilters ?: setOf(DeliveryFilter.SMART),
        ),
      )

      copy(
        query = query.copy(
          filters = filters,
          parameters = if (query.filters.category?.id == category?.id) query.parameters else ParametersInput.EMPTY,
        ),
      )
    }
    viewModelScope.launchSetEffect {
      CategoriesEffect.PopBackstackCategories(category?.let { categoryMapper.toNavigationArg(it) })
    }
  }

  fun updateCurrentCategory(category: Category?) {
    val updatedCategory = category?.let { CategoryRef.FullCategory(it) } ?: CategoryRef.EmptyCategory
    viewModelScope.launchSetState {
      copy(currentCategory = updatedCategory)
    }
    // Emitting the new ref restarts the categories flow, which reloads data for it.
    categoryEvents.tryEmit(updatedCategory)
  }
}
