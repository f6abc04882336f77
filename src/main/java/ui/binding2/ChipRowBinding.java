/*
 * Inflates the extended_parameter_chip_row layout and binds its LinearLayout root, ChipGroup and
 * title TextView.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class ChipRowBinding implements ViewBinding {
    public final ChipGroup chipGroup;

    public final TextView title;

    public final LinearLayout rootView;

    public ChipRowBinding(LinearLayout rootView, ChipGroup chipGroup, TextView title) {
        this.rootView = rootView;
        this.chipGroup = chipGroup;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ChipRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the row itself. The row is added to parent by hand
        // only if requested, which then needs a non-null parent.
        View root = inflater.inflate(pl.ixdavia.android.lokalnie.R.layout.extended_parameter_chip_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found with findViewById and not checked, so a missing id leaves that field
        // null instead of throwing. The root must be a LinearLayout for the cast.
        return new ChipRowBinding((LinearLayout) root, (ChipGroup) root.findViewById(pl.ixdavia.android.lokalnie.R.id.chipGroup), (TextView) root.findViewById(pl.ixdavia.android.lokalnie.R.id.title));
    }
}
