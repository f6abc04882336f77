package app.homepage.data

// The use case imports the repository from data, its implementation from domain: one interface.
typealias RegionalIconRepository = app.homepage.domain.RegionalIconRepository
