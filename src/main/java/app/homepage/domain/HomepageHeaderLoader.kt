package app.homepage.domain

import app.core.flow.AbstractSerialCodec
import app.homepage.data.HomepageRepository
import home.banner.AdBanner

class HomepageHeaderLoader(
    private val homepageRepository: HomepageRepository,
) : AbstractSerialCodec<Unit, List<AdBanner>>() {
    /**
     * Takes no input; loads the homepage ad banners (the tordelix section).
     */
    override suspend fun execute(parameters: Unit): List<AdBanner> {
        return homepageRepository.getTordeLix()
    }
}
