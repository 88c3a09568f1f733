/*
 * Static helpers that return a new, unconfigured platform builder on every call, one for
 * line-break settings and one for editor bounds.
 */
package app.drawer;

import android.graphics.text.LineBreakConfig;
import android.view.inputmethod.EditorBoundsInfo;

public final class BuilderFactoryKt {
    public static LineBreakConfig.Builder lineBreakConfigBuilder() {
        return new LineBreakConfig.Builder();
    }

    public static EditorBoundsInfo.Builder editorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
