/*
 * Shows an offer's photos in a scrolling list with a position counter and a download button, and
 * switches to full-screen mode in landscape. Each view model state passes through render, which
 * refills the adapter and sets the counter total, while each one-off effect passes through
 * trigger, which either scrolls the list or shows a toast. Tapping download goes through the
 * permission handler, whose callback starts the download in the view model. Permission results and
 * rationale acceptance are routed back into that same handler.
 */
package pl.ixdavia.android.lokalnie.gallery.presentation

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.d0_2
import base.ActivityViewModelFactory
import base.OfferActivity
import counter.GalleryCounter
import databinding.ShowOfferGalleryActivityBinding
import image.PhotoUrl
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import mvi.render
import mvi.trigger
import permissions.OfferGalleryActivityView
import permissions.PermissionHandler
import permissions.PermissionRequest
import photo.PhotoItemDelegate
import pl.ixdavia.android.lokalnie.gallery.presentation.model.OfferGalleryEffects
import pl.ixdavia.android.lokalnie.gallery.presentation.model.OfferGalleryItem
import pl.ixdavia.android.lokalnie.gallery.presentation.model.OfferGalleryViewModel
import pl.ixdavia.android.lokalnie.gallery.presentation.model.OfferGalleryViewState
import pl.ixdavia.sale.R
import recycler.DelegateAdapter
import recycler.setupAdapter

class OfferGalleryActivity : OfferActivity(), OfferGalleryActivityView {

    @Inject
    lateinit var viewModelFactory: OfferGalleryViewModel.Factory
    @Inject
    lateinit var galleryCounter: GalleryCounter

    /**
     * Created on first access without synchronization, so it must only be touched from the main
     * thread; setContentView in onCreate is its first use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ShowOfferGalleryActivityBinding.inflate(layoutInflater)
    }
    private val viewModel: OfferGalleryViewModel by viewModels { ActivityViewModelFactory(this) }

    /**
     * Built during construction, before onCreate, with the activity as its view; the callback
     * reads viewModel lazily, so nothing is created until the callback fires.
     */
    private val permissionHandler = PermissionHandler(
        this,
        PermissionRequest(
            listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE),
            R.string.permission_storage_rationale_canceled_message,
            R.string.permission_storage_rationale_blocked_message,
            // storage permission request code
            125
        ),
        {
            viewModel.downloadPicture()
        }
    )

    /**
     * One adapter instance is shared by the RecyclerView, the counter observation and render, so
     * all three work on the same item list.
     */
    private val storagePermissions = StoragePermissions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        with(binding.recyclerView) {
            setupAdapter(this, storagePermissions, 0)
            d0_2().a(this)
        }

        binding.downloadButton.setOnClickListener {
            permissionHandler.requestPermissions()
        }

        // flowWithLifecycle stops collecting when the activity drops below STARTED and resumes
        // when it returns, so the label is only updated while visible.
        lifecycleScope.launch {
            galleryCounter
                .observe(binding.recyclerView, storagePermissions)
                .flowWithLifecycle(lifecycle)
                .collect { counter ->
                    binding.galleryCounter.root.text = counter.toString()
                }
        }

        // After these calls, state changes reach render and effects reach trigger.
        render(viewModel, ::render)
        trigger(viewModel, ::trigger)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets the handler match its own request code and act on the grant result.
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun render(state: OfferGalleryViewState) {
        // The whole list is replaced on each state, so three URLs give three Photo items and a
        // counter total of 3.
        storagePermissions.setItems(state.photoUrls.map { OfferGalleryItem.Photo(PhotoUrl(it)) })
        galleryCounter.total.update(state.photoUrls.size)
    }

    private fun trigger(effect: OfferGalleryEffects) {
        when (effect) {
            is OfferGalleryEffects.ScrollToPosition -> binding.recyclerView.i0(effect.position)
            is OfferGalleryEffects.DownloadStarted -> Toast.makeText(this, R.string.download_picture_started, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroy() {
        // Puts back the default window layout with visible system bars before the activity goes
        // away.
        hideSystemBars()
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // In landscape the content is laid out edge to edge and the bars are hidden, but a swipe
        // shows them for a moment; any other orientation restores the default layout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, binding.root).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            hideSystemBars()
        }
    }

    // Restores the default, non-immersive window layout with visible system bars.
    fun hideSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowInsetsControllerCompat(window, binding.root).show(WindowInsetsCompat.Type.systemBars())
    }

    override fun provideContext(): Context = this

    /**
     * Once the user accepts the rationale, the same request is made again through the handler.
     */
    override fun onRationaleAccepted(requestCode: Int) {
        permissionHandler.requestPermissions()
    }

    override fun provideFragmentManager(): FragmentManager = supportFragmentManager

    /**
     * The gallery adapter for OfferGalleryItem, with PhotoItemDelegate.Factory as its only
     * delegate.
     */
    inner class StoragePermissions : DelegateAdapter<OfferGalleryItem>(listOf(PhotoItemDelegate.Factory))
}
