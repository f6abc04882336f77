/*
 * After each edit, strips every MetricAffectingSpan from the entire Editable. These are spans such
 * as StyleSpan or AbsoluteSizeSpan that change glyph size or typeface. All other span types stay
 * in place.
 */
package app.ui.text;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;

public final class MetricSpanRemovingWatcher implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
        MetricAffectingSpan[] spans;
        // A null editable gives no span array, and the removal loop is skipped.
        if (editable != null) {
            int length = editable.length();
            // The range from 0 to the full length covers the whole text, not only the region that
            // was just edited.
            spans = (MetricAffectingSpan[])editable.getSpans(0, length, MetricAffectingSpan.class);
        } else {
            spans = null;
        }

        if (spans != null) {
            MetricAffectingSpan[] spanArray = spans;
            int count = spans.length;

            for(int i = 0; i < count; ++i) {
                MetricAffectingSpan span = spanArray[i];
                editable.removeSpan(span);
            }
        }

    }

    /**
     * Only afterTextChanged acts; this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
