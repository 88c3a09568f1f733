package app.chat.screens

import app.conversation.action.ConversationInfoState
import android.net.Uri
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.inbox.screen.ForwardingInvoker
import components.AppBarWithAvatar
import conversation.nav.EditTextUpdateHandler
import kotlin.jvm.internal.Lambda
import spacing.AppSpacer
import platform.builders.AppColors
import widgets.GroupAvatar

/**
 * Body of the group detail scaffold: a scrollable column holding the avatar, the editable name,
 * and a card with the member list.
 */
class GroupDetailContent(
    val state: ConversationInfoState,
    val modifier: ForwardingInvoker,
    val onAction: EditTextUpdateHandler,
    val groupIndex: Int,
    val callbacks: ContactScreens,
    val navController: NavHostController,
) : Lambda<Unit>(3), (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val padding = p1 as K.t0_2
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the padding bits of changed are zero, padding is compared. For example, changed = 0
        // with an equal padding gives dirty = 2.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
        // The body is skipped only when the masked flags equal 18 and skipping holds. For example,
        // dirty = 18 skips, while dirty = 20 redraws.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = Modifier

            // Outer scrollable column
            val scrollModifier = androidx.compose.foundation.gestures.a_2.b(
                androidx.compose.foundation.layout.g_2.d(
                    baseModifier.padding(padding),
                    1f,
                ),
                A.d_2.f(composer),
                G.j0_2.Vertical,
                false,
                false,
                null,
                60,
            )
            val columnArrangement = K.e_2.c
            val startAlignment = F0.d_2.a_2.m
            val outerPolicy = K.s_2.a(columnArrangement, startAlignment, composer, 0)
            val outerKeyHash = composer.m().hashCode()
            val outerLocals = composer.o()
            val outerMaterialized = androidx.compose.ui.c.c(scrollModifier, composer)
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
            val setMeasurePolicy = e1.g_2.a_2.g_4
            A0.d_2.y(outerPolicy, setMeasurePolicy, composer)
            val setLocals = e1.g_2.a_2.f_4
            A0.d_2.y(outerLocals, setLocals, composer)
            val setKeyHash = e1.g_2.a_2.j
            // The key hash is written only when f() is true or the stored value differs.
            if (composer.f() || composer.rememberedValue() != outerKeyHash) {
                B.b_2.g(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = e1.g_2.a_2.d_4
            A0.d_2.y(outerMaterialized, setModifier, composer)

            // Centered column with avatar, title and the member card
            val centeredModifier = androidx.compose.foundation.layout.g_2.d(
                baseModifier.padding(horizontal = 20.dp),
                1f,
            )
            val centeredPolicy = K.s_2.a(columnArrangement, F0.d_2.a_2.n, composer, 48)
            val centeredKeyHash = composer.m().hashCode()
            val centeredLocals = composer.o()
            val centeredMaterialized = androidx.compose.ui.c.c(centeredModifier, composer)
            if (composer.k() == null) {
                t0.S0_2.b()
            }
            composer.D()
            if (composer.f()) {
                composer.A(nodeFactory)
            } else {
                composer.p()
            }
            A0.d_2.y(centeredPolicy, setMeasurePolicy, composer)
            A0.d_2.y(centeredLocals, setLocals, composer)
            if (composer.f() || composer.rememberedValue() != centeredKeyHash) {
                B.b_2.g(centeredKeyHash, composer, centeredKeyHash, setKeyHash)
            }
            A0.d_2.y(centeredMaterialized, setModifier, composer)

            val group = state.group
            // With no group, the avatar title is empty while the app bar shows "Group Name". Both
            // read state.group.
            val title = group?.name ?: ""
            val pictureUri = group?.pictureUri?.let { Uri.parse(it) }
            val currentGroup = state.group
            // A missing group also counts as no picture.
            val noPicture = currentGroup?.pictureUri == null
            GroupAvatar(
                pictureUri, title, noPicture, true, null, 80, null, 0L, currentGroup?.pictureUri, false,
                composer, 199688, 720,
            )
            val groupName = currentGroup?.name ?: "Group Name"
            val invoker = modifier
            val invokerChanged = composer.changed(invoker)
            val textHandler = onAction
            // Using or rather than || means both L checks run on every pass. The handler is
            // rebuilt when either the invoker or onAction changes.
            val handlersChanged = invokerChanged or composer.changed(textHandler)
            var nameHandler = composer.rememberedValue()
            if (handlersChanged || nameHandler == Composer.Empty) {
                nameHandler = GroupNameChangeHandler(invoker, textHandler)
                composer.updateRememberedValue(nameHandler)
            }
            AppBarWithAvatar(groupName, nameHandler as (Any?) -> Unit, composer, 0)

            // Member card
            val cardModifier = androidx.compose.foundation.layout.g_2.d(
                androidx.compose.foundation.a_2.b(baseModifier, M0.v_2.f, S.f_2.c(12)),
                1f,
            )
            // spacing is shared by the card's padding and the gap after the icon, so changing it
            // moves both.
            val spacing = 8f
            val paddedCard = cardModifier.padding(horizontal = 16.dp, vertical = spacing.dp)
            val cardPolicy = K.s_2.a(columnArrangement, startAlignment, composer, 0)
            val cardKeyHash = composer.m().hashCode()
            val cardLocals = composer.o()
            val cardMaterialized = androidx.compose.ui.c.c(paddedCard, composer)
            if (composer.k() == null) {
                t0.S0_2.b()
            }
            composer.D()
            if (composer.f()) {
                composer.A(nodeFactory)
            } else {
                composer.p()
            }
            A0.d_2.y(cardPolicy, setMeasurePolicy, composer)
            A0.d_2.y(cardLocals, setLocals, composer)
            if (composer.f() || composer.rememberedValue() != cardKeyHash) {
                B.b_2.g(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            A0.d_2.y(cardMaterialized, setModifier, composer)

            // Header row of the card
            val headerModifier = androidx.compose.foundation.layout.g_2.d(
                baseModifier.padding(vertical = 6.dp),
                1f,
            )
            val rowAlignment = F0.d_2.a_2.k
            val headerPolicy = K.z0_2.a(K.e_2.a, rowAlignment, composer, 48)
            val headerKeyHash = composer.m().hashCode()
            val headerLocals = composer.o()
            val headerMaterialized = androidx.compose.ui.c.c(headerModifier, composer)
            if (composer.k() == null) {
                t0.S0_2.b()
            }
            composer.D()
            if (composer.f()) {
                composer.A(nodeFactory)
            } else {
                composer.p()
            }
            A0.d_2.y(headerPolicy, setMeasurePolicy, composer)
            A0.d_2.y(headerLocals, setLocals, composer)
            if (composer.f() || composer.rememberedValue() != headerKeyHash) {
                B.b_2.g(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            A0.d_2.y(headerMaterialized, setModifier, composer)
            val iconModifier = baseModifier.size(32.dp)
            val painter = k1.c.a(2131231643, 6, composer)
            val accent = AppColors.accent
            h0.i0_2.a(painter, null, iconModifier, accent, composer, 3512, 0)
            AppSpacer(baseModifier.width(spacing.dp), composer)
            q0.a5_2.b(
                "Group members", null, accent, (composer.consume(q0.i5_2.a_5) as q0.h5_2).g.a.b, null, null, 0L, null,
                0L, 0, false, 0, 0, null, composer, 390, 0, 131058,
            )
            // Closes the card's header row.
            composer.s()

            // The member rows are built by MemberListBuilder, which receives the same invoker used
            // for the name handler.
            M.e_2.a(
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                null,
                MemberListBuilder(state, callbacks, groupIndex, invoker, navController),
                composer,
                0,
                511,
            )
            // The closing order mirrors the openings: the member card, then the centered column,
            // then the outer scrollable column.
            composer.s()
            composer.s()
            composer.s()
        }
    }
}
