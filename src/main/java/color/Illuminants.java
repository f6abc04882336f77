package color;

/** Standard CIE illuminant chromaticities. */
public final class Illuminants {
    public static final WhitePoint C = new WhitePoint(0.31006f, 0.31616f);
    /**
     * toXyz() gives the D50Xyz values below, e.g. 0.34567 / 0.3585 ≈ 0.964212.
     */
    public static final WhitePoint D50 = new WhitePoint(0.34567f, 0.3585f);
    public static final WhitePoint D60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint D65 = new WhitePoint(0.31271f, 0.32902f);
    // D50 in XYZ, normalized to Y = 1
    public static final float[] D50Xyz = {0.964212f, 1.0f, 0.825188f};
}
