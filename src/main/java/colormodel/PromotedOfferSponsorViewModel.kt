package colormodel

import androidx.lifecycle.viewModelScope
import app.lazy.share
import app.remote.tasks.RepositoryFetchTask
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.launch
import brironor.ReduxViewModel
import app.core.flow.asFlow
import pl.ixdavia.android.lokalnie.listing.search.domain.model.PromotedOfferSponsorContent

class PromotedOfferSponsorViewModel @AssistedInject constructor(
    private val sponsorRepository: RepositoryFetchTask,
    @Assisted private val id: String
) : ReduxViewModel<PromotedOfferSponsorViewState, ColorModel>(initialState = PromotedOfferSponsorViewState()) {

    /**
     * offerId is supplied at creation time and becomes the assisted id.
     */
    @AssistedFactory
    interface Factory {
        fun create(offerId: String): PromotedOfferSponsorViewModel
    }

    /**
     * Progress collection is launched before the fetch so its updates reach the state.
     */
    init {
        viewModelScope.launch {
            collectAndSetState(progressCounter.flow()) { copy(progress = it) }
        }

        getContent()
    }

    /** The close icon and the bottom button: the fragment navigates up on this effect. */
    fun close() {
        launchSetEffect(viewModelScope, LaunchEffectReducer)
    }

    /** The error views' retry: loads the sponsor content again. */
    fun retry() {
        getContent()
    }

    private fun getContent() {
        viewModelScope.launch {
            // loading of the sponsor is tracked by the progress counter
            collectAndSetState(sponsorRepository.asFlow(id).share(progressCounter)) {
                // Each emission overwrites both content and error, clearing the previous values.
                copy(content = it.getOrNull() as PromotedOfferSponsorContent?, error = it.errorOrNull())
            }
        }
    }
}
