/*
 * Holds two unrelated one-argument handlers, and the constructor chosen fixes which one runs. Kind
 * 0 takes a pixel amount, converts it through the ScrollableState's ScrollingLogic into an offset
 * for the ScrollScope in extra, and passes the result of ExceptionsKt.a for a message to the job's
 * a method when less than the requested amount was consumed. Kind 1 walks the nodes registered on
 * a FocusRequester and asks each focus target it finds to take focus until one succeeds. It then
 * hides the keyboard when a controller is present, and clears focus through the FocusOwner when
 * its argument is true.
 */
package app.ui;

import androidx.compose.ui.e_2;
import androidx.compose.ui.focus.FocusTargetNode;

import app.collections.MutableVector;
import app.focus.FocusOwner;
import app.focus.FocusRequester;
import app.focus.FocusRequesterNode;
import app.focus.FocusTransactions;
import app.functions.OneArgFunction;
import app.lang.Unit;
import app.node.DelegatableNode;
import app.node.DelegatingNode;
import app.node.NodeTraversal;
import app.platform.KeyboardController;
import app.util.Checks;

import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.Job;

/**
 * Either scrolls by an animation step and cancels the job when the scroll is not
 * consumed, or requests focus for the first focusable requester and hides the keyboard.
 */
public final class ScrollOrFocusHandler implements OneArgFunction {

    /**
     * Set by the constructor: 0 for the scroll variant, 1 for the focus variant.
     */
    public final int kind;
    public final Object scope;
    public final Object extra;
    /**
     * A Job in kind 0; in kind 1 a KeyboardController, which may be null.
     */
    public final Object job;

    /**
     * Scroll variant: extra holds the ScrollScope that performs the scroll, and job the Job acted
     * on when the scroll falls short.
     */
    public ScrollOrFocusHandler(ScrollableState scope, AnimationState animationState, Job job, ScrollScope extra) {
        super();
        this.kind = 0;
        this.scope = scope;
        this.job = job;
        this.extra = extra;
    }

    /**
     * Focus variant: scope holds the FocusRequester whose nodes are searched, job an optional
     * keyboard controller, and extra the FocusOwner whose focus may be cleared.
     */
    public ScrollOrFocusHandler(FocusRequester scope, KeyboardController job, FocusOwner extra) {
        super();
        this.kind = 1;
        this.scope = scope;
        this.job = job;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                float pixels = (Float) p1;
                ScrollableState scope = (ScrollableState) this.scope;
                // The sign makes the request follow the node's forward direction: with
                // forwardDirection false, 20 pixels becomes a delta of -20.
                float direction = scope.forwardDirection ? 1.0F : -1.0F;
                float delta = pixels * direction;
                ScrollingLogic logic = scope.scrollingLogic;
                long offset = logic.toOffset(delta);
                // reverseIfNeeded is applied on the way in and again to the consumed offset, and
                // the result is multiplied by direction once more. This puts consumedPixels in the
                // same orientation as pixels before the two are compared.
                long reversed = logic.reverseIfNeeded(offset);
                long consumed = ((ScrollScope) extra).scrollBy(reversed);
                float consumedPixels = logic.toFloat(logic.reverseIfNeeded(consumed)) * direction;
                // Magnitudes are compared so the test works for either sign. For example, a
                // request of -20 with -12 consumed gives 12 < 20, so the message is built and
                // passed on to the job.
                if (Math.abs(consumedPixels) < Math.abs(pixels)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Scroll animation cancelled because scroll was not consumed (");
                    sb.append(consumedPixels);
                    sb.append(" < ");
                    sb.append(pixels);
                    sb.append(')');
                    String msg = sb.toString();
                    ((Job) job).a(ExceptionsKt.a(msg, null));
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean isSelected = (Boolean) p1;
                MutableVector nodes = ((FocusRequester) scope).nodes;
                int size = nodes.size;
                // With no registered nodes nothing can take focus, so the warning is printed to
                // standard output instead of being thrown. The keyboard and focus-clearing steps
                // below still run.
                if (size == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("FocusRelatedWarning: \n");
                        sb.append("   FocusRequester is not initialized. Here are some possible fixes:\n");
                        sb.append("\n");
                        sb.append("   1. Remember the FocusRequester: val focusRequester = remember { FocusRequester() }\n");
                        sb.append("   2. Did you forget to add a Modifier.focusRequester() ?\n");
                        sb.append("   3. Are you attempting to request focus during composition? Focus requests should be made in\n");
                        sb.append("   response to some event. Eg Modifier.clickable { focusRequester.requestFocus() }\n");
                    String text = sb.toString();
                    System.out.println(text);
                } else {
                    Object[] objArr = nodes.content;
                    // Stops at the first requester that gains focus
                    requesters:
                    for (int i = 0; i < size; i++) {
                        // Registered nodes are searched in order, each first through its own
                        // delegate chain and then through its descendants. The labelled break
                        // leaves every loop as soon as a requestFocus call returns true; a false
                        // result keeps the search going.
                        DelegatableNode owner = (FocusRequesterNode) objArr[i];
                        // The requester's own node and its delegates first
                        e_2.c node = owner.getNode();
                        MutableVector last = null;
                        // Walks delegates without recursion. A FocusTargetNode is tried directly.
                        // A DelegatingNode whose c_3 has bit 1024 set is replaced by its only
                        // delegate carrying that bit, or, when several carry it, all of them go
                        // onto the last stack. The walk ends once node becomes null.
                        while (node != null) {
                            if (node instanceof FocusTargetNode) {
                                if (FocusTransactions.requestFocus((FocusTargetNode) node)) {
                                    break requesters;
                                }
                            } else if ((node.c_3 & 1024) != 0 && node instanceof DelegatingNode) {
                                int count = 0;
                                e_2.c p_3 = ((DelegatingNode) node).delegate;
                                for (; p_3 != null; p_3 = p_3.f_4) {
                                    if ((p_3.c_3 & 1024) != 0) {
                                        count++;
                                        // Example: with delegates X, Y and Z, of which X and Z
                                        // carry the bit, X is first kept in node. When Z is seen,
                                        // count reaches 2, so X moves to last, followed by Z, and
                                        // the walk continues from NodeTraversal.pop.
                                        if (count == 1) {
                                            node = p_3;
                                        } else {
                                            if (last == null) {
                                                last = new MutableVector(new e_2.c[16], 0);
                                            }
                                            if (node != null) {
                                                last.add(node);
                                                node = null;
                                            }
                                            last.add(p_3);
                                        }
                                    }
                                }
                                // A single flagged delegate replaces node and the loop restarts on
                                // it without popping; otherwise the next node comes from the
                                // stack.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            node = NodeTraversal.pop(last);
                        }
                        if (!owner.getNode().n) {
                            Checks.throwIllegalState("visitChildren called on an unattached node");
                        }
                        // Then its children, depth first
                        MutableVector v = new MutableVector(new e_2.c[16], 0);
                        // The child search starts from f_4 when it is set; otherwise
                        // NodeTraversal.addChildren fills the stack from the requester's node.
                        e_2.c child = owner.getNode().f_4;
                        if (child == null) {
                            NodeTraversal.addChildren(v, owner.getNode());
                        } else {
                            v.add(child);
                        }
                        // Entries are taken from the end of v. An entry whose d lacks bit 1024
                        // only adds its children; one that has it is scanned along f_4 for the
                        // first node whose c_3 has the bit.
                        while (true) {
                            int index = v.size;
                            if (index == 0) {
                                break;
                            }
                            index--;
                            e_2.c n2 = (e_2.c) v.removeAt(index);
                            if ((n2.d & 1024) == 0) {
                                NodeTraversal.addChildren(v, n2);
                                continue;
                            }
                            for (; n2 != null; n2 = n2.f_4) {
                                if ((n2.c_3 & 1024) != 0) {
                                    MutableVector stack = null;
                                    while (n2 != null) {
                                        if (n2 instanceof FocusTargetNode) {
                                            if (FocusTransactions.requestFocus((FocusTargetNode) n2)) {
                                                break requesters;
                                            }
                                        } else if ((n2.c_3 & 1024) != 0 && n2 instanceof DelegatingNode) {
                                            int count = 0;
                                            e_2.c p_3 = ((DelegatingNode) n2).delegate;
                                            for (; p_3 != null; p_3 = p_3.f_4) {
                                                if ((p_3.c_3 & 1024) != 0) {
                                                    count++;
                                                    if (count == 1) {
                                                        n2 = p_3;
                                                    } else {
                                                        if (stack == null) {
                                                            stack = new MutableVector(new e_2.c[16], 0);
                                                        }
                                                        if (n2 != null) {
                                                            stack.add(n2);
                                                            n2 = null;
                                                        }
                                                        stack.add(p_3);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        n2 = NodeTraversal.pop(stack);
                                    }
                                    // Only the first flagged node in the f_4 chain gets the
                                    // delegate walk. After it, the scan of that chain stops and
                                    // the next stack entry is taken, with no children of that node
                                    // added.
                                    break;
                                }
                            }
                        }
                    }
                }
                // Hides the keyboard whether or not focus was gained or any node was registered,
                // and only when a controller was supplied.
                KeyboardController keyboard = (KeyboardController) job;
                if (keyboard != null) {
                    keyboard.hide();
                }
                // A true argument clears focus through the FocusOwner, passing false, after the
                // request above; a false argument leaves focus as the request left it.
                if (isSelected) {
                    ((FocusOwner) extra).clearFocus(false);
                }
                return Unit.INSTANCE;
            }
        }
    }

}
