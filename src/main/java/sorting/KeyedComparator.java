/*
 * Comparator whose mode, fixed at construction, picks what is compared. One mode compares RawPhoto
 * mainPhoto values with the arguments reversed; the other compares KParameter names in argument
 * order.
 */
package sorting;

import crop.RawPhoto;

import java.util.Comparator;

import kotlin.reflect.KParameter;

import app.ui.text.CommonUtils;

public final class KeyedComparator implements Comparator {
    public final int mode;

    public KeyedComparator(int i) {
        this.mode = i;
    }

    // Mode 0 orders photos descending; any other mode orders parameters by name.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Only 0 selects the photo branch; every other value, negatives included, falls through to
        // the name branch.
        switch (this.mode) {
            case 0:
                // obj2 comes first here and obj first in the name branch, so the two modes order
                // in opposite directions relative to compareNullable. Other element types fail the
                // cast.
                return CommonUtils.compareNullable(((RawPhoto) obj2).mainPhoto, ((RawPhoto) obj).mainPhoto);
            default:
                return CommonUtils.compareNullable(((KParameter) obj).getName(), ((KParameter) obj2).getName());
        }
    }
}
