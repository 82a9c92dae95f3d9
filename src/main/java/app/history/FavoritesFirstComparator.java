/*
 * Comparator that puts favorite ItemCode entries ahead of the rest.
 */
package app.history;

import com.elnetra.featuremain.data.ItemCode;

import java.util.Comparator;

public final class FavoritesFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so true sorts before false; input that is not an ItemCode
        // throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ItemCode) second).isFavorite(), ((ItemCode) first).isFavorite());
    }
}
