/*
 * Binds a LinearLayout panel that holds two buttons, two plain views and two text views. bind
 * looks up the six views one by one and stops at the first one missing, naming it in the
 * exception. The constructor then also stores four of those views under a second name.
 */
package app.viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailPanelBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    public final Button primaryButton;
    public final View divider;
    public final TextView titleText;
    public final Button secondaryButton;
    public final View secondaryDivider;
    public final TextView footerText;

    /**
     * The names the listing screen reads the same views by (the ids of R.layout.listing_no_results).
     */
    public final Button clearFiltersButton;
    public final View clearFiltersButtonDivider;
    public final TextView description;
    public final TextView title;

    public DetailPanelBinding(LinearLayout rootView, Button primaryButton, View divider, TextView titleText,
            Button secondaryButton, View secondaryDivider, TextView footerText) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.divider = divider;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.secondaryDivider = secondaryDivider;
        this.footerText = footerText;
        // Each alias is the same object as its main field, so a change made through either name
        // affects the one view.
        this.clearFiltersButton = primaryButton;
        this.clearFiltersButtonDivider = divider;
        // description and title point at titleText and footerText, so the two names reach
        // crossed-looking but identical views.
        this.description = titleText;
        this.title = footerText;
    }

    public static DetailPanelBinding bind(View root) {
        // resId tracks the last id tried, so the message names the view that was missing. For
        // example, a panel whose divider is absent fails with the second id's name after the
        // button has been found.
        int resId = 2131362017;
        Button primaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
        if (primaryButton != null) {
            resId = 2131362018;
            View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
            if (divider != null) {
                resId = 2131362103;
                TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                if (titleText != null) {
                    resId = 2131362702;
                    Button secondaryButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                    if (secondaryButton != null) {
                        resId = 2131362824;
                        View secondaryDivider = androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                        if (secondaryDivider != null) {
                            resId = 2131362873;
                            TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, resId);
                            if (footerText != null) {
                                // The root must be the LinearLayout itself, or the cast throws.
                                return new DetailPanelBinding((LinearLayout)root, primaryButton, divider, titleText, secondaryButton, secondaryDivider, footerText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
