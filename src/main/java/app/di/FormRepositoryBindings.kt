package app.di

import app.draft.LocallyFormRepositoryImpl
import app.graphql.client.ApolloClientHolder
import app.ui.mapper.ChatThreadMapper
import app.ui.mapper.PriceRangeMapper

/**
 * The sell form's backend side (categories, parameters, metadata over the app's Apollo client: the
 * form's DraftStore and FormRepository); a new one for each use case that asks (ActivityComponent,
 * FeatureComponent).
 */
fun AppComponent.Companion.createFormRepository(appComponent: AppComponent): LocallyFormRepositoryImpl =
    LocallyFormRepositoryImpl(ApolloClientHolder(appComponent.apolloClient.get()), ChatThreadMapper(PriceRangeMapper(appComponent.application)))
