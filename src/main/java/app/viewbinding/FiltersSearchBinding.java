package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.view.holder.LinearButtonBinding;
import app.view.holder.LinearButtonPanelBinding;

public final class FiltersSearchBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;

    /**
     * rangeSlider and chipsRow hold nested bindings, not views.
     */
    public final LinearButtonBinding rangeSlider;
    public final MaterialCardView searchCard;
    public final TextInputEditText searchInput;
    public final RecyclerView recyclerView;
    public final LinearButtonPanelBinding chipsRow;
    public final MaterialToolbar toolbar;

    /**
     * Argument order differs from field order: recyclerView comes second, before rangeSlider.
     * Callers must pass arguments in this order.
     */
    public FiltersSearchBinding(LinearLayout rootView, RecyclerView recyclerView, LinearButtonBinding rangeSlider,
            MaterialCardView searchCard, TextInputEditText searchInput, LinearButtonPanelBinding chipsRow,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.rangeSlider = rangeSlider;
        this.searchCard = searchCard;
        this.searchInput = searchInput;
        this.chipsRow = chipsRow;
        this.toolbar = toolbar;
    }

    /**
     * Returns rootView, the root LinearLayout of this binding.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
