/*
 * Shows device images in a three-column grid, lets the user select up to a limit and hands the
 * chosen URIs back to the calling activity. The view model's state flows into render, which
 * updates the progress bar, finish button, toolbar title and list, while item clicks go back to
 * the view model through GalleryImagesListener. When the view model emits PhotosSelected,
 * handleEffects sets an OK result carrying the URIs and closes the activity.
 */
package pl.ixdavia.lokalnie.gallerypicker.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import pl.ixdavia.lokalnie.gallerypicker.databinding.GalleryImagesFragmentBinding
import pl.ixdavia.lokalnie.gallerypicker.domain.GalleryImage
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryImageItem
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryImagesEffect
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryImagesViewState
import pl.ixdavia.sale.R

class GalleryImagesFragment : BaseFragment(R.layout.gallery_images_fragment) {

    @Inject lateinit var viewModelFactory: GalleryImagesViewModel.Factory

    private val viewModel: GalleryImagesViewModel by viewModels { GalleryImagesViewModelFactory(this) }
    private val binding by viewBinding(GalleryImagesFragmentBinding::bind)
    /**
     * Lazy, so the adapter and its listener are built on first use in onViewCreated, after the
     * view model is reachable.
     */
    private val adapter by lazy {
        GalleryImagesAdapter(GalleryImagesListener(viewModel))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener { activity?.finish() }
            with(recyclerView) {
                layoutManager = GridLayoutManager(context, GRID_SPAN_COUNT)
                // With no animator, each resubmitted list updates rows without change animations.
                itemAnimator = null
                adapter = this@GalleryImagesFragment.adapter
            }
            finishButton.setOnClickListener { viewModel.onFinishButtonClicked() }
        }

        observeState(viewModel, ::render)
        observeEffects(viewModel, ::handleEffects)
    }

    private fun render(state: GalleryImagesViewState) {
        binding.progressBar.isVisible = state.loading
        // Invisible rather than gone, so the button keeps its layout space while nothing is
        // selected.
        binding.finishButton.isInvisible = state.selected.isEmpty()
        binding.toolbar.title = if (state.selected.isEmpty()) {
            getString(R.string.gallery_toolbar_title_no_items)
        } else {
            // With 2 of a limit of 10 selected, the format string gets 2 and 10.
            getString(R.string.gallery_toolbar_title_selected, state.selected.size, state.limit)
        }
        adapter.submitList(state.items.map {
            // The last flag stays true while more may be picked: with 3 selected and a limit of 3
            // it is false for every item.
            GalleryImageItem(it, it in state.selected, state.selected.size < state.limit)
        })
    }

    private fun handleEffects(effect: GalleryImagesEffect) {
        when (effect) {
            is GalleryImagesEffect.PhotosSelected -> {
                // PhotosPicked takes an ArrayList, so the mapped list is copied into one.
                val photoUris = ArrayList(effect.images.map { it.uri })
                // The caller must read the result with this same extra key.
                val resultIntent = Intent().putExtra(
                    "gallery_picker_result_data",
                    GalleryPickerActivityResult.PhotosPicked(photoUris)
                )
                // requireActivity throws if the fragment is no longer attached.
                requireActivity().run {
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    companion object {
        private const val GRID_SPAN_COUNT = 3
    }

    class GalleryImagesAdapter(onImageClick: (GalleryImage, Boolean) -> Unit) : GalleryImagesBaseAdapter(
        listOf(GalleryImageDelegate(onImageClick))
    )
}
