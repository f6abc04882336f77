package compose.layout;

import Z.f_2;

/**
 * Contract for transforming an f_2 value, either with a boolean flag or without one.
 */
public interface ModifierWrapper {

	f_2 apply(f_2 modifier, boolean flag);

	f_2 wrap(f_2 modifier);
}
