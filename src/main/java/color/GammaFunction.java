/*
 * Clamps negative input to zero, then raises it to the exponent, so 0.5 with exponent 2 gives
 * 0.25.
 */
package color;

public final class GammaFunction implements OfferProductItem {
    public final double exponent;

    public GammaFunction(double d) {
        this.exponent = d;
    }

    @Override
    public final double apply(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        }
        return Math.pow(d, this.exponent);
    }
}
