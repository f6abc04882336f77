/*
 * Orders RawPhoto objects by the mainPhoto field, reading the second argument first so the result
 * is compareNullable's order reversed.
 */
package sorting;

import crop.RawPhoto;

import java.util.Comparator;

import app.ui.text.CommonUtils;

public final class ScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return CommonUtils.compareNullable(((RawPhoto) obj2).mainPhoto, ((RawPhoto) obj).mainPhoto);
    }
}
