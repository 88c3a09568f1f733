package app.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Page indices of the vertical home pager: the optional top page, the home page and the bottom
 * (drawer) page, and how many pages there are.
 */
class HomePagerLayout {
    val topPage = mutableStateOf<Int?>(null)
    val homePage = mutableStateOf(0)
    val bottomPage = mutableStateOf(1)
    val pageCount = mutableIntStateOf(2)
}

/**
 * The layout HomeScreen.Content last built, read by code outside composition.
 */
object HomePager {
    var layout = HomePagerLayout()
    var homePageIndex = 0
}

val LocalHomePager = staticCompositionLocalOf { HomePager.layout }
