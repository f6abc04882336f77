package compose.layout;

/**
 * ModifierFactory that also reports a width as a float and a size as a long.
 */
public interface MeasuredModifierFactory extends ModifierFactory {

	float getWidth();

	long getSize();
}
