package app.homepage.domain

import app.core.flow.AbstractSerialCodec
import app.homepage.data.HomepageRepository
import app.offers.Header2

class HomepageHeaderRefresher(
    private val homepageRepository: HomepageRepository,
) : AbstractSerialCodec<Unit, Header2>() {
    /**
     * Same shape as HomepageHeaderLoader, but goes through refreshHeader instead of loadHeader.
     */
    override suspend fun execute(parameters: Unit): Header2 {
        return homepageRepository.refreshHeader()
    }
}
