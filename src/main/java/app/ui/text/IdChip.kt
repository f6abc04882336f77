/*
 * Pairs a Material Chip with the id of type T that it represents.
 */
package app.ui.text

import com.google.android.material.chip.Chip

class IdChip<T : Any>(val id: T,
                      val chip: Chip)
