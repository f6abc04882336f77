package compose.layout;

import Z.b_2;
import Z.f_2;

/**
 * Single-method contract that turns a b_2 scope into an f_2 value.
 */
public interface ModifierFactory {

	f_2 create(b_2 modifierScope);
}
