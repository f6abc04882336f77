/*
 * Holds two FrameLayouts and a ViewPager2 taken from one layout, and reports the first FrameLayout
 * as the binding's root.
 */
package app.pager;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class PagerLayoutBinding implements ViewBinding {
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final ViewPager2 pager;

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Anything that attaches this binding's root gets leftContainer, while rightContainer and
        // pager are reached only through their fields.
        return leftContainer;
    }

    public PagerLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ViewPager2 viewPager2) {
        leftContainer = frameLayout;
        rightContainer = frameLayout2;
        pager = viewPager2;
    }
}
