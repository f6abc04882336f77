package ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class RowWithRadioBinding implements ViewBinding {
    public final RadioButton radioButton;

    public final TextView title;

    public final LinearLayout rootView;

    /**
     * The root row, its radio button and title, all set once; getRoot returns the row.
     */
    public RowWithRadioBinding(LinearLayout rootView, RadioButton radioButton, TextView title) {
        this.rootView = rootView;
        this.radioButton = radioButton;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
