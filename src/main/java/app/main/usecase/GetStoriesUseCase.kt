/*
 * Reports whether the repository has stories for a tag. By default it checks only unread stories
 * tagged app_update.
 */
package app.main.usecase

import app.core.flow.AbstractSerialCodec

class GetStoriesUseCase(
    private val storiesRepository: StoriesRepository,
) : AbstractSerialCodec<GetStoriesUseCase.Parameters, Boolean>() {

    override suspend fun execute(parameters: Parameters) =
        storiesRepository.areStoriesAvailable(parameters.storyTag, parameters.unreadOnly)

    data class Parameters(
        val storyTag: String = "app_update",
        val unreadOnly: Boolean = true
    )
}
