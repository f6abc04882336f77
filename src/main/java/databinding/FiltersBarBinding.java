/*
 * Gives typed access to the chips and the two chip groups of the listing filters bar layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind finds each child by id in a
 * fixed order and either builds the binding from all ten views or throws a NullPointerException
 * naming the first missing id. ListingFragmentBinding also calls bind on the filters bar included
 * in its own layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import pl.ixdavia.android.lokalnie.R;

/**
 * View binding of R.layout.listing_filters_bar, written by hand (the Maven build has no view-binding generator):
 * the views the screen code reads, looked up by id.
 */
public final class FiltersBarBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another class
     * fails with ClassCastException before the constructor runs.
     */
    private final LinearLayout rootView;

    public final ChipGroup basicFiltersGroup;
    public final Chip category;
    public final Chip condition;
    public final Chip deliveryFilter;
    public final Chip filters;
    public final Chip location;
    public final Chip offerType;
    public final ChipGroup parametersGroup;
    public final Chip price;
    public final Chip searchRadius;

    public FiltersBarBinding(LinearLayout rootView, ChipGroup basicFiltersGroup, Chip category, Chip condition, Chip deliveryFilter, Chip filters, Chip location, Chip offerType, ChipGroup parametersGroup, Chip price, Chip searchRadius) {
        this.rootView = rootView;
        this.basicFiltersGroup = basicFiltersGroup;
        this.category = category;
        this.condition = condition;
        this.deliveryFilter = deliveryFilter;
        this.filters = filters;
        this.location = location;
        this.offerType = offerType;
        this.parametersGroup = parametersGroup;
        this.price = price;
        this.searchRadius = searchRadius;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FiltersBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate with attachToRoot false, so it only supplies layout
     * parameters for the root. Attaching, when requested, is a separate addView call. With
     * attachToParent true the parent must be non-null, or addView throws a NullPointerException.
     */
    public static FiltersBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.listing_filters_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FiltersBarBinding bind(View rootView) {
        int id;
        // Each step stores the id it is about to look up before searching, so after a break id
        // still holds the one that was not found. For example, if category is present but
        // condition is missing, the block exits after the condition lookup and id equals
        // R.id.condition for the message below.
        missingId: {
            id = R.id.basicFiltersGroup;
            ChipGroup basicFiltersGroup = ViewBindings.findChildViewById(rootView, id);
            if (basicFiltersGroup == null) {
                break missingId;
            }
            id = R.id.category;
            Chip category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }
            id = R.id.condition;
            Chip condition = ViewBindings.findChildViewById(rootView, id);
            if (condition == null) {
                break missingId;
            }
            id = R.id.deliveryFilter;
            Chip deliveryFilter = ViewBindings.findChildViewById(rootView, id);
            if (deliveryFilter == null) {
                break missingId;
            }
            id = R.id.filters;
            Chip filters = ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }
            id = R.id.location;
            Chip location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }
            id = R.id.offerType;
            Chip offerType = ViewBindings.findChildViewById(rootView, id);
            if (offerType == null) {
                break missingId;
            }
            id = R.id.parametersGroup;
            ChipGroup parametersGroup = ViewBindings.findChildViewById(rootView, id);
            if (parametersGroup == null) {
                break missingId;
            }
            id = R.id.price;
            Chip price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.searchRadius;
            Chip searchRadius = ViewBindings.findChildViewById(rootView, id);
            if (searchRadius == null) {
                break missingId;
            }
            // Reached only when all ten lookups succeed; the constructor does no checks of its
            // own.
            return new FiltersBarBinding((LinearLayout) rootView, basicFiltersGroup, category, condition, deliveryFilter, filters, location, offerType, parametersGroup, price, searchRadius);
        }
        // Resolves the failing int id to its resource name for the exception text. The error is
        // raised as a NullPointerException, the same way as in the other bindings in this package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
