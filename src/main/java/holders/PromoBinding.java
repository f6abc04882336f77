/*
 * Binds the promo banner layout's seven child views to final fields under a LinearLayout root. The
 * one-argument inflate passes a null parent to the three-argument form. That form inflates without
 * attaching, adds the root to the parent only on request, and calls bind. bind looks the children
 * up one by one and throws on the first one it cannot find, so the exception names one missing
 * view even when several are absent.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.promo_banner, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class PromoBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, so callers can use it as one without a cast.
     */
    private final LinearLayout rootView;

    public final MaterialButton button;
    public final LinearLayout containerSteps;
    public final ImageView icon;
    public final MaterialButton link;
    public final ImageView linkIcon;
    public final TextView subtitle;
    public final TextView title;

    public PromoBinding(LinearLayout rootView, MaterialButton button, LinearLayout containerSteps, ImageView icon, MaterialButton link, ImageView linkIcon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.containerSteps = containerSteps;
        this.icon = icon;
        this.link = link;
        this.linkIcon = linkIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout params are not created from a parent. This form can
     * never attach the view.
     */
    public static PromoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView, because parent is dereferenced
     * without a check.
     */
    public static PromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.promo_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromoBinding bind(View rootView) {
        int id;
        // The order of lookups decides which id is reported. If both icon and title are missing,
        // id is R.id.icon when the block breaks, because icon is looked up first.
        missingId: {
            id = R.id.button;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.containerSteps;
            LinearLayout containerSteps = ViewBindings.findChildViewById(rootView, id);
            if (containerSteps == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.link;
            MaterialButton link = ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }
            id = R.id.linkIcon;
            ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
            if (linkIcon == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Casting the root to LinearLayout throws ClassCastException for any other root type.
            return new PromoBinding((LinearLayout) rootView, button, containerSteps, icon, link, linkIcon, subtitle, title);
        }
        // id holds the id of the lookup that failed. getResourceName turns it into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
