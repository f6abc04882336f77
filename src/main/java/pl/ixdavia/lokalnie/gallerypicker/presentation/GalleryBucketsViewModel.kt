/*
 * Loads gallery buckets and folds both the load result and a loading flag into
 * GalleryBucketsViewState. Two coroutines start in init. One collects loadingTracker and sets
 * isLoading. The other turns the bucket use case into a LoadResult flow, wraps it with
 * withLoading(loadingTracker) and reduces each result into buckets and error. Reducers are
 * functions of (state, value) passed to collectAndSetState, so each emission yields a new copy of
 * the state.
 */
package pl.ixdavia.lokalnie.gallerypicker.presentation

import androidx.lifecycle.viewModelScope
import crashreporting.CrashReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import errors.GalleryError
import flowresult.asLoadResult
import gallerydata.GalleryBucket
import galleryusecase.GalleryBucketsUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import loadresult.LoadResult
import mvi.MviViewModel
import mvi.withLoading
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryBucketEffects
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryBucketItem
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryBucketsViewState

@HiltViewModel
class GalleryBucketsViewModel @Inject constructor(
    private val crashReporter: CrashReporter,
    private val getGalleryBucketsUseCase: GalleryBucketsUseCase
) : MviViewModel<GalleryBucketsViewState, GalleryBucketEffects>(GalleryBucketsViewState()) {

    init {
        viewModelScope.launch {
            val loadingFlow = loadingTracker.asFlow()
            loadingFlow.collectAndSetState(LoadingStateReducer)
        }

        viewModelScope.launch {
            val bucketsFlow = getGalleryBucketsUseCase.asLoadResult()
            // Ties this flow to loadingTracker, the source the first coroutine reads to drive
            // isLoading.
            val resultFlow = bucketsFlow.withLoading(loadingTracker)
            // The reducer receives the view model so it can reach crashReporter.
            resultFlow.collectAndSetState(BucketsStateReducer(this@GalleryBucketsViewModel))
        }
    }

    /**
     * Holds no state, so a single object serves every emission; it changes only isLoading and
     * keeps buckets and error.
     */
    private object LoadingStateReducer : (GalleryBucketsViewState, Boolean) -> GalleryBucketsViewState {
        override fun invoke(state: GalleryBucketsViewState, isLoading: Boolean): GalleryBucketsViewState {
            return state.copy(isLoading = isLoading)
        }
    }

    private class BucketsStateReducer(
        private val model: GalleryBucketsViewModel
    ) : (GalleryBucketsViewState, LoadResult<List<GalleryBucket>, GalleryError>) -> GalleryBucketsViewState {

        override fun invoke(
            state: GalleryBucketsViewState,
            result: LoadResult<List<GalleryBucket>, GalleryError>
        ): GalleryBucketsViewState = when (result) {
            is LoadResult.Success -> {
                val buckets = result.value
                // An empty success is shown like a failure. Zero buckets yields an empty list plus
                // Placeholder.Error, along with a log line.
                if (buckets.isEmpty()) {
                    model.crashReporter.log("Empty gallery buckets but success")
                }
                state.copy(
                    buckets = buckets.map { GalleryBucketItem.Bucket(it) },
                    error = if (buckets.isEmpty()) GalleryBucketsViewState.Placeholder.Error else null
                )
            }

            is LoadResult.Failure -> {
                val error = result.error
                // Thrown errors carry a cause and are reported; any other GalleryError only
                // produces a log line containing the error's text.
                if (error is GalleryError.Unexpected.Thrown) {
                    model.crashReporter.report(error.cause)
                } else {
                    model.crashReporter.log("Empty gallery buckets - $error")
                }
                // Any failure clears buckets shown earlier.
                state.copy(buckets = emptyList(), error = GalleryBucketsViewState.Placeholder.Error)
            }
        }
    }
}
