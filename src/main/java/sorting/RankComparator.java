/*
 * Compares RawPhoto objects by getMainPhoto, passing the second argument first, so the order is
 * compareNullable's reversed.
 */
package sorting;

import crop.RawPhoto;

import java.util.Comparator;

import app.ui.text.CommonUtils;

public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CommonUtils.Companion.compareNullable((Comparable) ((RawPhoto) obj2).getMainPhoto(), (Comparable) ((RawPhoto) obj).getMainPhoto());
    }
}
