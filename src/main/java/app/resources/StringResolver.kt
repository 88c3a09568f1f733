package app.resources

import resources.ResourceLoader

/** The information center names the string loader so. */
typealias StringResolver = ResourceLoader
