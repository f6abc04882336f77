/*
 * Maps a consent item to its id, used as the lazy-list key.
 */
package app.listing2

import consents2.ConsentItem

class ItemIdSelector : (ConsentItem) -> String {
    override fun invoke(item: ConsentItem): String {
        return item.id
    }
}
