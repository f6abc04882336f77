/*
 * A fragment shell that forwards its lifecycle callbacks to an injected MapFragmentContract.
 * mobileServicesMapCore must be assigned before onAttach, because onAttach already reads it. The
 * core's onCreateView runs in onViewCreated, after this fragment has inflated its own layout.
 * Setup callbacks call super first and then the core. Teardown callbacks (onPause, onStop,
 * onDestroyView) call the core first and then super.
 */
package pl.ixdavia.android.lokalnie.services.mobile.contract.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fragment.BaseFragment
import mapwrapper.MapWrapper

class MobileServicesMapFragment : BaseFragment() {
    lateinit var mobileServicesMapCore: MapFragmentContract
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mobileServicesMapCore.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fails fast when the map core has not been injected yet
        mobileServicesMapCore
        // The same View returned here is later passed to the core's onCreateView in onViewCreated.
        return inflater.inflate(2131558531, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mobileServicesMapCore.onCreateView(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // The core is released before the fragment's view is torn down by super.
        mobileServicesMapCore.onDestroyView()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mobileServicesMapCore.onLowMemory()
    }
    override fun onPause() {
        mobileServicesMapCore.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mobileServicesMapCore.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mobileServicesMapCore.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mobileServicesMapCore.onStart()
    }

    override fun onStop() {
        mobileServicesMapCore.onStop()
        super.onStop()
    }

    /**
     * Declares a callback that receives a MapWrapper through onEvent.
     */
    interface MobileServicesMapCore {
        fun onEvent(mapInterface: MapWrapper)
    }

}
