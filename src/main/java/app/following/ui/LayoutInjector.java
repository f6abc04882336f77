/*
 * Component method that injects members into a FollowingListingFragment; LayoutInjectableFragment
 * calls it.
 */
package app.following.ui;

public interface LayoutInjector {
  void injectLayout(FollowingListingFragment following);
}
