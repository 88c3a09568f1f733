/*
 * Handles a tap on the drawer's microphone. It logs the click, runs a fallback when voice is off,
 * and then either launches the voice-search intent or shows an error dialog through three captured
 * states. The dialog path is taken both when no ResolveInfo is held and when launching throws, so
 * the same title and message appear in either case.
 */
package app.drawer;

import android.content.pm.ResolveInfo;
import app.analytics.AppKitEventLogger;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VoiceSearchAction implements Function0 {
    public final AppItemStyle appItemStyle;
    public final Function0 onFallback;
    public final androidx.activity.compose.ManagedActivityResultLauncher voiceSearchLauncher;
    public final androidx.compose.runtime.MutableState voiceEnabled;
    public final androidx.compose.runtime.MutableState voiceResolveInfo;
    public final androidx.compose.runtime.MutableState showDialog;
    public final androidx.compose.runtime.MutableState dialogTitle;
    public final androidx.compose.runtime.MutableState dialogMessage;

    public VoiceSearchAction(AppItemStyle viewModel, Function0 onFallback, androidx.activity.compose.ManagedActivityResultLauncher voiceSearchLauncher, androidx.compose.runtime.MutableState isVoiceEnabled, androidx.compose.runtime.MutableState voiceResolveInfo, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3) {
        this.appItemStyle = viewModel;
        this.voiceSearchLauncher = voiceSearchLauncher;
        this.voiceEnabled = isVoiceEnabled;
        this.voiceResolveInfo = voiceResolveInfo;
        this.showDialog = mutableState;
        this.dialogTitle = mutableState2;
        this.dialogMessage = mutableState3;
        this.onFallback = onFallback;
    }

    @Override
    public final Object invoke() {
        // The logged extra records the style's enabled flag as a string, for example "true".
        AppKitEventLogger.INSTANCE.logClick("appkit_app_drawer_search_bar_mic_clicked", "ALL_APP_SCREEN", kotlin.collections.MapsKt.hashMapOf(new Pair[]{new Pair("is_yahoo_search_enabled", String.valueOf(this.appItemStyle.getEnabled()))}));
        // The state must hold a Boolean, since null throws on unboxing. The method does not return
        // after the fallback, so the launch check below still runs.
        if (!((Boolean) this.voiceEnabled.getValue())) {
            this.onFallback.invoke();
        }
        ResolveInfo value = (ResolveInfo) this.voiceResolveInfo.getValue();
        androidx.compose.runtime.MutableState showDialog = this.showDialog;
        androidx.compose.runtime.MutableState dialogTitle = this.dialogTitle;
        androidx.compose.runtime.MutableState dialogMessage = this.dialogMessage;
        try {
            // A non-null ResolveInfo is the only condition checked before launching; launch can
            // still throw, and the catch below handles that.
            if (value != null) {
                this.voiceSearchLauncher.launch(AppDrawerScreen.getVoiceSearchIntent());
            } else {
                showDialog.setValue(Boolean.TRUE);
                dialogTitle.setValue("Voice Unavailable");
                dialogMessage.setValue("No activity found to handle voice search. Please type your search.");
            }
        } catch (Exception e) {
            // Any exception, including one from launch, is printed and turned into the same dialog
            // instead of being propagated.
            e.printStackTrace();
            showDialog.setValue(Boolean.TRUE);
            dialogTitle.setValue("Voice Unavailable");
            dialogMessage.setValue("No activity found to handle voice search. Please type your search.");
        }
        return Unit.INSTANCE;
    }
}
