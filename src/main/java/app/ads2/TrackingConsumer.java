/*
 * Combines two captured objects with the value passed to accept in one of four static calls picked
 * by type. The calls cover a beacon parse failure, a banner content view, player-state event
 * tracking and a web resource error. first and second hold different classes for each type, and
 * the casts fail if they do not match the branch.
 */
package app.ads2;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.ArrayList;
import java.util.List;

public final class TrackingConsumer implements Consumer {
    // Selects the action performed by accept.
    public final int type;
    public final Object first;
    public final Object second;

    public TrackingConsumer(int type, Object first, Object second) {
        super();
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        // Type 0 records an exception against second as an ArrayList, and types 1 and 2 need
        // specific view or tracker objects. Any other type, such as 3, forwards a web error and
        // its request to BaseWebViewClient.b.
        switch(this.type) {
            case 0: {
                VastBeaconParser.a(((VastBeaconParser)this.first), ((ArrayList)this.second), ((Exception)value));
                return;
            }
            case 1: {
                BannerViewDelegate.e(((BannerViewDelegate)this.first), ((AdContentView)this.second), ((BannerView)value));
                return;
            }
            case 2: {
                VastEventTracker.a(((VastEventTracker)this.first), ((PlayerState)this.second), ((List)value));
                return;
            }
        }

        BaseWebViewClient.b(((WebResourceError)this.first), ((WebResourceRequest)this.second), ((BaseWebViewClient.WebViewClientCallback)value));
    }
}
