/*
 * Implements the media3 ExtractorsFactory by delegating createExtractors to a static call on
 * AmrExtractor and returning the array that call gives.
 */
package app.audio;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.amr.AmrExtractor;

public final class AmrExtractorFactory implements ExtractorsFactory {
    @Override public Extractor[] createExtractors() { return AmrExtractor.a(); }
}
