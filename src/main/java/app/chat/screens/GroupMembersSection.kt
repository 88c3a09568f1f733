package app.chat.screens

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.conversation.action.ChatState
import components.NumberSearchField
import conversation.nav.ViewModelEventRef
import kotlin.jvm.internal.Lambda
import spacing.AppSpacer

/**
 * Column with the number search field and a 16 spacer below it. Submitting a number selects it and
 * opens the chat.
 */
class GroupMembersSection(
    val members: ChatState,
    val onSearch: ViewModelEventRef,
    val navController: NavHostController,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        p1 as M.f_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Skips when (changed and 0x51) == 16 and skipping holds. For example, changed = 16 skips,
        // while changed = 17 redraws.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnPolicy = K.s_2.a(K.e_2.c, F0.d_2.a_2.m, composer, 0)
            val keyHash = composer.m().hashCode()
            val locals = composer.o()
            val materialized = androidx.compose.ui.c.c(modifier, composer)
            val nodeFactory = e1.g_2.a_2.b_4
            if (composer.k() == null) {
                t0.S0_2.b()
            }
            composer.D()
            if (composer.f()) {
                composer.A(nodeFactory)
            } else {
                composer.p()
            }
            A0.d_2.y(columnPolicy, e1.g_2.a_2.g_4, composer)
            A0.d_2.y(locals, e1.g_2.a_2.f_4, composer)
            val setKeyHash = e1.g_2.a_2.j
            if (composer.f() || composer.rememberedValue() != keyHash) {
                B.b_2.g(keyHash, composer, keyHash, setKeyHash)
            }
            A0.d_2.y(materialized, e1.g_2.a_2.d_4, composer)

            NumberSearchField(
                members.searchQuery,
                SearchSubmitHandler(onSearch, navController),
                composer,
                384,
            )

            AppSpacer(modifier.height(16.dp), composer)
            // Closes the column opened by D() above.
            composer.s()
        }
    }
}
