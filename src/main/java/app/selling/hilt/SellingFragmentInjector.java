/*
 * The fragment component is cast to this type to inject a `SellingFragment`'s members.
 */
package app.selling.hilt;

import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment;

public interface SellingFragmentInjector {

    void injectSellingFragment(SellingFragment sellingFragment);
}
