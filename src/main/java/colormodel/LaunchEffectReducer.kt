package colormodel

// Maps any state to the effect emitted through launchSetEffect
object LaunchEffectReducer : (PromotedOfferSponsorViewState) -> ColorModel {

    /**
     * Ignores the state, so every call yields the same instance.
     */
    override fun invoke(state: PromotedOfferSponsorViewState): ColorModel {
        return ColorModel.ColorModelInstance.INSTANCE
    }
}
