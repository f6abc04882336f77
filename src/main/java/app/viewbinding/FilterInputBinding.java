package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.theme.widget.FormInputEditText;

/**
 * View binding of R.layout.filter_input, written by hand: a range parameter's row on the filters screen
 * (RangeInputViewHolder and its watchers).
 */
public final class FilterInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextInputLayout rangeFromLayout;
    public final FormInputEditText rangeFrom;
    public final TextInputLayout rangeToLayout;
    public final FormInputEditText rangeTo;
    public final TextView errorText;

    public FilterInputBinding(LinearLayout rootView, TextView title, TextInputLayout rangeFromLayout, FormInputEditText rangeFrom, TextInputLayout rangeToLayout, FormInputEditText rangeTo, TextView errorText) {
        this.rootView = rootView;
        this.title = title;
        this.rangeFromLayout = rangeFromLayout;
        this.rangeFrom = rangeFrom;
        this.rangeToLayout = rangeToLayout;
        this.rangeTo = rangeTo;
        this.errorText = errorText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FilterInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.filter_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FilterInputBinding((LinearLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.rangeFromLayout), root.findViewById(R.id.rangeFrom), root.findViewById(R.id.rangeToLayout), root.findViewById(R.id.rangeTo), root.findViewById(R.id.errorText));
    }
}
