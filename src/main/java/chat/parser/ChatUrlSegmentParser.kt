package chat.parser

/** The DI root's name for the parser of a chat URL's conversation id. */
typealias ChatUrlSegmentParser = app.url.UrlSegmentParser
