/*
 * Shows the choices of one extended form parameter, lets the user pick among them and hands the
 * picked result back to the calling screen. State from the view model flows into render, which
 * either shows an error placeholder or fills the toolbar, button, progress bar and list. Taps on
 * chips, checkboxes and radio buttons become reducers sent through launchSetState, and the confirm
 * button dispatches SelectParametersJob. When the view model emits a SelectParameters effect, the
 * activity stores its result and finishes.
 */
package pl.ixdavia.android.lokalnie.form.extendedparameter.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.core.error.AppError
import dagger.hilt.android.AndroidEntryPoint
import databinding.ExtendedParameterBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.extended.parameters.ParameterResult as ExtendedParameterEffects
import app.extended.parameters.ExtendedParameterViewState
import app.events.serialization.ChipGroupFactory
import app.events.serialization.EventSerializer
import app.events.serialization.MultiCheckViewHolder.MultiCheckDelegate
import app.events.serialization.MultiCheckDiff
import app.events.serialization.MultiCheckFactory
import app.events.serialization.MultiCheckViewHolder
import app.events.serialization.RadioButtonFactory
import app.events.serialization.SelectedChipsViewHolder.SelectedChipsDelegate
import app.events.serialization.SelectedChipsViewHolder
import app.events.serialization.SingleCheckViewHolder.SingleCheckDelegate
import app.events.serialization.SingleCheckDiff
import app.events.serialization.SingleCheckViewHolder
import app.activity.AddOrToggleItemReducer
import app.activity.ExtendedParameterViewModelFactory
import app.activity.HiltBaseActivity
import app.activity.RemoveItemReducer
import app.activity.RetryFetchFunctionRef
import app.activity.RetrySelectFunctionRef
import app.activity.SelectParametersJob
import androidx.lifecycle.viewModelScope
import app.activity.SearchTextWatcher
import app.activity.ToggleItemSelection
import ui.error.ErrorState
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.ui.viewholder.OfferViewHolder.OfferViewHolderFactory

@AndroidEntryPoint
class ExtendedParameterActivity : HiltBaseActivity()  {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking
     * because only the main thread touches it.
     */
    private val binding
            by lazy(LazyThreadSafetyMode.NONE) {
        ExtendedParameterBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModelFactory: ExtendedParameterViewModel.ViewModelFactory

    /**
     * Created lazily on first access, so the click lambdas below reach it only when tapped, after
     * onCreate has attached the activity.
     */
    val viewModel: ExtendedParameterViewModel by viewModels {
        ExtendedParameterViewModelFactory(this)
    }

    /**
     * Each delegate turns a tap into a reducer: a selected chip is removed, a checkbox adds or
     * toggles its item, and a radio button toggles its item's selection.
     */
    private val parameterAdapter = ParameterAdapter(listOf(
        OfferViewHolderFactory(),
        EventSerializer.Descriptor.INSTANCE,
        SelectedChipsDelegate(
            SelectedChipsViewHolder::class.java,
            ChipGroupFactory(
                { item ->
                    viewModel.launchSetState(reducer = RemoveItemReducer(item))
                }
            )
        ),
        MultiCheckDelegate(
            MultiCheckViewHolder::class.java,
            MultiCheckFactory(
                { item ->
                    viewModel.launchSetState(reducer = AddOrToggleItemReducer(item))
                }
            ),
            MultiCheckDiff
        ),
        SingleCheckDelegate(
            SingleCheckViewHolder::class.java,
            RadioButtonFactory(
                { item ->
                    viewModel.launchSetState(reducer = ToggleItemSelection(item))
                }
            ),
            SingleCheckDiff
        )
    ))

    /**
     * The content view and recycler are set up before the observers are registered, so the first
     * render finds every view ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.parameters.setupRecyclerView(parameterAdapter, 1)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.button.setOnClickListener {
            // The job runs in viewModelScope, so it is tied to the view model's lifetime rather
            // than to this activity instance.
            viewModel.dispatch(viewModel.viewModelScope, SelectParametersJob(viewModel))
        }
        binding.searchInput.addTextChangedListener(
            SearchTextWatcher(this)
        )

        observeStateOnActivity(viewModel, ::render)

        observeEffectsOnActivity(viewModel, ::handleEffects)
    }

    /**
     * A fetch error takes priority over a select error; if both are set, the fetch placeholder is
     * shown and retry refetches. Only when neither is set are the list, title and button updated.
     */
    private fun render(state: ExtendedParameterViewState) {
        when {
            state.fetchParametersError != null ->
                showPlaceholder(
                    error = state.fetchParametersError!!,
                    onRetry = RetryFetchFunctionRef(0, viewModel))
            state.selectParametersError != null ->
                showPlaceholder(
                    error = state.selectParametersError!!,
                    onRetry = RetrySelectFunctionRef(0, viewModel))
            else -> {
                binding.toolbar.title = state.extendedParameterExtra.title
                binding.parameters.visibility = View.VISIBLE
                binding.noContentPlaceholder.visibility = View.GONE
                // The button is disabled while parameters are loading and shows a spinner while
                // the selection is being sent; its saved text is passed back so the label returns
                // after loading.
                binding.button
                    .setLoadingWithText(
                        lifecycleOwner = this,
                        inProgress = state.selectParametersProgress,
                        enabled = !state.fetchParameterProgress,
                        text = binding.button.savedText
                    )

                state.fetchParameterProgress.also { progress ->
                    binding.fetchParamterProgress.visibility = if (progress) View.VISIBLE else View.GONE
                }
                // The list shows state.items, not state.parameters.
                parameterAdapter.submitList(state.items)
            }
        }
    }

    /**
     * Only SelectParameters is handled: its result goes into the result intent under EXTRA_RESULT
     * with RESULT_OK, and the screen closes.
     */
    private fun handleEffects(effect: ExtendedParameterEffects) {
        when (effect) {
            is ExtendedParameterEffects.SelectParameters -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_RESULT, effect.result)
                )
                finish()
            }
        }
    }

    private class ParameterAdapter(
        list: List<TypedListViewHolderFactory<*>>
    ) : TypedListAdapter(list)

    /**
     * Hides the list and shows the placeholder. No-network and timeout errors share the no-network
     * screen, and any other error gets the generic one; both use the given onRetry for their
     * button.
     */
    private fun showPlaceholder(error: AppError, onRetry: () -> Unit) {
        binding.parameters.visibility = View.GONE
        binding.noContentPlaceholder.visibility = View.VISIBLE
        binding.noContentPlaceholder.bind(
            when (error) {
                AppError.NoNetworkError,
                AppError.TimeoutError -> ErrorState.NoNetwork(
                    resources = resources,
                    onButtonClicked = onRetry
                )
                else -> ErrorState.UnknownError(
                    resources = resources,
                    onButtonClicked = onRetry
                )
            }
        )
    }

    private companion object {
        /**
         * The key under which the caller finds the picked parameters in the result intent.
         */
        private const val EXTRA_RESULT = "result_extended_parameter"
    }
}
