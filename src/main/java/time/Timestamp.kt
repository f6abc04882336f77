package time

/** A message's time as the conversation screen reads it: epoch milliseconds (MessageTimeRow formats it so). */
typealias Timestamp = Long
