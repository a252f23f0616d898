/*
 * Checks that Ranked values sort by rank: after Collections.sort, ranks 3, 1, 2 come out as 1, 2,
 * 3.
 */
package app.ordering;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class RankedTest {
    private static SpecProvider.Ranked ranked(int rank) {
        // A lambda can implement Ranked because rank is its single abstract method.
        return () -> rank;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void itemsSortByRank() {
        List<SpecProvider.Ranked> items = new ArrayList<>(List.of(ranked(3), ranked(1), ranked(2)));
        Collections.sort(items);
        assertEquals(List.of(1, 2, 3), items.stream().map(SpecProvider.Ranked::rank).toList());
    }
}
