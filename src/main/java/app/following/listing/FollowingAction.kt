/*
 * Actions for the following listing: nothing pending, or showing an offer identified by slug and
 * entry point.
 */
package app.following.listing

import app.core.flow.AccountChooserMarker

sealed class FollowingAction : AccountChooserMarker {
    object Idle : FollowingAction()
    data class ShowOffer(val offerSlug: String, val entryPoint: String) : FollowingAction()
}
