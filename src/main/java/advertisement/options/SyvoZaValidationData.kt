/*
 * Flat, string-keyed snapshot of offer option selections where only offerType must be given.
 */
package advertisement.options

data class SyvoZaValidationData(
    val categoryId: String?,
    val offerId: String?,
    val offerType: String,
    val promotionId: String?,
    val publicationPackageId: String?,
    val publicationPackageUpgrades: List<String>?
)
