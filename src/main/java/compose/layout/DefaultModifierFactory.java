/*
 * Stateless singleton ModifierFactory whose create wraps the given scope in a new OfferProductItem
 * with its flag set to false.
 */
package compose.layout;

import Z.b_2;
import Z.f_2;
import androidx.compose.ui.platform.x0_2;

public final class DefaultModifierFactory implements ModifierFactory {

	public static final DefaultModifierFactory INSTANCE = new DefaultModifierFactory();

	@Override
	public final f_2 create(b_2 scope) {
		x0_2.a platformStore = x0_2.a_6;
		return new OfferProductItem(scope, false);
	}
}
