package vn.com.solnevel.adapter.listener;

/**
 * Told by ContactFavAdapter after a contact has been added to the favourites.
 */
public interface OnClickFav {
    void update();
}
