/*
 * Lets a caller pull the DraftLoader out of a built component.
 */
package form

import form.draft.DraftLoader

interface FormComponentProvider {
    fun component(): DraftLoader
}
