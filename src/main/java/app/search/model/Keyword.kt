package app.search.model

/** The name the keyword section imports for a keyword block's keyword. */
typealias Keyword = model.Keyword
