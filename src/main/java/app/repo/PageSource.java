package app.repo;

import pickup.PickupPoint;
import pickup.PickupPointList;

import kotlin.coroutines.Continuation;

import java.util.List;

import mapcomponent.LatLngBounds2;

/**
 * Interface to retrieve the pick up points.
 */
public interface PageSource {
	/**
	 * Suspend function to retrieve a list of pick up points for the given parameters.
	 *
	 * @param cargoQuantityIds Selected parameter IDs.
	 * @param bounds           The bounds of the map view region.
	 * @param continuation     Continuation receiving the resulting pick up points.
	 */
	Object loadPages(List<String> cargoQuantityIds, LatLngBounds2 bounds, Continuation<? super PickupPointList> continuation);

	/**
	 * Suspend function retrieving the single pick up point with the given ID; the Object result is
	 * either the point or the coroutine suspension marker.
	 */
	Object loadPage(String Id, Continuation<? super PickupPoint> continuation);
}
