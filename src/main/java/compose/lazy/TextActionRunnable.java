/*
 * Runs one of three zero-argument actions chosen by kind. Kind 0 builds a ParamsHolder from an
 * item context and state, and kind 1 deselects an app in a long-press view model. Any other kind
 * turns a text classification's intent into an immutable PendingIntent and sends it. Any
 * Throwable, checked or not, is rethrown unchanged through a generic helper, so invoke needs no
 * throws clause.
 */
package compose.lazy;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;
import compat.ActivityOptionsUtil;
import core.Unit;
import app.functions.ZeroArgFunction;
import app.apps.HomeItem;
import app.longpress.AppLongPressViewModel;
import saveable.ItemContext;
import saveable.ItemState;
import util.Placeholder;

public final class TextActionRunnable implements ZeroArgFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public TextActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    Placeholder itemContextSource = Placeholder.INSTANCE;
                    ItemContext itemContext = (ItemContext) this.first;
                    ItemState itemState = (ItemState) this.second;
                    // The Placeholder singleton fills the middle slot of the holder.
                    return new ParamsHolder(itemContext, itemContextSource, itemState);
                case 1:
                    ((AppLongPressViewModel) this.first).setAppSelected(false, (HomeItem) this.second);
                    return Unit.INSTANCE;
                default:
                    TextClassification classification = (TextClassification) this.second;
                    String text = classification.getText();
                    // The request code is the hash of the classified text, or 0 when there is no
                    // text. Identical text therefore maps to the same PendingIntent, and
                    // FLAG_UPDATE_CURRENT replaces its extras with those of the new intent.
                    int hashCode = text != null ? text.hashCode() : 0;
                    Intent intent = classification.getIntent();
                    PendingIntent activity = PendingIntent.getActivity((Context) this.first, hashCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                    // On API 34 and above, the send carries a bundle of basic ActivityOptions
                    // passed through the compat helper, and a cancelled PendingIntent is only
                    // logged. Below 34, a CanceledException from send leaves through the outer
                    // catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ActivityOptionsUtil.toCompat(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        activity.send();
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the catch block
            // end without a return.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown with
        // its own type and stack trace.
        throw (T) thrown;
    }
}
