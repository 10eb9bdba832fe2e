package unnamed;

/**
 * A tapped row of a list, by its adapter position (RecyclerTouchListener calls it).
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
