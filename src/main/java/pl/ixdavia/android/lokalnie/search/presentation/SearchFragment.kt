/*
 * Shows a search box, history rows and auto-suggestions, and turns typing, the keyboard's search
 * key, taps and long presses into calls on a SearchViewModel. State and one-off effects are
 * collected only while the view is at least STARTED, and each state rebuilds the whole suggestion
 * list. An OpenListing effect either navigates to the listing or, when the screen was opened with
 * a request key, posts the phrase and category as a fragment result and goes back.
 */
package pl.ixdavia.android.lokalnie.search.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.search.ui.SearchQueryListener
import app.search.ui.SearchViewModelFactory
import app.search.ui.ToListingFragmentArgs
import dagger.hilt.android.internal.managers.FragmentComponentManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.search.presentation.model.SearchNavigationResult
import search.model.SearchAction
import search.model.SearchViewModel
import search.model.SearchViewState
import search.tracking.SearchSuggestion

/**
 * The search screen: a phrase box, the user's search history (filtered by the typed phrase) and
 * the backend's suggestions. Submitting a phrase or picking a suggestion hands a
 * [SearchNavigationResult] back under the request key and closes the screen.
 */
class SearchFragment : Fragment(R.layout.search_fragment) {

    /**
     * Set by injectSearchFragment in onAttach; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: SearchViewModel.Factory

    /**
     * Parsed lazily, so the arguments are read on first use after they are set; requireArguments
     * throws if the fragment has none.
     */
    val navArgs: Lazy<SearchFragmentArgs> = lazy { SearchFragmentArgs.fromBundle(requireArguments()) }

    /**
     * Created on first access through SearchViewModelFactory and kept across configuration changes
     * by the fragment's ViewModelStore.
     */
    val viewModel: SearchViewModel by viewModels { SearchViewModelFactory(this) }

    /**
     * onAttach can run again on the same instance after a detach, so this flag makes injection
     * happen only the first time.
     */
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (FragmentComponentManager(this).generatedComponent() as SearchFragmentInjector).injectSearchFragment(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.search_input)!!
        // A phrase the state already holds is not sent back, for example text just written into
        // the box by a SetSearchPhrase effect, which fires this watcher again.
        input.doAfterTextChanged { text ->
            val phrase = text?.toString().orEmpty()
            if (phrase != viewModel.state.value.phrase) viewModel.onSearchPhraseChange(phrase)
        }
        // Returns true, consuming the event, only for the keyboard's search action, and hands the
        // text to SearchQueryListener rather than to the view model; other actions keep their
        // default handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) SearchQueryListener(this).onSubmit(input.text.toString()) }
        }
        view.findViewById<View>(R.id.search_clear_history)!!.setOnClickListener { viewModel.onClearHistoryClicked() }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them when it comes back, so nothing is rendered or handled while it is
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { render(view, it) } }
                launch { viewModel.effectsFlow().collect { onEffect(input, it) } }
            }
        }
    }

    private fun render(view: View, state: SearchViewState) {
        view.findViewById<View>(R.id.search_progress)!!.isVisible = state.progress
        // A blank phrase, such as empty or only spaces, shows the full history; any other phrase
        // shows the history filtered by it.
        val history = if (state.phrase.isBlank()) state.historySuggestions else state.filteredHistorySuggestions
        // The clear button shows only with a blank phrase and at least one history row.
        view.findViewById<View>(R.id.search_clear_history)!!.isVisible = state.phrase.isBlank() && history.isNotEmpty()
        val list = view.findViewById<LinearLayout>(R.id.search_suggestions)!!
        // Every state rebuilds all rows from scratch, so row views keep nothing between renders.
        list.removeAllViews()
        history.forEach { list.addView(row(it, fromHistory = true)) }
        // Auto-suggestions follow the history rows and appear only for a non-blank phrase.
        if (state.phrase.isNotBlank()) state.autoSuggestions.forEach { list.addView(row(it, fromHistory = false)) }
    }

    private fun row(suggestion: SearchSuggestion, fromHistory: Boolean) = TextView(requireContext()).apply {
        // With a category, the row text is the format string filled with the phrase and the
        // category name; otherwise it is the phrase alone. The padding values are raw pixels.
        text = suggestion.category?.let { getString(R.string.search_suggestion_in_category, suggestion.phrase, it.name) } ?: suggestion.phrase
        setPadding(0, 24, 0, 24)
        // A tap on any row, from history or from suggestions, goes to onSuggestionSelected.
        setOnClickListener { viewModel.onSuggestionSelected(suggestion) }
        // a long press takes an entry off the history
        if (fromHistory) setOnLongClickListener { viewModel.onDeleteSuggestionClicked(suggestion); true }
    }

    private fun onEffect(input: EditText, effect: SearchAction) {
        // SetSearchPhrase writes the box only when its text differs, so the cursor is not reset
        // and the text watcher is not fired for nothing.
        when (effect) {
            is SearchAction.SetSearchPhrase -> if (input.text.toString() != effect.phrase) input.setText(effect.phrase)
            // Opened from the home header (no request key): the listing opens for the phrase.
            is SearchAction.OpenListing -> if (navArgs.value.requestKeyArg == null) {
                // With no request key in the arguments, the screen navigates forward to the
                // listing for the phrase and category.
                findNavController().navigate(ToListingFragmentArgs(effect.searchPhrase, effect.category))
            } else {
                // The !! holds because this branch runs only when requestKeyArg is not null.
                val requestKey = navArgs.value.requestKeyArg!!
                setFragmentResult(requestKey, bundleOf(RESULT_KEY to SearchNavigationResult(effect.searchPhrase, effect.category)))
                // The result is set before going back; the caller listening under that key
                // receives it once it is at least STARTED.
                findNavController().navigateUp()
            }
            // a submitted phrase under two characters (onSearchPhraseSubmittedContinuation) empties the box
            SearchAction.ClearHistory -> input.text.clear()
        }
    }

    companion object {
        const val REQUEST_KEY = "search_fragment_request_key"
        /**
         * The bundle key under which the caller reads the SearchNavigationResult.
         */
        const val RESULT_KEY = "search_fragment_result"
    }
}
