/*
 * Wraps HomepageRepository.getCategories as a parameterless AbstractSerialCodec step that returns
 * the repository's list unchanged, with app.offers.Category imported under the alias Category2.
 */
package app.homepage.domain

import app.core.flow.AbstractSerialCodec
import app.homepage.data.HomepageRepository
import app.offers.Category as Category2

class HomepageHeaderRefresher(
    private val homepageRepository: HomepageRepository,
) : AbstractSerialCodec<Unit, List<Category2>>() {
    /**
     * Takes no input; loads the homepage categories.
     */
    override suspend fun execute(parameters: Unit): List<Category2> {
        return homepageRepository.getCategories()
    }
}
