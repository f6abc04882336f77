package app.shape;

public interface CornerSizeProvider {
    /**
     * Every call needs both j and a density argument to produce the float size.
     */
    float resolveSize(long j, M0.c_2 density);
}
