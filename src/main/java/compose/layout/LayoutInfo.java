package compose.layout;

public final class LayoutInfo {

	public final int height;

	public final int width;

	public final int[] offsets;

	public final int padding;

	/**
	 * Parameter order differs from field order; the array is stored as given, so later changes by
	 * the caller show here.
	 */
	public LayoutInfo(int width, int padding, int height, int[] offsets) {
		this.width = width;
		// the passed padding is stored as given
		this.padding = padding;
		this.height = height;
		this.offsets = offsets;
	}
}
