package app.list

/**
 * ChoiceFragment's presenterFactory (FeatureComponent hands it an InputPresenterFactory, which exists nowhere); the
 * screen calls none of its members.
 */
class TypedListConfig
