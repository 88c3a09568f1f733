package model

/** The keywords of one keyword-block request. */
data class KeywordBlockResponse(val keywords: List<Keyword>)
