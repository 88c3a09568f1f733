/*
 * Selects one of eleven fixed calls by the kind captured at construction and applies it to the
 * captured target and the value given to accept. Branches cover rewarded listener notifications,
 * MRAID interactor and presenter hooks, VAST AdSystem, Companion, MediaFile and UniversalAdId
 * setters, parser error collection into lists, activity lifecycle and resize handling.
 */
package app.dispatch;

import android.graphics.Rect;

import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.parser.JavaScriptResourceParser;
import com.smaato.sdk.video.vast.parser.ViewableImpressionParser;

import java.util.ArrayList;
import java.util.List;

public final class ParserSwitchConsumer implements Consumer<Object> {
    /**
     * Cases 0 to 9 are explicit; other values end in the RichMediaAdContentView default.
     */
    public final int kind;
    public final Object target;

    public ParserSwitchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                RewardedAdEventListenerNotifications.k((RewardedAdEventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 1:
                // A captured Rect goes with the callback argument to the interactor's static C
                // method.
                MraidInteractor.C((Rect) this.target, (MraidInteractor.Callback) obj);
                return;
            case 2:
                MraidPresenterImpl.i((MraidPresenterImpl) this.target, (RichMediaAdContentView) obj);
                return;
            case 3:
                ((AdSystem.Builder) this.target).setServerName((String) obj);
                return;
            case 4:
                ((Companion.Builder) this.target).setApiFramework((String) obj);
                return;
            case 5:
                // Cases 5 and 8 pair a captured list with the received Exception, passing both to
                // the matching parser's static a method.
                JavaScriptResourceParser.a((ArrayList) this.target, (Exception) obj);
                return;
            case 6:
                ((MediaFile.Builder) this.target).setMaxBitrate((Integer) obj);
                return;
            case 7:
                ((UniversalAdId.Builder) this.target).setValue((String) obj);
                return;
            case 8:
                ViewableImpressionParser.a((List) this.target, (Exception) obj);
                return;
            case 9:
                ActivityLifecycle.e((ActivityLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            default:
                // Default for 10 and unlisted kinds; the target is the content view and the
                // argument its ResizeManager.
                RichMediaAdContentView.c((RichMediaAdContentView) this.target, (ResizeManager) obj);
                return;
        }
    }
}
