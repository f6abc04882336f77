package offers

/** An offer's counters (views, follows, messages) under the name the offer mapper imports. */
typealias Statistics = app.stats.Statistics
