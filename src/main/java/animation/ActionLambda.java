/*
 * Runs one of five one-argument callbacks, chosen by `kind`, with `owner` and `payload` as the
 * stored context. Kind 0 adds a seek callback to a controller and returns a NotifBadge built from
 * both. Kind 1 pushes a progress value into a Layer and then runs an action. Kind 2 runs a
 * placement pass over the payload list. Kind 3 commits text into a text input. Every other kind
 * publishes new badge content. Each branch casts its own inputs, so a caller must pair each kind
 * with the owner, payload and argument types that branch casts to, or it throws
 * ClassCastException.
 */
package animation;

import app.functions.OneArgFunction;
import badges.BadgeConfig;
import badges.BadgeContent;
import badges.NotifBadgeDao;
import util.CollectionsIndexKt;
import core.Unit;
import dialogs.ContentHolder;
import editing.CommitTextCommand;
import editing.EditCommand;
import editing.FinishComposingCommand;
import editing.InputSession;
import editing.SearchText;
import graphics.Layer;
import input.TextInputSession;
import java.util.ArrayList;
import java.util.List;
import overlay.ActionHolder;
import pager.PlacementLambda;
import ranges.TextRanges;
import runtime.ComposeScope;
import runtime.MutableBooleanState;
import strings.StringUtils;
import text.AnnotatedText;
import text.TextRange;
import textstate.ViewModelHolder;

public final class ActionLambda implements OneArgFunction {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ActionLambda(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ComposeScope scope = (ComposeScope) arg;
                SeekController controller = (SeekController) owner;
                SeekController.Callback callback = (SeekController.Callback) payload;
                // The callback is added to the controller's list before the NotifBadge is built,
                // so the controller already holds it when the returned object exists.
                controller.callbacks.add(callback);
                return new NotifBadge(0, controller, callback);
            }
            case 1: {
                // The argument's value is read as any Number and narrowed to float, so boxed
                // Integer, Float or Double values all work.
                float progress = ((Number) ((ActivityLevel) arg).getValue()).floatValue();
                ((Layer) owner).update(progress);
                ((ActionHolder) payload).action.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.ui.layout.y_2.a_2 scope = (androidx.compose.ui.layout.y_2.a_2) arg;
                PlacementLambda checked = new PlacementLambda((ArrayList) payload, 0);
                // scope.a is set to true only for the duration of the placement call and reset to
                // false right after it.
                scope.a = true;
                checked.invoke(scope);
                scope.a = false;
                ((MutableBooleanState) owner).getValue();
                return Unit.INSTANCE;
            }
            case 3: {
                AnnotatedText text = (AnnotatedText) arg;
                TextInputSession searchBar = (TextInputSession) owner;
                // A read-only or disabled input refuses the commit and returns false without
                // changing any state.
                if (searchBar.readOnly || !searchBar.enabled) {
                    return false;
                }
                InputSession textLayout = searchBar.state.session;
                // With a live session, the edit runs through the processor as a finish-composing
                // step and then a commit, so any composing region is closed before the text lands.
                // The result goes to both the session and onValueChange.
                if (textLayout != null) {
                    List actions = CollectionsIndexKt.listOf(
                            new EditCommand[] {
                                new FinishComposingCommand(),
                                new CommitTextCommand(text, 1)
                            });
                    ViewModelHolder holder = searchBar.state;
                    SearchText replacement = holder.processor.apply(actions);
                    textLayout.update(null, replacement);
                    holder.onValueChange.invoke(replacement);
                    return Boolean.TRUE;
                }
                // Without a session, the value is edited directly. The selection packs its start
                // in the high 32 bits and its end in the low 32 bits.
                SearchText searchText = searchBar.value;
                String name = searchText.annotated.value;
                int initial = TextRange.INITIAL;
                long selection = searchText.selection;
                // replace the current selection with the committed text
                String inserted = StringUtils.replaceRange(name, (int) (selection >> 32), (int) (selection & 0xFFFFFFFFL), text).toString();
                // The cursor collapses just after the inserted text. For example, with "abcd", a
                // selection from 1 to 3 and the committed text "XY", the value becomes "aXYd" and
                // the cursor sits at 1 + 2 = 3.
                int start = ((int) (searchBar.value.selection >> 32)) + text.value.length();
                long cursorRange = TextRanges.of(start, start);
                searchBar.state.onValueChange.invoke(new SearchText(inserted, cursorRange, 4));
                return Boolean.TRUE;
            }
            // Any kind outside 0 to 3 lands here: the DAO argument and the payload config form a
            // BadgeContent that replaces the holder's content value.
            default: {
                NotifBadgeDao source = (NotifBadgeDao) arg;
                BadgeContent notifications = new BadgeContent((BadgeConfig) payload, source);
                ContentHolder state = (ContentHolder) owner;
                state.content.setValue(notifications);
                return Unit.INSTANCE;
            }
        }
    }
}
