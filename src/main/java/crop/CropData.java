/*
 * Holds an immutable, serializable crop rectangle together with the size of the image it was taken
 * from. The value -1 in any field marks the crop as unset. isDefined checks for that marker, and
 * toGeometry turns a defined crop into a size-and-offset string. Equality and hashing cover all
 * six fields.
 */
package crop;

import java.io.Serializable;

public final class CropData implements Serializable {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    public final int originalWidth;
    public final int originalHeight;

    /**
     * With no arguments every field becomes -1, so the result is undefined and toGeometry returns
     * null.
     */
    public CropData() {
        this(0);
    }

    public CropData(int i) {
        this(-1, -1, -1, -1, -1, -1);
    }

    public CropData(int left, int top, int right, int bottom, int originalWidth, int originalHeight) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
    }

    public final boolean isDefined() {
        // A single -1 in any of the six fields makes the crop undefined, even when the rest hold
        // valid values.
        return (this.left == -1 || this.top == -1 || this.right == -1 || this.bottom == -1 || this.originalWidth == -1 || this.originalHeight == -1) ? false : true;
    }

    // Geometry string in the form WIDTHxHEIGHT+LEFT+TOP
    public final String toGeometry() {
        if (!isDefined()) {
            return null;
        }
        // Width and height come from the edge differences. For example, left=10, top=20,
        // right=110, bottom=70 gives "100x50+10+20". The original size must be defined but does
        // not appear in the string.
        int width = this.right - this.left;
        int bottom = this.bottom;
        int top = this.top;
        String str = width + "x" + (bottom - top) + "+" + this.left + "+" + top;
        return str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropData)) {
            return false;
        }
        CropData cropData = (CropData) obj;
        if (this.left != cropData.left || this.top != cropData.top || this.right != cropData.right || this.bottom != cropData.bottom || this.originalWidth != cropData.originalWidth || this.originalHeight != cropData.originalHeight) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The six fields feed a multiply-by-31 chain in the same order equals compares them.
        // Objects that are equal therefore always produce the same hash.
        return Integer.hashCode(this.originalHeight) + (((((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.right)) * 31 + Integer.hashCode(this.bottom)) * 31 + Integer.hashCode(this.originalWidth)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CropData(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", originalWidth=");
        sb.append(this.originalWidth);
        sb.append(", originalHeight=");
        return sb.append(this.originalHeight).append(")").toString();
    }
}
