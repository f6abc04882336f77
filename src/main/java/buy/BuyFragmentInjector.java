package buy;

public interface BuyFragmentInjector {
    /** Takes the base: BuyFragment is internal to the module, and a public Kotlin component can't name it in an override. */
    void injectBuyFragment(BuyFragmentBase buyFragment);
}
