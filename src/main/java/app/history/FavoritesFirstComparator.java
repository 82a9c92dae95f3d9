package app.history;

import com.elnetra.featuremain.data.ItemCode;

import java.util.Comparator;

public final class FavoritesFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped, which reverses the natural order of the favorite flag.
        return x9.a_2.a(((ItemCode) second).isFavorite(), ((ItemCode) first).isFavorite());
    }
}
