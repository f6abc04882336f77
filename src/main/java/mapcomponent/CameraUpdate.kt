/*
 * Closed set of camera change requests, each its own subtype so callers can branch exhaustively
 * with when. Moves carry a LatLng2, a LatLng2 with a zoom, or a LatLngBounds2, and zoom requests
 * form a nested sealed group.
 */
package mapcomponent

sealed class CameraUpdate {

    /**
     * Plain class, so two NoOp instances are equal only if they are the same object.
     */
    class NoOp : CameraUpdate()

    data class NewLatLng(val position: LatLng2) : CameraUpdate()

    data class NewLatLngZoom (val position: LatLng2,  val zoom: Float) : CameraUpdate()

    data class NewLatLngBounds (val latLngBounds: LatLngBounds2) : CameraUpdate() {
        /**
         * Declared in the body rather than the constructor, so it is always 0 and the generated
         * equals ignores it, while hashCode and toString add it by hand.
         */
        val padding: Int = 0

        override fun hashCode(): Int {
            return latLngBounds.hashCode() * 31 + padding.hashCode()
        }

        override fun toString(): String {
            return "NewLatLngBounds(latLngBounds=$latLngBounds, padding=$padding)"
        }
    }

    sealed class ZoomUpdate : CameraUpdate() {
        object ZoomIn : ZoomUpdate()
        object ZoomOut : ZoomUpdate()

        // Zoom step is fixed at 0
        class ZoomBy : ZoomUpdate() {
            /**
             * ZoomBy holds no state, so any two instances count as equal.
             */
            override fun equals(other: Any?): Boolean {
                return this === other || other is ZoomBy
            }

            override fun hashCode(): Int {
                return 0f.hashCode()
            }

            override fun toString(): String {
                return "By(zoom=0.0)"
            }
        }
    }

}
