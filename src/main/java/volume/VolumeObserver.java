/*
 * Reacts to content-observer change callbacks by recomputing the music stream volume as a fraction
 * of its maximum. Only when that fraction differs from the last one seen does it store the value
 * and call into each ad slot's web view. The volume field holds the last pushed fraction and
 * starts at 0, so the first change to a nonzero volume is pushed.
 */
package volume;

import audio.PlaceholderUtil;

import bridge.BridgeDefaults;
import bridge.JsInvoker;
import bridge.VolumeBridge;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import ads.AdSlot;
import web.WebViewAdapter;

import java.util.Collections;
import java.util.Iterator;

/**
 * Connects volume changes between Android and Webview.
 */
public final class VolumeObserver extends ContentObserver {

    public final AudioManager audioManager;
    public final Context context;
    public final PlaceholderUtil settings;
    public final VolumeBridge bridge;

    public float volume;

    public VolumeObserver(
            final Handler handler,
            final Context context,
            final PlaceholderUtil settings,
            final VolumeBridge bridge) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.settings = settings;
        this.bridge = bridge;
    }

    /**
     * Returns a value in 0..1. With current 7 and max 15 it returns about 0.467. A zero or
     * negative max or current gives 0, and min caps a current above max at 1.
     */
    public float getVolumeRatio() {
        final int current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        final int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        final float ratio;
        if (max <= 0 || current <= 0) {
            ratio = 0;
        } else {
            ratio = (float) current / (float) max;
        }
        return Math.min(ratio, 1.0f);
    }

    public void pushVolume() {
        final float volume = this.volume;
        bridge.volume = volume;
        // The registry is set to the shared default on first use, so the loop below never reads
        // slots from a null registry.
        if (bridge.registry == null) {
            bridge.registry = BridgeDefaults.INSTANCE;
        }
        // Send the new device volume to every registered ad web view
        final Iterator iterator = Collections.unmodifiableCollection(bridge.registry.slots).iterator();
        while (iterator.hasNext()) {
            final WebViewAdapter adapter = ((AdSlot) iterator.next()).webViewAdapter;
            final WebView view = adapter.getWebView();
            JsInvoker.INSTANCE.invoke(view, "setDeviceVolume", new Object[]{volume, adapter.id});
        }
    }

    @Override
    public void onChange(final boolean selfChange) {
        super.onChange(selfChange);
        final float ratio = getVolumeRatio();
        // Uses exact float comparison, so repeated callbacks with an unchanged volume push
        // nothing.
        if (ratio != volume) {
            volume = ratio;
            pushVolume();
        }
    }
}
