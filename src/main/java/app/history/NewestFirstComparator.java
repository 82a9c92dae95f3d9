/*
 * Comparator that orders ItemCode entries by date, latest first.
 */
package app.history;

import com.elnetra.featuremain.data.ItemCode;

import java.util.Comparator;

public final class NewestFirstComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The arguments are swapped, so later dates come first; input that is not an ItemCode
        // throws ClassCastException.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ItemCode) second).getDate(), ((ItemCode) first).getDate());
    }
}
