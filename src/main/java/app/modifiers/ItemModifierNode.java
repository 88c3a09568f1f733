package app.modifiers;

/**
 * A list item's node: the item's index and the state holding its select callback, whose holder
 * owns the selection (ActionDispatcher kind 5 selects through them).
 */
public final class ItemModifierNode {
    public final State state;
    public final Item item;

    public ItemModifierNode(State state, Item item) {
        this.state = state;
        this.item = item;
    }

    public static final class State {
        public CallbackLambda callback;
    }

    public static final class Item {
        public int index;
    }

    public static final class CallbackLambda {
        public Object holder;
    }
}
