/*
 * Runs one of six one-argument callbacks, chosen by `kind`, over one target. The branches forward
 * a frame time, check whether a value can be saved, place content at 0, 0, snap a pager by a pixel
 * offset, pass a class-descriptor builder to a serializer helper, or store a Long into a state.
 */
package animation;

import app.functions.OneArgFunction;
import core.Unit;
import gestures.SnapSpec;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import math.MathUtils;
import pager.PagerSnapState;
import runtime.MutableLongState;
import saveable.SaveCheck;
import saveable.SaveableRegistry;

public final class SerializerLambda implements OneArgFunction {
    public final int kind;
    public final Object target;

    /**
     * Always sets kind 3 with the pager as target; params is not stored.
     */
    public SerializerLambda(PagerSnapState pager, SnapSpec.Params params) {
        kind = 3;
        target = pager;
    }

    public SerializerLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                Long frameTimeNanos = (Long) arg;
                // Unboxing fails fast on a null frame time before the target is called.
                frameTimeNanos.longValue();
                return ((OneArgFunction) target).invoke(frameTimeNanos);
            case 1: {
                SaveCheck predicate = ((SaveableRegistry) target).canBeSaved;
                // With no canBeSaved predicate, every value counts as savable.
                return predicate != null ? predicate.test(arg) : true;
            }
            case 2:
                androidx.compose.ui.layout.y_2.a_2.j((androidx.compose.ui.layout.y_2.a_2) arg,
                        (androidx.compose.ui.layout.y_2) target, 0, 0);
                return Unit.INSTANCE;
            case 3: {
                float pageOffset = (Float) arg;
                PagerSnapState snappingState = (PagerSnapState) target;
                // Converts the pixel offset to a whole-page delta, with 0 when the page size is 0
                // to avoid dividing by zero. For example, an offset of 230 with a page size of 100
                // gives 2, and from page 4 that targets page 6.
                int pageOffsetFraction = snappingState.pagerState.getPageSize() == 0
                        ? 0
                        : MathUtils.roundToInt(pageOffset / snappingState.pagerState.getPageSize());
                // coerceIndex clamps the target page before the scroll request, so an oversized
                // delta still names a valid page.
                int d = snappingState.pagerState.coerceIndex(snappingState.pagerState.getCurrentPage() + pageOffsetFraction);
                snappingState.pagerState.scrollPosition.requestScrollTo(d);
                return Unit.INSTANCE;
            }
            case 4:
                return PolymorphicSerializer.b((PolymorphicSerializer) this.target, (ClassSerialDescriptorBuilder) arg);
            default:
                ((MutableLongState) this.target).setValue(((Long) arg).longValue());
                return Unit.INSTANCE;
        }
    }
}
