/*
 * A ReduxViewModel over OfferProductDetailsViewState and OfferProductEffect, with a Factory that
 * creates one per OfferProduct.
 */
package app.pages;

import offer.parameters.OfferProduct;
import brironor.ReduxViewModel;

public final class Page extends ReduxViewModel<OfferProductDetailsViewState, OfferProductEffect> {
	/**
	 * Hands the given view state unchanged to the ReduxViewModel constructor.
	 */
	public Page(OfferProductDetailsViewState o) {
		super(o);
	}

	public interface Factory {
		Page create(OfferProduct product);
	}
}
