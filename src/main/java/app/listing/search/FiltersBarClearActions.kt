package app.listing.search

import app.filters.listing.ParametersInput

// The two filter-chip close actions whose updates (ResetFiltersUpdate, ToggleFilterParamUpdate) join the
// build with the search listing; the other clear* actions are FiltersBarViewModel's members.
fun FiltersBarViewModel.clearCategory() = sharedParamsViewModel.sendAction(ResetFiltersUpdate)

fun FiltersBarViewModel.clearParameter(parameter: ParametersInput.Parameter) = sharedParamsViewModel.sendAction(ToggleFilterParamUpdate(parameter))
