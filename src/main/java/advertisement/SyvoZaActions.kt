package advertisement

/**
 * Bundles the callbacks for each user action; onDescriptionClick receives the URL to open.
 */
data class SyvoZaActions(
    val onPromotionSelected: (AdvertisementPromotionItem) -> Unit,
    val onPublicationPackageSelected: (CartItem.PublicationPackage) -> Unit,
    val onPublicationPackageUpgradeSelected: (CartItem.Upgrade) -> Unit,
    val onFinishOffer: () -> Unit,
    val onErrorRetry: () -> Unit,
    val onDescriptionClick: (String) -> Unit,
)
