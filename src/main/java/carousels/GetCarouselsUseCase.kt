package carousels

import app.core.flow.AbstractSerialCodec
import app.core.flow.asFlow
import app.homepage.data.HomepageRepository
import app.offers.Carousel

/**
 * Loads the homepage offer carousels.
 */
class GetCarouselsUseCase(
    private val homepageRepository: HomepageRepository,
) : AbstractSerialCodec<Unit, List<Carousel>>() {
    override suspend fun execute(parameters: Unit): List<Carousel> = homepageRepository.getCarousels()

    /** One run as a flow of its result (a failure comes as Result.Failure). */
    fun wrapAsFlow() = asFlow(Unit)
}
