package app.homepage.domain

import app.core.flow.AbstractSerialCodec
import app.homepage.data.HomepageRepository
import app.offers.Header2

class HomepageHeaderLoader(
    private val homepageRepository: HomepageRepository,
) : AbstractSerialCodec<Unit, Header2>() {
    /**
     * Takes no input. HomepageHeaderRefresher differs only by calling refreshHeader.
     */
    override suspend fun execute(parameters: Unit): Header2 {
        return homepageRepository.loadHeader()
    }
}
