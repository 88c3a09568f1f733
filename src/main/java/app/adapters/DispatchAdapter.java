/*
 * Binds a target and an integer type to several callback interfaces, in the same way as the other
 * adapters here; get and the one-argument invoke switch on type, and the rest make one fixed call.
 * Its largest method, send, posts one transport request over HttpURLConnection and turns every
 * outcome into a TransportBackend.Response holding a status code, an optional redirect URL and a
 * wait time. The body is written first as gzip-compressed JSON built from the backend's encoder
 * config. Only after that is the status read, and the response body is read only when the status
 * is 200.
 */
package app.adapters;

import android.util.Log;
import android.view.View;

import com.applovin.impl.d0_2;
import com.applovin.impl.r1_2;
import com.explorestack.protobuf.adcom.Context;

import encoding.EncodeException;
import events.ServerResponse;

import io.bidmachine.Executable;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.media3.common.MediaMetadata;
import io.bidmachine.media3.common.Player;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.ExoPlayer;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsCollector;
import io.bidmachine.media3.exoplayer.x_2;
import io.bidmachine.utils.lazy.LazyValue;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jsonencoding.JsonEncoderConfig;
import jsonencoding.JsonWriterContext;
import logging.LogUtils;
import transforms.Transform;
import transport.TransportBackend;
import util.MathUtils;

public final class DispatchAdapter implements Curve, d0_2.c, LazyValue, Executable, ListenerSet.Event, Transform {
    // selects which wrapped call the shared interface methods dispatch to
    public final int type;
    public final Object target;

    public DispatchAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public double evaluate(double x) {
        // The output of baseOetf is clamped, not its input; if baseOetf(x) returns 1.2 with max 1,
        // the result is 1.
        return MathUtils.clamp(((ScaledCurve) target).baseOetf.evaluate(x), ((ScaledCurve) target).min, ((ScaledCurve) target).max);
    }

    @Override
    public void a(View view) {
        r1_2.n((r1_2) target, view);
    }

    /**
     * Failures while opening the connection or writing the body come back as synthetic codes
     * instead of exceptions: an unreachable or unresolvable host gives 500, and any other encoding
     * or I/O failure gives 400. Failures after the body is written, such as reading the status or
     * the response, propagate as IOException.
     */
    public TransportBackend.Response send(TransportBackend.Request request) throws IOException {
        TransportBackend backend = (TransportBackend) target;
        String tag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", request.url));
        }
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        connection.setConnectTimeout(30000);
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend in the milliseconds HttpURLConnection expects.
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Without this the connection would follow a 3xx itself, and the redirect branch below
        // would never see the status or the Location header.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The key header is sent only when a key is present.
        if (request.apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", request.apiKey);
        }
        // the request body is written as gzip-compressed JSON
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            JsonEncoderConfig config = (JsonEncoderConfig) backend.encoder.value;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders,
                    config.fallbackEncoder, config.ignoreNullValues);
            context.add(request.body);
            context.finish();
            // The writer is never closed, so this flush is what moves the buffered JSON into the
            // gzip stream. Try-with-resources then closes the gzip stream first, which writes its
            // trailer, and closes the connection stream second.
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            LogUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportBackend.Response(500, null, 0L);
        } catch (EncodeException | IOException e) {
            LogUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportBackend.Response(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        LogUtils.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        LogUtils.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // redirects are reported back with their target instead of being followed
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // The Location header is parsed into a URL and returned with a zero wait for the
            // caller to act on.
            return new TransportBackend.Response(responseCode, new URL(connection.getHeaderField("Location")), 0L);
        }
        // Any other status, such as 404 or 503, comes back with no URL and zero wait, and its body
        // is not read.
        if (responseCode != 200) {
            return new TransportBackend.Response(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            // The body is decompressed only when the server labels it gzip; nextRequestMillis from
            // the parsed ServerResponse becomes the response's wait time.
            long waitMillis = ServerResponse.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
            return new TransportBackend.Response(responseCode, null, waitMillis);
        }
    }

    @Override
    public Object get() {
        switch (type) {
            // Type 2 calls the f_2 helper; every other type falls to the InternalGAMAd call.
            case 2:
                return io.bidmachine.f_2.d_2.k((io.bidmachine.f_2) target);
            default:
                return InternalGAMAd.e((InternalGAMAd) target);
        }
    }

    @Override
    public void execute(Object str) {
        ((Context.Device.Builder) target).setMccmnc((String) str);
    }

    @Override
    public Object apply(Object obj) {
        return ExoPlayer.Builder.p((AnalyticsCollector) target, (Clock) obj);
    }

    @Override
    public void invoke(Object listener) {
        switch (type) {
            case 5:
                SimpleBasePlayer.B((SimpleBasePlayer.State) target, (Player.Listener) listener);
                break;
            default:
                x_2.p((MediaMetadata) target, (Player.Listener) listener);
                break;
        }
    }
}
