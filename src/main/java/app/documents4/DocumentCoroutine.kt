package app.documents4

import app.documents2.DocumentsRepositoryImpl
import app.documents3.DocumentsRepository
import home.banner.AdBannerAction
import pl.ixdavia.lokalnie.tracker.analytics.adbanner.AdBannerTracker

/**
 * Does one of two jobs, picked by [variant]: 0 deletes the document with the given id
 * through the documents repository held in [target], 1 hands the [AdBannerTracker]
 * held in [target] to the given [AdBannerAction].
 */
class DocumentCoroutine
{
    @JvmField
    val variant: Int

    @JvmField
    var target: Any? = null

    /**
     * This constructor leaves target null. A DocumentsRepository must be stored in target before
     * invoke, or variant 0 throws UninitializedPropertyAccessException.
     */
    constructor() : super() {
        variant = 0
    }

    constructor(adBannerTracker: AdBannerTracker) : super() {
        variant = 1
        target = adBannerTracker
    }

    suspend operator fun invoke(params: Any) {
        when (variant) {
            0 -> {
                // Variant 0 needs a String id as params. Any other type throws ClassCastException.
                val documentId = params as String
                val documentsRepository = target as DocumentsRepository?
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property documentsRepository has not been initialized"
                    )
                (documentsRepository as DocumentsRepositoryImpl).deleteDocument(documentId)
            }
            else -> (params as AdBannerAction).track(target as AdBannerTracker)
        }
    }
}
