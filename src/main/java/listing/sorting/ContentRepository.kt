package listing.sorting

/**
 * The search listing view model's sorting-options dependency (FeatureComponent hands it
 * `SortingOptions()`); the view model calls none of its members.
 */
class ContentRepository
