/*
 * Component method that injects members into a FollowingFragment; BaseInjectableFragment casts its
 * component to this type.
 */
package app.following.ui;

import pl.ixdavia.android.lokalnie.following.presentation.FollowingFragment;

public interface FollowingFragmentInjector {
  void injectFollowing(FollowingFragment following);
}
