/*
 * Hosts a map screen where the user picks a location: each time the camera comes to rest, its
 * target is sent to MapViewModel for lookup, and the chosen location is returned to the caller as
 * an activity result. Map calls go through the nullable map field, which is set only in
 * onMapReady, so map actions before that do nothing. View state drives the loading,
 * error-placeholder and content visibility, while one-off effects show snackbars, move the camera
 * or finish the screen. Location is requested on resume and after the permission flow, but only
 * while coarse location permission is granted.
 */
package pl.ixdavia.android.lokalnie.form.map.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.google.android.material.snackbar.Snackbar

import app.lib.shared.modules.core.network.error.ErrorType
import app.lib.shared.modules.core.observe
import app.lib.shared.modules.core.observeEffects
import app.lib.shared.modules.core.toMessage
import app.lib.shared.modules.form.common.permission.PermissionHelper
import app.lib.shared.modules.form.common.permission.PermissionHost
import app.lib.shared.modules.form.common.permission.PermissionRequest
import app.lib.shared.modules.form.common.placeholder.PlaceholderConfig
import app.lib.shared.modules.form.databinding.MapBinding
import app.lib.shared.modules.form.map.domain.model.Coordinates
import app.lib.shared.modules.form.map.presentation.BaseMapActivity
import app.lib.shared.modules.form.map.presentation.LocationLoadingStateUpdate
import app.lib.shared.modules.form.map.presentation.LocationLookupTask
import app.lib.shared.modules.form.map.presentation.LocationRequestTask
import app.lib.shared.modules.form.map.presentation.MapMovedStateUpdate
import app.lib.shared.modules.form.map.presentation.model.MapEffect
import app.lib.shared.modules.services.mobile.contract.map.api.MapCameraUpdate
import app.lib.shared.modules.services.mobile.contract.map.api.MapController
import app.lib.shared.modules.services.mobile.contract.map.api.MapPosition

import pl.ixdavia.android.lokalnie.form.map.presentation.view.MapZoomWrapper
import pl.ixdavia.android.lokalnie.services.mobile.contract.map.MobileServicesMapFragment
import pl.ixdavia.sale.R

internal class MapActivity : BaseMapActivity(), PermissionHost, MapController.OnCameraMoveStartedListener,
		MapController.OnCameraIdleListener, MobileServicesMapFragment.MapReadyCallback {

	companion object {
		const val initialCode = 0
	}

	private val binding: MapBinding by lazy(LazyThreadSafetyMode.NONE) {
		MapBinding.bind(layoutInflater.inflate(R.layout.activity_map, null, false))
	}
	private val viewModel: MapViewModel by viewModels()
	private var map: MapController? = null
	/**
	 * The trailing callback retries location with a forced current fix; requestLocation re-checks
	 * the grant itself, and the my-location layer is enabled only if permission is granted and the
	 * map is already ready.
	 */
	private val permissionHelper: PermissionHelper = PermissionHelper(
			this,
			PermissionRequest(
					listOf("android.permission.ACCESS_COARSE_LOCATION"),
					R.string.permission_denied_location_message,
					R.string.permission_blocked_location_message,
					0
			)
	) {
		requestLocation(forceCurrentLocation = true)
		if (permissionHelper.isGranted()) map?.setMyLocationEnabled(true)
	}
	private val handler = Handler()

	/**
	 * Looked up on each access; the cast assumes map_container holds a MobileServicesMapFragment.
	 */
	private val mapFragment: MobileServicesMapFragment
		get() = supportFragmentManager.findFragmentById(R.id.map_container) as MobileServicesMapFragment

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		// Permission is requested only on a fresh start, not when the activity is recreated with
		// saved state.
		if (savedInstanceState == null) {
			permissionHelper.request()
		}
		// onMapReady later assigns map; until then every map?. call below is skipped.
		mapFragment.getMapAsync(this)
		binding.mapWrapper.setInnerListener(object : MapZoomWrapper.InnerListener {

			// Pending re-enables are removed first, so repeated zooms restart the 1000 ms delay
			// before hideRunnable turns scroll gestures back on.
			override fun onZoomFinished() {
				handler.removeCallbacks(hideRunnable)
				handler.postDelayed(hideRunnable, 1000L)
			}

			override fun onZoom(zoom: Float) {
				map?.animateCamera(MapCameraUpdate.ZoomTo(zoom))
			}

			// Scrolling is turned off while zooming and stays off until hideRunnable runs.
			override fun onZoomStarted() {
				map?.uiSettings()?.setScrollGesturesEnabled(false)
			}
		})
		// While loading or locating, only the spinner and placeholder change; other views keep
		// their previous visibility.
		observe(viewModel) { state ->
			if (state.isLoading || state.isLocating) {
				with(binding) {
					locationPickLocationAction.setLoading(this@MapActivity, true)
					noContentPlaceholder.visibility = View.GONE
				}
			} else {
				val error = state.error
				// On error the map fragment is hidden and the map controls are removed, so the
				// placeholder's retry is the only way forward.
				if (error != null) {
					binding.locationPickLocationAction.setLoading(this, false)
					binding.noContentPlaceholder.visibility = View.VISIBLE
					binding.mapMarker.visibility = View.GONE
					binding.mapPrimaryActionsContainer.visibility = View.GONE
					binding.mapSecondaryActionsContainer.visibility = View.GONE
					supportFragmentManager.commit {
						hide(mapFragment)
					}
					val retryAction = { requestLocation(forceCurrentLocation = true) }
					binding.noContentPlaceholder.show(when (error) {
						// Connection failures and timeouts get the no-connection placeholder;
						// every other error gets the generic one.
						ErrorType.NoInternet, ErrorType.Timeout -> PlaceholderConfig.NoConnection(resources, retryAction)
						else -> PlaceholderConfig.Unexpected(resources, retryAction)
					})
				} else {
					with(binding) {
						noContentPlaceholder.visibility = View.GONE
						toolbar.setTitle(state.title)
						locationPickLocationAction.setLoading(this@MapActivity, false)
						if (state.location == null) {
							// Runs on every settled state that has no location, so the camera is
							// snapped back to this fixed position at zoom 6 each time.
							map?.moveMap(MapPosition(52.066732, 19.466667), withZoom = true, zoom = 6f)
						}
						locationContainer.visibility = if (state.location == null) View.GONE else View.VISIBLE
						mapMarker.visibility = View.VISIBLE
						mapPrimaryActionsContainer.visibility = View.VISIBLE
						mapSecondaryActionsContainer.visibility = View.VISIBLE
					}
					supportFragmentManager.commit {
						show(mapFragment)
					}
				}
			}
		}
		observeEffects(viewModel) { effect ->
			when (effect) {
				is MapEffect.ShowError -> {
					Snackbar.make(
							binding.mapContent,
							effect.error.toMessage(resources),
							Snackbar.LENGTH_LONG
					).show()
				}
				is MapEffect.ShowErrorWithRetry -> {
					Snackbar.make(
							binding.mapContent,
							effect.error.toMessage(resources),
							Snackbar.LENGTH_LONG
					).apply {
						// The retry action is added only for retryable errors; otherwise the
						// snackbar just shows the message.
						if (effect.isRetryable) {
							setAction(R.string.action_try_again) {
								requestLocation(forceCurrentLocation = true)
							}
						}
					}.show()
				}
				is MapEffect.LocationSelected -> {
					// Hands the selected location back under the "result_location_entry" key with
					// RESULT_OK before closing.
					Intent().apply {
						putExtra("result_location_entry", effect.location)
						setResult(Activity.RESULT_OK, this)
					}
					finish()
				}
				is MapEffect.MoveCamera ->
					map?.moveCamera(
							MapCameraUpdate.MoveTo(
									MapPosition(effect.latitude, effect.longitude),
									effect.zoom
							)
					)
			}
		}
		binding.toolbar.setNavigationOnClickListener { onBackPressed() }
		// Launches the request task directly with a forced current location rather than going
		// through requestLocation.
		binding.locationPickLocationAction.setOnClickListener { viewModel.launch(b0.i.b.e_2.D(viewModel), LocationRequestTask(true, viewModel, null)) }
		binding.actionMyLocation.setOnClickListener { requestLocation(forceCurrentLocation = true) }
		binding.actionZoomIn.setOnClickListener {
			// With the camera at zoom 10, this animates to 11, and zoom out animates to 9.
			map?.animateCamera(MapCameraUpdate.ZoomTo(zoomedBy(zoomChangeFactor = 1f)))
		}
		binding.actionZoomOut.setOnClickListener {
			map?.animateCamera(MapCameraUpdate.ZoomTo(zoomedBy(zoomChangeFactor = -1f)))
		}
	}

	/**
	 * The built-in map controls are turned off because the layout supplies its own my-location and
	 * zoom buttons.
	 */
	override fun onMapReady(map: MapController) {
		with(map.uiSettings()) {
			setMyLocationButtonEnabled(false)
			setZoomControlsEnabled(false)
			setCompassEnabled(false)
			setMapToolbarEnabled(false)
		}
		map.setOnCameraMoveStartedListener(this)
		map.setOnCameraIdleListener(this)
		if (permissionHelper.isGranted()) {
			map.setMyLocationEnabled(true)
		}
		this.map = map
		// distinctUntilChanged keeps the title and subtitle from being rewritten when other state
		// fields change.
		viewModel.state
				.map { state -> state.location }
				.distinctUntilChanged()
				.observe(this) { location ->
					binding.locationTitle.text = location?.title
					binding.locationSubtitle.text = location?.subtitle
				}
	}

	/**
	 * With withZoom false, the current zoom is kept, falling back to the passed zoom if the camera
	 * position is null.
	 */
	private fun MapController.moveMap(position: MapPosition, withZoom: Boolean, zoom: Float) {
		moveCamera(
				MapCameraUpdate.MoveTo(
						position,
						if (withZoom) zoom else (cameraPosition()?.zoom ?: zoom)
				)
		)
	}

	override fun onCameraIdle() {
		// The state is marked as loading first, so the spinner shows while the lookup for the new
		// camera target runs.
		map?.cameraPosition()?.target?.let {
			viewModel.updateState(b0.i.b.e_2.D(viewModel), LocationLoadingStateUpdate)
			viewModel.launch(b0.i.b.e_2.D(viewModel), LocationLookupTask(viewModel, Coordinates(it.latitude, it.longitude), null))
		}
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	override fun requestPermissionAgain(requestCode: Int) {
		permissionHelper.request()
	}

	override fun getHostFragmentManager(): FragmentManager =
			supportFragmentManager

	override fun getContext(): Context =
			this

	/**
	 * Removes any pending hideRunnable so it does not run after the activity is destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		handler.removeCallbacks(hideRunnable)
	}

	private fun requestLocation(forceCurrentLocation: Boolean) {
		if (permissionHelper.isGranted()) {
			viewModel.launch(b0.i.b.e_2.D(viewModel), LocationRequestTask(forceCurrentLocation, viewModel, null))
		}
	}

	/**
	 * Passes false here, unlike the explicit actions, which force a current location.
	 */
	override fun onResume() {
		super.onResume()
		requestLocation(forceCurrentLocation = false)
	}

	/**
	 * Declared after onCreate in the source, but property initializers run at construction, so it
	 * is set before onCreate uses it.
	 */
	private val hideRunnable = Runnable { map?.uiSettings()?.setScrollGesturesEnabled(true) }

	override fun onMapMoveReason(reason: Int) {
		// Only reason 1 marks the map as moved; other reasons leave the state unchanged.
		if (reason == 1) {
			viewModel.updateState(b0.i.b.e_2.D(viewModel), MapMovedStateUpdate)
		}
	}

	/**
	 * Returns 0f when the map or its camera position is unavailable.
	 */
	private fun zoomedBy(zoomChangeFactor: Float) =
			(map?.cameraPosition()?.let { it.zoom + zoomChangeFactor } ?: 0f)
}
