package xml

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/** The pull parser kept between autocomplete reads (QueryAutoCompleteAction). */
object SuggestionParser {
    var parserFactory: XmlPullParserFactory? = null
    var xmlParser: XmlPullParser? = null
}
