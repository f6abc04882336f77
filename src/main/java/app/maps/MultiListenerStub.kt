/*
 * Binder stub whose variant, fixed at construction, chooses where transaction code 1 goes: marker
 * clicks, map events or an integer result. Each branch casts this stub to the matching stub type,
 * calls its callback's listener and writes a no-exception reply. Any other code returns false.
 */
package app.maps

import android.os.Parcel
import mapevent.MapEventHandler
import mapsdk.MapEventStub
import mapsdk.MarkerClickStub
import mapsdk.ResultStub
import mapsinternal.BaseBinderStub
import mapsinternal.MarkerDelegate
import mapsinternal.MarkerDelegateProxy
import mapsmodel.MarkerImpl
import mapwrapper.MarkerWrapper
import markerclick.MarkerClickHandler
import performance.PerfRegistrarFactory

abstract class MultiListenerStub(interfaceName: String, val variant: Int) :
    BaseBinderStub(interfaceName) {

    final override fun dispatchTransaction(code: Int, data: Parcel, reply: Parcel): Boolean =
        when {
            variant == 0 -> {
                if (code != 1) {
                    false
                } else {
                    // A null binder gives a marker with a null delegate. Otherwise a local
                    // IMarkerDelegate is used directly, and if there is none a proxy wraps the
                    // remote binder.
                    val binder = data.readStrongBinder()
                    val marker: MarkerWrapper = MarkerWrapper(
                        MarkerImpl(
                            if (binder == null) null
                            else binder
                                .queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate")
                                    as? MarkerDelegate
                                    ?: MarkerDelegateProxy(
                                        binder,
                                        "com.google.android.gms.maps.model.internal.IMarkerDelegate"
                                    ),
                        )
                    )
                    (this as MarkerClickStub).apply {
                        (callback as MarkerClickHandler).listener.onMarkerClick(
                            marker
                        )
                    }
                    // The no-exception status is written before the int, so the caller reads the
                    // reply in that order.
                    reply.writeNoException()
                    // the click is reported as handled
                    reply.writeInt(1)
                    true
                }
            }
            // Every variant other than 0 and 1 ends up here, so variant 2 reads one int and passes
            // it to the result provider.
            variant != 1 -> {
                if (code != 1) {
                    false
                } else {
                    val int = data.readInt()
                    (this as ResultStub).apply {
                        (callback as PerfRegistrarFactory).provider.onResult(int)
                    }
                    reply.writeNoException()
                    true
                }
            }
            else -> {
                // Variant 1 carries no payload, so nothing is read from data before the event is
                // dispatched.
                if (code != 1) {
                    false
                } else {
                    (this as MapEventStub).apply { (callback as MapEventHandler).listener.onMapEvent() }
                    reply.writeNoException()
                    true
                }
            }
        }
}
