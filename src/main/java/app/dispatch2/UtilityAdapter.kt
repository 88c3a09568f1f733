/*
 * Implements several callback interfaces in one class. Each method forwards its input to a static
 * helper, a shared executor or a curve table. Only apply reads kind, and it chooses between three
 * mappings. The companion object holds small helpers that build strings, pairs and map entries.
 */
package app.dispatch2

import android.os.Bundle
import app.core.CustomNotifBadge
import app.core.PooledSpan
import app.adapters.Curve
import app.adapters.CurveTables
import components.InstanceFactory
import components.TrackingApi
import functions.MappingFunction
import indexing.EntryIndex
import indexing.IndexedEntry
import model.ValidationResult
import model.ValuePair
import tracing.SpanPool
import tracing.TraceSpan
import transforms.TransformFunction
import validation.Validator
import com.applovin.impl.v4_2
import com.applovin.mediation.MaxAdFormat
import com.google.firebase.concurrent.ExecutorsRegistrar
import io.bidmachine.media3.common.Format
import io.bidmachine.media3.common.util.Consumer
import io.bidmachine.media3.exoplayer.analytics.PlayerId
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.hls.HlsSampleStreamWrapper
import io.bidmachine.media3.exoplayer.source.chunk.ChunkExtractor
import io.bidmachine.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import io.bidmachine.media3.exoplayer.trackselection.DefaultTrackSelector
import io.bidmachine.media3.extractor.TrackOutput
import io.bidmachine.util.Executable
import java.util.concurrent.ScheduledExecutorService

class UtilityAdapter(

    private val kind: Int,

    ) : InstanceFactory, Curve, CustomNotifBadge, MappingFunction, Consumer, TransformFunction, ChunkExtractor.Factory, Executable {

    override fun onSpanEnded(span: TraceSpan) {

        // A span that is not a PooledSpan is ignored. compareAndSet lets only one caller move a
        // given span from -1 to -2, so recycle is reached at most once per such move. A span whose
        // recyclable is false still moves to -2 but is not recycled.
        val pooled = span as? PooledSpan

        // Recycle the span once it moves from the ended state to the released state
        if (pooled != null && PooledSpan.STATE.compareAndSet(pooled, -1L, -2L) && pooled.recyclable) {

            SpanPool.Recycler.recycle(pooled)

        }

    }

    override fun accept(value: Any) {

        (value as DrmSessionEventListener.EventDispatcher).drmKeysRemoved()

    }

    /**
     * Kinds 7 and 11 each pick their own mapping. Every other kind reads input as a Bundle and
     * rebuilds a SelectionOverride from it, so a non-Bundle input throws ClassCastException.
     */
    override fun apply(input: Any): Any? = when (kind) {

        7 -> com.applovin.impl.sdk.ad.b_2.y(input as v4_2)

        11 -> io.bidmachine.media3.exoplayer.hls.d_2.a(input as HlsSampleStreamWrapper)

        else -> DefaultTrackSelector.SelectionOverride.fromBundle(input as Bundle)

    }

    /**
     * The executor is read from ExecutorsRegistrar.b on each call, and the cast throws if that
     * value is not a ScheduledExecutorService.
     */
    override fun create(container: TrackingApi): ScheduledExecutorService = ExecutorsRegistrar.b.get() as ScheduledExecutorService

    override fun createProgressiveMediaExtractor(trackType: Int, format: Format, enableEventMessages: Boolean, captionFormats: List<Format>, output: TrackOutput, playerId: PlayerId): ChunkExtractor? = MediaParserChunkExtractor.a(trackType, format, enableEventMessages, captionFormats, output, playerId)

    /**
     * The output is whatever CurveTables.evaluate gives for value on the standard table.
     */
    override fun transform(value: Double): Double = CurveTables.evaluate(CurveTables.standard, value)

    override fun execute(controller: Any) {

        io.bidmachine.rendering.internal.controller.b_2.l(controller as io.bidmachine.rendering.internal.controller.e_2)

    }

    companion object {

        /**
         * The outcome of validate is not inspected, and the result is a new default
         * ValidationResult whenever validate returns. If validate throws, the exception propagates
         * instead.
         */
        fun newValidatedHandler(input: String): ValidationResult {

            Validator.validate(input)

            return ValidationResult()

        }

        /**
         * The entry comes first in the pair and the index second; for example, wrapWithIndex(3, e)
         * gives ValuePair(e, EntryIndex(3)).
         */
        fun wrapWithIndex(index: Int, entry: IndexedEntry): ValuePair<IndexedEntry, EntryIndex> = ValuePair(entry, EntryIndex(index))

        fun getSettingsFor(manager: com.mbridge.msdk.setting.h_2): com.mbridge.msdk.setting.g_2 = manager.d(com.mbridge.msdk.foundation.controller.c.m().b())

        /**
         * The prefix comes first despite the parameter order, so concatWithInt(7, "id") returns
         * "id7".
         */
        fun concatWithInt(value: Int, prefix: String): String = "$prefix$value"

        fun concatThree(first: String, second: String, third: String): String = "$first$second$third"

        /**
         * When both keys are equal the second write wins: keys "a" and "a" with values 1 and 2
         * leave "a" mapped to 2.
         */
        fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {

            map[firstKey] = firstValue

            map[secondKey] = secondValue

        }

        /**
         * The label and then the suffix are appended to the caller's builder, and nothing is
         * returned, so the caller reads the result from the builder.
         */
        fun appendLabel(format: MaxAdFormat, builder: StringBuilder, suffix: String) {

            builder.append(format.label).append(suffix)

        }

    }

}
