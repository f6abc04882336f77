/*
 * Binds the all-offers screen's layout: the only inflate overload takes a parent and ends in bind,
 * which looks up the two seller-listing buttons, the tab layout, the view pager and the toolbar
 * under the root, then casts the root to CoordinatorLayout. The first absent id stops the lookups
 * and is reported in a NullPointerException, so a mismatched layout fails at inflation.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.all_offers_fragment, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class AllOffersFragmentBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final MaterialButton navigateToSellerListing;
    public final MaterialButton shareSellerListing;
    public final TabLayout tabLayout;
    public final ViewPager2 tabsActivityViewPager;
    public final MaterialToolbar toolbar;

    /**
     * Stores the views unchecked; bind is the path that ensures none is null.
     */
    public AllOffersFragmentBinding(CoordinatorLayout rootView, MaterialButton navigateToSellerListing, MaterialButton shareSellerListing, TabLayout tabLayout, ViewPager2 tabsActivityViewPager, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.navigateToSellerListing = navigateToSellerListing;
        this.shareSellerListing = shareSellerListing;
        this.tabLayout = tabLayout;
        this.tabsActivityViewPager = tabsActivityViewPager;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * No parent-less overload exists; parent may be null only when attachToParent is false, since
     * addView would then throw.
     */
    public static AllOffersFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is passed so the returned view is the layout's root, not the parent; attaching
        // happens by hand below.
        View root = inflater.inflate(R.layout.all_offers_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AllOffersFragmentBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.navigateToSellerListing;
            MaterialButton navigateToSellerListing = ViewBindings.findChildViewById(rootView, id);
            if (navigateToSellerListing == null) {
                break missingId;
            }
            id = R.id.shareSellerListing;
            MaterialButton shareSellerListing = ViewBindings.findChildViewById(rootView, id);
            if (shareSellerListing == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.tabsActivityViewPager;
            ViewPager2 tabsActivityViewPager = ViewBindings.findChildViewById(rootView, id);
            if (tabsActivityViewPager == null) {
                break missingId;
            }
            // Lookups run in this order, so with both tabLayout and toolbar absent the error names
            // tabLayout.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new AllOffersFragmentBinding((CoordinatorLayout) rootView, navigateToSellerListing, shareSellerListing, tabLayout, tabsActivityViewPager, toolbar);
        }
        // getResourceName gives the full package:type/name form of the id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
