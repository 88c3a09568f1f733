package app.drawer

import androidx.compose.ui.text.TextStyle

/**
 * Both styles use weight t1.A_2.f; the subtitle size drops from 18 to 14.
 */
object BannerTextStyles {
    val titleStyle = TextStyle(
        color = M0.v_2.f,
        fontSize = Ab.f_2.l(18),
        fontWeight = t1.A_2.f,
    )
    val subtitleStyle = TextStyle(
        color = M0.v_2.b(0.8f, M0.v_2.f),
        fontSize = Ab.f_2.l(14),
        fontWeight = t1.A_2.f,
    )
}
