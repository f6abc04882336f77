package layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LayoutHolder implements t2.a_2 {
    public final LinearLayout layout;
    public final TextView label;

    public LayoutHolder(LinearLayout linearLayout, TextView textView) {
        this.layout = linearLayout;
        this.label = textView;
    }

    @Override
    public final View a() {
        // The LinearLayout is returned as the root, while label is exposed separately as a field.
        return this.layout;
    }
}
