/*
 * View binding for the listing section header row: inflate builds the row, adds it to the parent
 * if asked, and keeps its LinearLayout root and label TextView.
 */
package layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.ixdavia.android.lokalnie.R;

public final class LayoutHolder implements androidx.viewbinding.ViewBinding {
    public final LinearLayout layout;
    public final TextView label;

    public LayoutHolder(LinearLayout linearLayout, TextView textView) {
        this.layout = linearLayout;
        this.label = textView;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }

    /**
     * Inflates R.layout.listing_section_header (the listing's section header row) without attaching it.
     */
    public static LayoutHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated row, not the parent, so the
        // cast works on the row and the parent only supplies layout params.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.listing_section_header, parent, false);
        // When true, parent must not be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout has no R.id.label view, label is null.
        return new LayoutHolder(root, (TextView) root.findViewById(R.id.label));
    }
}
