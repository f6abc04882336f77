package app.more2

import pl.ixdavia.android.lokalnie.more.domain.model.MoreData

class IsLastSection(
    private val index: Int,
    private val data: MoreData,
) : () -> Boolean {
    /**
     * index counts from zero, so with 3 sections only index 2 returns true. The size is read again
     * on each call.
     */
    override fun invoke(): Boolean = index + 1 == data.sections.size
}
