/*
 * Clamps negative input to zero, then applies the reciprocal of the exponent, so exponent 2 turns
 * 0.25 into 0.5.
 */
package color;

public final class InverseGammaFunction implements OfferProductItem {
    public final double exponent;

    public InverseGammaFunction(double d) {
        this.exponent = d;
    }

    @Override
    public final double apply(double d) {
        if (d < 0.0d) {
            d = 0.0d;
        }
        return Math.pow(d, 1.0d / this.exponent);
    }
}
