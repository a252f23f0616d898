/*
 * Declares a per-index F lookup and a Ranked type ordered by ascending rank.
 */
package app.ordering;

import androidx.compose.animation.core.F;

public interface SpecProvider {
    F specFor(int index);

    public static interface Ranked extends Comparable {
        int rank();
        /**
         * Non-Ranked arguments fail the cast with ClassCastException.
         */
        @Override default int compareTo(Object o) { return Integer.compare(rank(), ((Ranked) o).rank()); }
    }
}
