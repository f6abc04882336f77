/*
 * Shows a searchable list of choices for one filter parameter, lets the user tick options, and
 * hands the selection back to the previous screen. onViewCreated builds a RecyclerView adapter
 * from five delegates, gives the last card its own shape, and wires the toolbar, the buttons and a
 * debounced search field to ChoiceViewModel. Each state from the view model becomes one flat item
 * list: a placeholder, an optional block for the selected choices, then the choices that match the
 * filter phrase. A Close effect stores its result in the previous back stack entry's saved state
 * before navigating up, so the calling screen reads it from there.
 */
package pl.ixdavia.android.lokalnie.filters.presentation.choice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import app.renvatix.PlainCardViewHolder as CardOnlyViewHolder
import app.renvatix.CardOnlyViewHolderFactory
import app.renvatix.CardTextViewHolder
import app.renvatix.CardTextViewHolderFactory
import app.renvatix.CardViewHolder
import app.renvatix.CardViewHolderFactory
import app.renvatix.ChipGroupViewHolder
import app.renvatix.ChoiceViewHolder
import app.renvatix.ChoiceViewHolderFactory
import app.renvatix.SameContentComparator
import app.renvatix.SameIdComparator
import app.common.viewBinding
import app.fragments.ChoiceFragmentArgs
import app.fragments.ChoiceViewModelProviderFactory
import app.fragments.HiltChoiceFragment
import textinput.bindDebouncedText as setupDebounce
import app.list.TypedListAdapter
import app.list.TypedListConfig
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.ui.listeners.CardShapeItemDecoration
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import dagger.hilt.android.AndroidEntryPoint
import pl.ixdavia.android.lokalnie.core.presentation.recyclerview.SlideInUpAnimationHandler as SpacingItemDecoration
import filters.choice.ChoiceAction as ChoiceEffects
import app.list.ShowElevationOnScrollBehavior
import filters.choice.ChoiceItem
import filters.choice.ChoiceViewModel
import pl.ixdavia.android.lokalnie.uilisting.R
import pl.ixdavia.android.lokalnie.uilisting.databinding.ChoiceFragmentBinding
import brironor.observeEffectsOnFragment
import brironor.observeStateOnFragment

@AndroidEntryPoint
class ChoiceFragment : HiltChoiceFragment(R.layout.choice_fragment) {
    internal val binding by viewBinding(ChoiceFragmentBinding::bind)

    lateinit var viewModelFactory: ChoiceViewModel.Factory

    /**
     * The owner is the fragment itself, so the view model lives as long as this fragment rather
     * than the activity.
     */
    internal val viewModel: ChoiceViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            ChoiceViewModelProviderFactory(this)
        }
    )

    lateinit var presenterFactory: TypedListConfig
    lateinit var showElevationOnScrollBehavior: ShowElevationOnScrollBehavior
    internal val itemDecoration = SpacingItemDecoration(20, 0)

    /**
     * The cast only works after onViewCreated has installed a ChoicesAdapter and while the view
     * binding is alive. Reading it earlier fails.
     */
    val choicesAdapter: ChoicesAdapter
        get() = binding.recyclerView.adapter as ChoicesAdapter


    internal val args: ChoiceFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView
        // The choice rows and the chip group both get listeners built from this fragment. The
        // delegate list passed to ChoicesAdapter below covers every item type that the state
        // observer produces.
        val choiceViewHolderFactory = ChoiceViewHolderFactory(ChoiceToggleListener(this))
        val choiceDelegate = ChoiceViewHolder.ChoiceDelegate(
            viewHolderClazz = ChoiceViewHolder::class.java,
            viewHolderFactory = choiceViewHolderFactory,
            areItemsTheSame = SameIdComparator,
            changePayload = SameContentComparator
        )
        val cardTextDelegate = CardTextViewHolder.Delegate(
            modelClass = CardTextViewHolder::class.java,
            factory = CardTextViewHolderFactory
        )
        val chipGroupFactory = ChipGroupViewHolder.ChipGroupDelegate(onChoiceClick = ChoiceCheckListener(this))
        val cardFactory = CardViewHolder.Delegate(CardViewHolder::class.java, CardViewHolderFactory)
        val cardFactory2 = CardOnlyViewHolder.Delegate(CardOnlyViewHolder::class.java, CardOnlyViewHolderFactory)
        // An orientation of 1 is the vertical value of RecyclerView's layout constants.
        recyclerView.setupRecyclerView(
            adapter = ChoicesAdapter(listOf(choiceDelegate, cardTextDelegate, chipGroupFactory, cardFactory, cardFactory2)),
            orientation = 1
        )

        // no add/remove animations
        val recyclerAnim = recyclerView.itemAnimator as SimpleItemAnimator
        // Only add and remove animations are turned off, so rows appear and disappear at once when
        // the filter changes. Change and move animations keep their defaults.
        recyclerAnim.addDuration = 0
        recyclerAnim.removeDuration = 0

        // Only the last card is reshaped. Its top corners have size 0, so they stay square, and
        // its bottom corners are rounded by edit_text_corner_radius. With a radius of 8 px, the
        // list ends in a card with 8 px rounded bottom corners.
        recyclerView.addItemDecoration(
            CardShapeItemDecoration(
                lastItemShapeAppearanceModel = ShapeAppearanceModel.builder().apply {
                    // getDimension returns the value already converted to pixels, which is the
                    // unit AbsoluteCornerSize takes.
                    val resolver = recyclerView.resources
                    val toolbarCornerRadius = resolver.getDimension(R.dimen.edit_text_corner_radius)

                    setTopLeftCorner(RoundedCornerTreatment())
                    setTopRightCorner(RoundedCornerTreatment())
                    setBottomRightCorner(RoundedCornerTreatment())
                    setBottomLeftCorner(RoundedCornerTreatment())

                    setTopLeftCornerSize(AbsoluteCornerSize(0f))
                    setTopRightCornerSize(AbsoluteCornerSize(0f))
                    setBottomRightCornerSize(AbsoluteCornerSize(toolbarCornerRadius))
                    setBottomLeftCornerSize(AbsoluteCornerSize(toolbarCornerRadius))

                    setTopEdge(EdgeTreatment())
                    setRightEdge(EdgeTreatment())
                    setBottomEdge(EdgeTreatment())
                    setLeftEdge(EdgeTreatment())
                }.build()
            )
        )

        with(binding) {
            // The toolbar's navigation icon and `button` both call onBackPressed, while
            // actionButton asks the view model to build a result.
            toolbar.setNavigationOnClickListener { viewModel.onBackPressed() }

            actionButton.setOnClickListener {
                viewModel.resultCreated()
            }

            button.setOnClickListener { viewModel.onBackPressed() }

            // debounce
            search.setupDebounce(
                scope = lifecycleScope
            ) { searchPhrase ->
                viewModel.searchPhraseChanged(
                    searchPhrase.toString()
                )
            }

            //delete button on search text view
            imageView.setOnClickListener {
                search.text?.clear()
            }
        }

        // launchWhenStarted suspends these coroutines while the view is below STARTED and cancels
        // them when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { scrollUpBehaviorCoroutine() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { elevationScrollBehaviorCoroutine() }

        observeEffectsOnFragment(viewModel) { effect ->
            if (effect is ChoiceEffects.Close) {
                // If there is no previous entry, nothing is stored but navigation still goes up.
                // The key "choice_data_key" must match the key the caller reads.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("choice_data_key", effect.result)
                findNavController().navigateUp()
            }
        }

        observeStateOnFragment(viewModel) { state ->
            binding.toolbar.title = state.parameterTitle

            with(choicesAdapter) {
                // Matching ignores case and accepts any substring, so the phrase "ap" keeps
                // "Apple" and "Grape". An empty phrase keeps every choice. A row is shown checked
                // when the selected choices contain it.
                val filteredChoices = state.choices
                    .filter { x -> x.name.contains(state.filterPhrase, ignoreCase = true) }
                    .map { ChoiceItem.CheckboxItem(it.id, it.name, it in state.selectedChoices) }

                val res = state.selectedChoices
                // With 2 choices selected and 3 matches, the list has 7 items: a placeholder, a
                // header counting 2, the selected group, an "all" header, and 3 checkboxes. With
                // nothing selected and no matches, it has 2 items: a placeholder and a spacer.
                val items = listOf(
                    listOf(ChoiceItem.PlaceholderItem),
                    if (res.isNotEmpty()) listOf(
                        ChoiceItem.HeaderItem(R.string.choice_selected, count = res.size),
                        ChoiceItem.SelectedGroupItem(res),
                        ChoiceItem.HeaderItem(R.string.choice_all, count = null)
                    ) else emptyList(),
                    filteredChoices.ifEmpty { listOf(ChoiceItem.SpacerItem) }
                )


                submitList(items.flatten())

                // The bottom button is enabled only while at least one choice is selected.
                binding.button.isEnabled = state.selectedChoices.isNotEmpty()
            }
        }
    }

    /**
     * Gives the adapter its own type, so the choicesAdapter cast can check it.
     */
    inner class ChoicesAdapter(factories: List<TypedListViewHolderFactory<*>>) : TypedListAdapter(factories)
}
