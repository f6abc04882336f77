package app.main.usecase

import app.core.flow.AbstractSerialCodec

class GetStoriesUseCase(
    private val storiesRepository: StoriesRepository,
) : AbstractSerialCodec<GetStoriesUseCase.Parameters, List<StoryTag>>() {

    override suspend fun execute(parameters: Parameters) =
        storiesRepository.getStories(parameters.storyTag, parameters.unreadOnly)

    /**
     * Parameters() with defaults asks for unread stories tagged "app_update" only.
     */
    data class Parameters(
        val storyTag: String = "app_update",
        val unreadOnly: Boolean = true
    )
}
