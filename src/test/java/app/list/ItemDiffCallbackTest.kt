/*
 * Checks that ItemDiffCallback asks the factory registered for an item's class whether two items
 * are the same, and compares contents with equals. The first callback is built from two plain
 * factories, and only the NameItem one compares ids. The second is built from a factory subclass,
 * whose item class comes from its type argument.
 */
package app.list

import android.view.View
import androidx.viewbinding.ViewBinding

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemDiffCallbackTest {

    data class NameItem(val id: Int, val name: String) : ListItem

    data class OtherItem(val id: Int) : ListItem

    /**
     * bind does nothing: these tests only compare items, so the holders exist just so the
     * factories can be built.
     */
    class NameHolder(view: View) : BindableViewHolder<NameItem>(view) {
        override fun bind(item: NameItem) = Unit
    }

    class OtherHolder(view: View) : BindableViewHolder<OtherItem>(view) {
        override fun bind(item: OtherItem) = Unit
    }

    /**
     * Only the NameItem factory compares ids, so NameItem(1, "a") and NameItem(1, "b") count as
     * the same item.
     */
    private val callback = ItemDiffCallback(
        listOf(
            TypedListViewHolderFactory(
                NameHolder::class.java,
                { _, parent -> NameHolder(parent) },
                areItemsTheSame = { old, new -> old.id == new.id },
            ),
            TypedListViewHolderFactory(OtherHolder::class.java, { _, parent -> OtherHolder(parent) }),
        )
    )

    @Test
    fun sameItemIsDecidedByTheFactoryOfItsClass() {
        assertTrue(callback.areItemsTheSame(NameItem(1, "a"), NameItem(1, "b")))
        assertFalse(callback.areItemsTheSame(NameItem(1, "a"), NameItem(2, "a")))
        // Items of different classes are never the same item, even with equal ids.
        assertFalse(callback.areItemsTheSame(NameItem(1, "a"), OtherItem(1)))
    }

    @Test
    fun contentsCompareByEqualsWithinOneClass() {
        assertTrue(callback.areContentsTheSame(NameItem(1, "a"), NameItem(1, "a")))
        assertFalse(callback.areContentsTheSame(NameItem(1, "a"), NameItem(1, "b")))
        assertFalse(callback.areContentsTheSame(NameItem(1, "a"), OtherItem(1)))
        // Same id but a different name: the contents differ, and the change payload is null.
        assertNull(callback.getChangePayload(NameItem(1, "a"), NameItem(1, "b")))
    }

    class ViewOnlyBinding(private val view: View) : ViewBinding {
        override fun getRoot(): View = view
    }

    // A binding holder binds any ListItem, so the item class comes from the factory subclass's type argument.
    class BoundNameHolder(binding: ViewOnlyBinding) : BindingViewHolder<ViewOnlyBinding>(binding) {
        override fun bind(item: ListItem) = Unit
    }

    /**
     * The object's supertype fixes the type argument to NameItem, since BoundNameHolder binds any
     * ListItem and gives no item class of its own.
     */
    object BoundNameFactory : TypedListViewHolderFactory<NameItem>(
        BoundNameHolder::class.java,
        { _, parent -> BoundNameHolder(ViewOnlyBinding(parent)) },
        areItemsTheSame = { old, new -> old.id == new.id },
    )

    @Test
    fun bindingHolderFactoryServesTheItemClassOfItsTypeArgument() {
        assertEquals(NameItem::class.java, BoundNameFactory.itemClass)
        val bound = ItemDiffCallback(listOf(BoundNameFactory))
        assertTrue(bound.areItemsTheSame(NameItem(1, "a"), NameItem(1, "b")))
        assertFalse(bound.areItemsTheSame(NameItem(1, "a"), NameItem(2, "a")))
        // This callback has no factory for OtherItem, so even two equal OtherItems are not
        // reported as having the same contents.
        assertFalse(bound.areContentsTheSame(OtherItem(1), OtherItem(1)))
    }
}
