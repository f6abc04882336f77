/*
 * Feeds a ViewPager2 with exactly one page, a FollowingListingFragment created new on each
 * request.
 */
package app.following.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class ViewPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // The count is fixed at one, so position 0 is the only page.
        return 1;
    }

    public ViewPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final Fragment createFragment(int position) {
        // The position is ignored; every call returns a new fragment.
        return new FollowingListingFragment();
    }
}
