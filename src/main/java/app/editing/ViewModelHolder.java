package app.editing;

/**
 * Holds a list's selection; ActionDispatcher kind 5 selects an item index in it.
 */
public class ViewModelHolder {
    public final Selection selection = new Selection();

    public static final class Selection {
        public int selected = -1;

        public void select(int index) {
            selected = index;
        }
    }
}
