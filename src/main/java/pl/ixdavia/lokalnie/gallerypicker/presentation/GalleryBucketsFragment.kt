/*
 * Shows the device's gallery buckets in a grid and turns the user's choices into navigation or an
 * activity result. The fragment renders GalleryBucketsViewState from GalleryBucketsViewModel and
 * sends bucket taps back to it as SelectBucketAction. The view model answers with an OpenBucket
 * effect, which navigates to the images screen with the bucket id. When the state carries an
 * error, a placeholder offering the system gallery or the camera is swapped in. Those buttons,
 * like the toolbar's navigation icon, end the hosting activity with a GalleryPickerActivityResult.
 */
package pl.ixdavia.lokalnie.gallerypicker.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import fragmentext.observeEffects
import fragmentext.observeState
import fragmentext.viewBinding
import galleryadapter.GalleryBucketViewHolder
import gallerydata.GalleryBucket
import listadapter.SingleViewTypeListAdapter
import pl.ixdavia.lokalnie.gallerypicker.databinding.GalleryBucketsEmptyPlacholderBinding
import pl.ixdavia.lokalnie.gallerypicker.databinding.GalleryBucketsFragmentBinding
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryBucketEffects
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryBucketItem
import pl.ixdavia.lokalnie.gallerypicker.presentation.model.GalleryBucketsViewState
import pl.ixdavia.sale.R
import viewanimation.replaceViewWithAnimation

@AndroidEntryPoint
class GalleryBucketsFragment : BaseFragment(R.layout.gallery_buckets_fragment) {

    val binding by viewBinding(GalleryBucketsFragmentBinding::bind)
    val viewModel by viewModels<GalleryBucketsViewModel>()
    /**
     * Created with the fragment rather than the view, so the same adapter instance is attached
     * again each time the view is recreated.
     */
    private val bucketsAdapter = BucketsAdapter(::selectBucket)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding.toolbar) {
            setNavigationOnClickListener {
                setResultAndFinish(GalleryPickerActivityResult.None)
            }
        }

        with(binding.recyclerView) {
            // Three columns per row.
            layoutManager = GridLayoutManager(context, 3)
            // No item animations run when submitList changes the list.
            itemAnimator = null
            adapter = bucketsAdapter
            val grid = this
            // Clearing the adapter on view destroy unregisters the RecyclerView from
            // bucketsAdapter, which lives as long as the fragment and would otherwise keep the old
            // view reachable.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    grid.adapter = null
                }
            })
        }

        observeState(viewModel, ::render)
        observeEffects(viewModel, ::handleEffects)
    }

    private fun selectBucket(bucket: GalleryBucket) {
        viewModel.dispatch { SelectBucketAction(bucket) }
    }

    private fun render(viewState: GalleryBucketsViewState) {
        with(binding) {
            progressBar.isVisible = viewState.isLoading
            bucketsAdapter.submitList(viewState.buckets)
            // The placeholder stays hidden while a load is in progress, even if an error is still
            // set.
            placeholderError.isVisible = viewState.error != null && !viewState.isLoading
            // Runs on every render that carries an error, including while loading; the tag check
            // inside keeps the swap from repeating.
            viewState.error?.let { placeholderError.setErrorPlaceHolder() }
        }
    }

    /**
     * Inflates a new placeholder and wires both buttons on every call, but only the view from the
     * first call is swapped in; later calls find the tag already set and discard their view.
     */
    private fun FrameLayout.setErrorPlaceHolder() {
        // Inflated against binding.root for layout params and not attached here (attachToRoot is
        // false).
        val errorView = layoutInflater.inflate(R.layout.gallery_buckets_empty_placholder, binding.root, false)
        val errorBinding = GalleryBucketsEmptyPlacholderBinding.bind(errorView)
        val btnSystemBrowse = errorBinding.browseSystemGalleryButton
        val btnCameraShutter = errorBinding.takePhotoButton

        btnSystemBrowse.setOnClickListener {
            setResultAndFinish(GalleryPickerActivityResult.SystemGallery)
        }

        btnCameraShutter.setOnClickListener {
            setResultAndFinish(GalleryPickerActivityResult.Camera)
        }

        // The tag marks that the placeholder content was already swapped in
        if (tag != R.layout.gallery_buckets_empty_placholder) {
            replaceViewWithAnimation(errorView)
            tag = R.layout.gallery_buckets_empty_placholder
        }
    }

    private fun handleEffects(effect: GalleryBucketEffects) {
        when (effect) {
            is GalleryBucketEffects.OpenBucket -> openBucket(effect.bucketId)
        }
    }

    private fun openBucket(bucketId: String) {
        val navController = findNavController()
        val args = bundleOf("bucket_id" to bucketId)
        val destination = R.id.to_gallery_images
        // Navigates only if the current destination owns the to_gallery_images action. An effect
        // that arrives after the screen has already moved on, such as one from a repeated tap, is
        // then ignored instead of making navigate throw.
        if (navController.currentDestination?.getAction(destination) != null) {
            navController.navigate(destination, args)
        }
    }

    private fun setResultAndFinish(result: GalleryPickerActivityResult) = requireActivity().run {
        // RESULT_OK is used for every outcome, including None from the toolbar; the caller tells
        // them apart by the GalleryPickerActivityResult stored under gallery_picker_result_data.
        setResult(Activity.RESULT_OK, Intent().putExtra("gallery_picker_result_data", result))
        finish()
    }

    /**
     * A single delegate binds every item and forwards clicks to onBucketClick.
     */
    class BucketsAdapter(
        onBucketClick: (GalleryBucket) -> Unit
    ) : SingleViewTypeListAdapter<GalleryBucketItem>(listOf(GalleryBucketViewHolder.Delegate(onBucketClick)))
}
