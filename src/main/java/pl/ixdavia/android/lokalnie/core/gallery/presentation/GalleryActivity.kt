/*
 * Shows the photos in a horizontal pager that snaps one image at a time, with a position counter,
 * and can save a photo once storage permission is granted. View model state flows into render,
 * which rebuilds the list and pushes its size to the counter. View model effects reach trigger,
 * which scrolls or shows a message. Toolbar navigation stores the fully visible index in the view
 * model before going back. Landscape hides the system bars, and onDestroy shows them again.
 */
package pl.ixdavia.android.lokalnie.core.gallery.presentation

import android.Manifest
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.PagerSnapHelper
import gallery.presentation.IndexStateReducer
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.ListItem
import app.list.TypedListAdapter
import app.list.TypedListViewHolderFactory
import app.list.setupRecyclerView
import app.permission.PermissionFilter
import app.permission.PermissionHost
import app.permission.PermissionRequester
import gallery.GalleryPhoto
import gallery.presentation.BaseGalleryActivity
import gallery.presentation.GalleryCounterCollector
import gallery.presentation.GalleryScrollCounter
import gallery.presentation.GalleryViewModelFactory as GalleryViewModelProviderFactory
import gallery2.GalleryBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import photo.PhotoItemBinder
import gallery.model.ScrollPosition as GalleryEffects
import gallery.model.GalleryItem
import gallery.model.GalleryViewState
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import brironor.observeEffectsOnActivity
import brironor.observeStateOnActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filterNotNull

class GalleryActivity : BaseGalleryActivity(), PermissionHost {

    @Inject
    lateinit var viewModelFactory: GalleryViewModel.GalleryViewModelFactory

    @Inject
    internal lateinit var galleryCounter: GalleryScrollCounter

    /**
     * Inflated on first use without locking, so it must only be read on the main thread.
     */
    internal val binding: GalleryBinding by lazy(LazyThreadSafetyMode.NONE) {
        GalleryBinding.inflate(layoutInflater)
    }

    override fun getHostFragmentManager(): FragmentManager =
        supportFragmentManager

    override fun getHostContext(): Context =
        this

    internal val viewModel by viewModels<GalleryViewModel> {
        GalleryViewModelProviderFactory(this)
    }

    /**
     * Asks for storage write access, and on a grant starts the download through the view model;
     * results reach it only through onRequestPermissionsResult below.
     */
    private val permissionRequester = PermissionRequester(
        this,
        PermissionFilter(
            2131952369,
            2131952368,
            125,
            listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
        ),
        { viewModel.onPermissionGranted() }
    )

    private val photosAdapter = PhotoAdapter(listOf(PhotoItemBinder.PhotoItemDelegate.delegate))

    /**
     * The passed code is not used; the request goes out with the code set in the filter above.
     */
    override fun setRequestCode(requestCode: Int) {
        permissionRequester.requestPermissions()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In landscape the content draws behind the system bars, which are hidden and come back
        // for a while on a swipe.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            // From API 30 (R) the controller is built on the decor view; older versions use the
            // binding's root layout.
            val controller: WindowInsetsControllerCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsControllerCompat(window, window.decorView)
            } else {
                WindowInsetsControllerCompat(window, binding.rootLayout)
            }
            controller.hide(7)
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            // Portrait restores normal insets and shows the bars again.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowInsetsControllerCompat(window, window.decorView) else WindowInsetsControllerCompat(window, binding.rootLayout)).show(7)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        binding.toolbar.setNavigationOnClickListener {
            // Marks the photo in view for download, then leaves the screen.
            val layoutManager = binding.photoRecycler.layoutManager as LinearLayoutManager
            // Gives -1 when no item is fully on screen, for example mid-swipe; then the click
            // neither stores a position nor goes back.
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (position != -1) {
                viewModel.launchSetState(viewModel.viewModelScope, IndexStateReducer(position))
                onBackPressedDispatcher.onBackPressed()
            }
        }
        with(binding.photoRecycler) {
            setupRecyclerView(photosAdapter, 0)
            // Snapping to single pages keeps one photo fully visible at rest, which the toolbar
            // click relies on to find the current index.
            PagerSnapHelper().attachToRecyclerView(this)
        }
        binding.contentFrame.setOnClickListener { finish() }
        lifecycleScope.launch {
            // Null counter values are dropped, and collection stops below STARTED and restarts
            // when the activity is visible again.
            galleryCounter.counterFlow(
                binding.photoRecycler,
                photosAdapter,
            ).filterNotNull().flowWithLifecycle(this@GalleryActivity.lifecycle, Lifecycle.State.STARTED)
                .collect(GalleryCounterCollector(this@GalleryActivity))
        }
        observeStateOnActivity(viewModel, ::render)
        observeEffectsOnActivity(viewModel, ::trigger)
    }

    override fun onDestroy() {
        // Undoes the landscape inset and bar changes before the window goes away, whatever the
        // current orientation.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) WindowInsetsControllerCompat(window, window.decorView) else WindowInsetsControllerCompat(window, binding.rootLayout)).show(7)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun render(state: GalleryViewState) {
        // Each photo string becomes an item with false as its second flag; for three photos the
        // size 3 is sent to counterState with tryEmit, which does not suspend.
        val listOfItem = state.photos.map { GalleryItem.PhotoItem(GalleryPhoto(it), false) }
        photosAdapter.submitList(listOfItem)
        galleryCounter.counterState.tryEmit(listOfItem.size)
    }

    private fun trigger(effect: GalleryEffects) {
        // ToPosition jumps straight to the index without animation; Idle shows a short toast.
        when (effect) {
            is GalleryEffects.ToPosition -> binding.photoRecycler.scrollToPosition(effect.position)
            is GalleryEffects.Idle -> Toast.makeText(this, 2131951902, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adapter holding the single photo delegate; being inner, it keeps a reference to this
     * activity.
     */
    inner class PhotoAdapter(items: List<TypedListViewHolderFactory<out ListItem>>) : TypedListAdapter(items)
}
