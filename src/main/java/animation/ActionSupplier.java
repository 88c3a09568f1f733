/*
 * Runs one of several zero-argument callbacks, chosen by `kind`, over a single target. Some
 * branches reset or dismiss the target, some return the target or a value read from it, one logs a
 * click and then navigates, and one finds the widest paragraph. The target must be of the type its
 * branch casts to.
 */
package animation;

import app.analytics.AppKitEventLogger;
import app.functions.ZeroArgFunction;
import app.geometry.Bounds;
import app.home.NavController2;
import app.ui.AppKitWidgetManager;
import util.CollectionsIndexKt;
import util.EmptyListValue;
import core.Unit;
import dialogs.DialogHandle;
import java.util.ArrayList;
import lists.LazyListInfo;
import text.AnnotatedText;
import text.MultiParagraphIntrinsics;
import text.ParagraphInfo;

public final class ActionSupplier implements ZeroArgFunction {
    public final int kind;
    public final Object target;

    public ActionSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Clears the analytics active flag.
            case 0:
                ((Analytics) target).active = false;
                return Unit.INSTANCE;
            case 1:
                return (Bounds) target;
            case 2:
                return (AnnotatedText) target;
            // Dismisses the dialog and reports true to the caller.
            case 3:
                ((DialogHandle) target).dismiss();
                return Boolean.TRUE;
            case 4:
                // The click is logged before navigation, so the event is recorded even if
                // navigation throws.
                AppKitEventLogger.logClick("appkit_settings_se_preferences_item_clicked", null, null, 6);
                NavController2.navigate((NavController2) target, "SEARCH_ENGINE", null, 6);
                return Unit.INSTANCE;
            case 5:
                return ((LazyListInfo) target).getTotalCount();
            // Linear maximum search over the paragraphs' max widths. It starts from the first
            // paragraph and replaces the best only on a strictly greater width, so on a tie the
            // earliest paragraph wins. For example, widths 10, 30, 30 give 30 from the second
            // paragraph, and an empty list gives 0.0f.
            case 6: {
                ArrayList items = ((MultiParagraphIntrinsics) target).infos;
                ParagraphInfo max = items.isEmpty() ? null : (ParagraphInfo) items.get(0);
                if (!items.isEmpty()) {
                    int lastIndex = CollectionsIndexKt.lastIndex(items);
                    float bestScore = max.paragraph.metrics.getMaxWidth();
                    int i = 1;
                    // The loop runs only when there is a second element, and it stops by breaking
                    // once the last index has been checked.
                    if (i <= lastIndex) {
                        while (true) {
                            ParagraphInfo candidate = (ParagraphInfo) items.get(i);
                            float candidateScore = candidate.paragraph.metrics.getMaxWidth();
                            if (Float.compare(bestScore, candidateScore) < 0) {
                                max = candidate;
                                bestScore = candidateScore;
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            ++i;
                        }
                    }
                }
                return max != null ? max.paragraph.metrics.getMaxWidth() : 0.0f;
            }
            default:
                ((AppKitWidgetManager) target).getClass();
                return EmptyListValue.INSTANCE;
        }
    }
}
