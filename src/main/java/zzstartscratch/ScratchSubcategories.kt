// TEMPORARY scratch (helper "start"); see ScratchDi.kt.
package pl.ixdavia.android.lokalnie.form.subcategories.presentation

class SubcategoriesActivity : hilt.HiltActivity()
