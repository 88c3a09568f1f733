package app.chat.screens

import app.conversation.action.ConversationInfoEvent
import app.conversation.action.ConversationInfoState
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import conversation.nav.EditTextUpdateHandler
import spacing.AppSpacer
import platform.builders.AppColors

/**
 * Screens for a single contact reached from the device flow.
 */
class DeviceScreens {
    /**
     * Header shown as a column of two rows. The first holds the icon and the "Mobile" label, the
     * second the number.
     */
    fun showDeviceHeader(
        icon: Q0.c,
        number: String,
        headerArgs: DeviceHeaderArgs,
        composer: Composer,
        changed: Int,
    ) {
        // Every node opened here with D() is closed by one V(true). The one after the label closes
        // the first row, and the last two close the second row and then the column. Dropping or
        // moving any of them misnests the layout.
        val composerImpl = composer.i(1388266403)
        val baseModifier = Modifier

        // Outer column
        val columnModifier = baseModifier.padding(vertical = 6.dp)
        val columnPolicy = K.s_2.a(K.e_2.c, F0.d_2.a_2.m, composerImpl, 0)
        val columnKeyHash = composerImpl.T.hashCode()
        val columnLocals = composerImpl.Q()
        val columnMaterialized = androidx.compose.ui.c.c(columnModifier, composerImpl)
        val nodeFactory = e1.g_2.a_2.b_4
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.A(nodeFactory)
        } else {
            composerImpl.p()
        }
        val setMeasurePolicy = e1.g_2.a_2.g_4
        A0.d_2.y(columnPolicy, setMeasurePolicy, composerImpl)
        val setLocals = e1.g_2.a_2.f_4
        A0.d_2.y(columnLocals, setLocals, composerImpl)
        val setKeyHash = e1.g_2.a_2.j
        // The key hash is written only when S is set or the stored value differs, so an unchanged
        // hash needs no update.
        if (composerImpl.S || composerImpl.rememberedValue() != columnKeyHash) {
            v1.N_2.g(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = e1.g_2.a_2.d_4
        A0.d_2.y(columnMaterialized, setModifier, composerImpl)

        // First row: icon and label
        val firstRowModifier = baseModifier.fillMaxWidth(1f)
        val rowAlignment = F0.d_2.a_2.k
        val firstRowPolicy = K.z0_2.a(K.e_2.a, rowAlignment, composerImpl, 48)
        val firstRowKeyHash = composerImpl.T.hashCode()
        val firstRowLocals = composerImpl.Q()
        val firstRowMaterialized = androidx.compose.ui.c.c(firstRowModifier, composerImpl)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.A(nodeFactory)
        } else {
            composerImpl.p()
        }
        A0.d_2.y(firstRowPolicy, setMeasurePolicy, composerImpl)
        A0.d_2.y(firstRowLocals, setLocals, composerImpl)
        if (composerImpl.S || composerImpl.rememberedValue() != firstRowKeyHash) {
            v1.N_2.g(firstRowKeyHash, composerImpl, firstRowKeyHash, setKeyHash)
        }
        A0.d_2.y(firstRowMaterialized, setModifier, composerImpl)
        val iconModifier = baseModifier.size(32.dp)
        val accent = AppColors.accent
        q0.W0_2.a(icon, null, iconModifier, accent, composerImpl, 3512, 0)
        AppSpacer(baseModifier.width(10.dp), composerImpl)
        val typographyLocal = q0.i5_2.a_5
        q0.a5_2.b(
            "Mobile", null, accent, (composerImpl.consume(typographyLocal) as q0.h5_2).g.a.b, null, null, 0L, null, 0L,
            0, false, 0, 0, null, composerImpl, ((changed shr 3) and 0xe) or 0x180, 0, 131058,
        )
        composerImpl.V(true)

        // Second row: the number
        val secondRowModifier = baseModifier.fillMaxWidth(1f)
        val secondRowPolicy = K.z0_2.a(K.e_2.g, rowAlignment, composerImpl, 54)
        val secondRowKeyHash = composerImpl.T.hashCode()
        val secondRowLocals = composerImpl.Q()
        val secondRowMaterialized = androidx.compose.ui.c.c(secondRowModifier, composerImpl)
        composerImpl.D()
        if (composerImpl.S) {
            composerImpl.A(nodeFactory)
        } else {
            composerImpl.p()
        }
        A0.d_2.y(secondRowPolicy, setMeasurePolicy, composerImpl)
        A0.d_2.y(secondRowLocals, setLocals, composerImpl)
        if (composerImpl.S || composerImpl.rememberedValue() != secondRowKeyHash) {
            v1.N_2.g(secondRowKeyHash, composerImpl, secondRowKeyHash, setKeyHash)
        }
        A0.d_2.y(secondRowMaterialized, setModifier, composerImpl)
        q0.a5_2.b(
            number, null, 0L, (composerImpl.consume(typographyLocal) as q0.h5_2).h.a.b, null, null, 0L, null, 0L,
            0, false, 0, 0, null, composerImpl, (changed shr 6) and 0xe, 0, 131062,
        )
        composerImpl.V(true)
        composerImpl.V(true)

        // Without a restart scope nothing re-runs this header. With one, it re-runs with the same
        // arguments.
        val scope = composerImpl.X() ?: return
        scope.d = ShowDeviceHeaderRestart(this, icon, number, headerArgs, changed)
    }

    /**
     * Draws the contact screen. With no contact it draws nothing and only registers a restart.
     */
    fun DeviceScreen(
        state: ConversationInfoState,
        onContactEvent: (ConversationInfoEvent) -> Unit,
        navHostController: NavHostController,
        rootNavHostController: NavHostController,
        onTextUpdate: EditTextUpdateHandler,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer.i(-1593049081)
        val contact = state.contact
        // Nothing is drawn here. The restart is still registered so a later state with a contact
        // can redraw.
        if (contact == null) {
            val scope = composerImpl.X()
            if (scope != null) {
                scope.d = DeviceScreenEmptyRestart(
                    this, state, onContactEvent, navHostController, rootNavHostController, onTextUpdate, changed,
                )
                return
            }
        } else {
            val context = composerImpl.consume(LocalContext) as Context
            val pickContract = l.c()
            val handlerChanged = composerImpl.changed(onContactEvent)
            var uriCallback = composerImpl.rememberedValue()
            // The callback is rebuilt only when onContactEvent changed or the slot still holds the
            // empty marker. Otherwise the stored instance is reused across passes.
            if (handlerChanged || uriCallback == Composer.Empty) {
                uriCallback = UriStringCallback(onContactEvent)
                composerImpl.updateRememberedValue(uriCallback)
            }
            i.c.a(pickContract, uriCallback as (Any?) -> Unit, composerImpl, 8)
            // Results from this launcher are discarded. It goes to DeviceScreenContent only so
            // that content can start the request.
            val launcher = i.c.a(l.f_2(), NoOpResultHandler, composerImpl, 56)
            val backDispatcherOwner = i.h_2.a(composerImpl)
            // backDispatcher is null when no owner is found, and BackTopBar receives it as is.
            val backDispatcher = backDispatcherOwner?.onBackPressedDispatcher
            val scaffoldModifier = Modifier.fillMaxSize(1f)
            val background = AppColors.background
            q0.U2_2.a(
                scaffoldModifier,
                B0.f_2.b(composerImpl, 817771211, BackTopBar(backDispatcher, 0)),
                null,
                null,
                null,
                0,
                background,
                0L,
                null,
                B0.f_2.b(
                    composerImpl,
                    -1503208426,
                    DeviceScreenContent(
                        state, contact, onContactEvent, context, onTextUpdate, rootNavHostController, launcher,
                        this, changed,
                    ),
                ),
                composerImpl,
                806879286,
                444,
            )
            val scope = composerImpl.X()
            if (scope != null) {
                scope.d = DeviceScreenRestart(
                    this, state, onContactEvent, navHostController, rootNavHostController, onTextUpdate, changed,
                )
                return
            }
        }
    }
}
