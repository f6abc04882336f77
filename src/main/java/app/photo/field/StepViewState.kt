/*
 * Models the view state of each form step as a sealed hierarchy that shares one FormStepData. The
 * photo step adds adapter items, and the category step adds an optional category summary. Each
 * class hand-writes value equality over all of its fields, and the nested SummaryItem and
 * CategorySummary do the same. Screen state built from them therefore compares equal when its
 * content matches.
 */
package app.photo.field

import app.list.ListItem

sealed class StepViewState {

    /**
     * Every subtype must supply this. Each default is a FormStepData in the disabled state with an
     * empty summary.
     */
    abstract val data: FormStepData

    class BaseStep(override val data: FormStepData = FormStepData()) : StepViewState() {
        override fun equals(other: Any?) = this === other || other is BaseStep && other.data == data

        override fun hashCode() = data.hashCode()

        /**
         * The toString output drops the "Step" suffix from the class name.
         */
        override fun toString() = "Base(data=$data)"
    }

    class PhotoStep(
        override val data: FormStepData = FormStepData(),
        val photoAdapterItems: List<ListItem> = emptyList()
    ) : StepViewState() {
        /**
         * List equality depends on each item's equals. Items with identity-only equality make two
         * photo steps unequal even when they hold the same content.
         */
        override fun equals(other: Any?) = this === other || other is PhotoStep && other.data == data &&
            other.photoAdapterItems == photoAdapterItems

        override fun hashCode() = data.hashCode() * 31 + photoAdapterItems.hashCode()

        override fun toString() = "Photo(data=$data, photoAdapterItems=$photoAdapterItems)"

        /**
         * A photo row that compares by URL and main flag, so equal rows are treated as unchanged.
         */
        class SummaryItem(val photoUrl: String, val isMain: Boolean) : ListItem {
            override fun equals(other: Any?) = this === other || other is SummaryItem && other.photoUrl == photoUrl &&
                other.isMain == isMain

            override fun hashCode() = photoUrl.hashCode() * 31 + (if (isMain) 1 else 0)

            override fun toString() = "SummaryItem(photoUrl=$photoUrl, isMain=$isMain)"
        }
    }

    class CategoryStep(
        override val data: FormStepData = FormStepData(),
        val categorySummary: CategorySummary? = null
    ) : StepViewState() {

        override fun equals(other: Any?) = this === other || other is CategoryStep && other.data == data &&
            other.categorySummary == categorySummary

        /**
         * A missing category summary contributes 0 to the hash.
         */
        override fun hashCode() = data.hashCode() * 31 + (categorySummary?.hashCode() ?: 0)

        override fun toString() = "Category(data=$data, categorySummary=$categorySummary)"

        /**
         * The breadcrumbs string is required. The name and icon URL may be null, and a null one
         * adds 0 to the hash.
         */
        class CategorySummary(val name: String?, val breadcrumbs: String, val iconUrl: String?) {

            override fun equals(other: Any?) = this === other || other is CategorySummary && other.name == name &&
                other.breadcrumbs == breadcrumbs && other.iconUrl == iconUrl

            override fun hashCode() = ((name?.hashCode() ?: 0) * 31 +
                breadcrumbs.hashCode()) * 31 + (iconUrl?.hashCode() ?: 0)

            override fun toString() = "Summary(name=$name, breadcrumbs=$breadcrumbs, iconUrl=$iconUrl)"
        }
    }
}
