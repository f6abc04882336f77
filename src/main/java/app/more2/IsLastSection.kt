package app.more2

import pl.ixdavia.android.lokalnie.more.domain.model.MoreData

class IsLastSection(
    private val index: Int,
    private val data: MoreData,
) : () -> Boolean {
    /**
     * index counts from zero among the shown sections (those flagged authorized only for an
     * authorized user), so with 3 shown sections only index 2 returns true.
     */
    override fun invoke(): Boolean = index + 1 == data.sections.count { !it.authorized || data.authorized }
}
