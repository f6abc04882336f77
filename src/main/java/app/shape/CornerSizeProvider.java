/*
 * Computes one corner's size as a float from a geometry.Size and a unit.Density.
 */
package app.shape;

public interface CornerSizeProvider {
    float resolveSize(geometry.Size j, unit.Density density);
}
