/*
 * Packs five unrelated one-argument actions into one Consumer type, with the action chosen by an
 * integer fixed at construction. Each accept call casts its argument to the type the chosen case
 * expects and hands it to one method. An argument of the wrong type fails with a
 * ClassCastException at the cast.
 */
package app.ads2;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;

public final class ActionConsumer implements Consumer {
    /**
     * Cases 0 to 3 are named explicitly; 4, and any other value including negatives, falls through
     * to the close-click default.
     */
    public final int kind;

    public ActionConsumer(int i) {
        this.kind = i;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                CompanionParser.a((ParseError) obj);
                return;
            case 1:
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) obj).onVideoResumed();
                return;
            case 2:
                SmaatoSdkBrowserActivity.b((ProgressBar) obj);
                return;
            case 3:
                SmaatoSdkRepository.j((Consumer) obj);
                return;
            default:
                ((ClosableView.OnCloseClickListener) obj).onCloseClick();
                return;
        }
    }
}
