/*
 * Runs one shared set of checks against the four CollectionUtils classes nested in Setting,
 * SmallQActivity, StartActivity and RateUsDialog. Each copy is handed to check as four functions,
 * so every copy must give the same results. The RateUsDialog copy names its methods differently
 * and is adapted through lambdas and method references. Covered cases are the sort direction, an
 * inclusive range sort, joining, and removal by successive indices.
 */
package com.cydanex.small;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import org.junit.Test;

import unnamed.RateUsDialog;

/** The four copies of CollectionUtils, each run through the same cases. */
public class CollectionUtilsTest {
    private static final Comparator<Integer> NATURAL = Comparator.naturalOrder();

    interface RangeSort {
        void sort(List<Integer> list, int left, int right);
    }

    /**
     * Builds a fresh mutable list on each call, because every sort works in place; the repeated 1
     * and 5 check that equal items are kept.
     */
    private static List<Integer> values() {
        return new ArrayList<>(Arrays.asList(5, 1, 4, 1, 3, 5, 2));
    }

    private static void check(BiConsumer<List<Integer>, Boolean> sortAll, RangeSort sortRange,
            BiFunction<Collection<?>, String, String> join, BiFunction<List<?>, int[], Object[]> removeAt) {
        List<Integer> list = values();
        sortAll.accept(list, true);
        assertEquals(Arrays.asList(1, 1, 2, 3, 4, 5, 5), list);
        list = values();
        sortAll.accept(list, false);
        assertEquals(Arrays.asList(5, 5, 4, 3, 2, 1, 1), list);
        list = values();
        // Right is inclusive: indices 1 to 4 hold 1,4,1,3 and become 1,1,3,4, while 5 at index 0
        // and 5,2 at indices 5 and 6 stay put.
        sortRange.sort(list, 1, 4);
        assertEquals(Arrays.asList(5, 1, 1, 3, 4, 5, 2), list);
        list = new ArrayList<>();
        // An empty list must sort without error and stay empty.
        sortAll.accept(list, true);
        assertEquals(Collections.emptyList(), list);

        assertEquals("1,2,3", join.apply(Arrays.asList(1, 2, 3), ","));
        assertEquals("", join.apply(Collections.emptyList(), ","));

        // Indices are removed in turn from the shrinking list; those not below its size are skipped.
        List<String> col = new ArrayList<>(Arrays.asList("a", "b", "c", "d"));
        // Index 2 takes c from a,b,c,d; index 0 then takes a from a,b,d; index 9 is beyond the
        // remaining two items and leaves null in its slot.
        assertArrayEquals(new Object[]{"c", "a", null}, removeAt.apply(col, new int[]{2, 0, 9}));
        assertEquals(Arrays.asList("b", "d"), col);
        // An empty list gives null for the whole result, not a one-element array holding null.
        assertNull(removeAt.apply(new ArrayList<Integer>(), new int[]{0}));
    }

    @Test
    public void everyCopySortsJoinsAndRemoves() {
        // The lambdas fix the comparator to natural order, so only the direction and bounds vary
        // between calls.
        check((l, asc) -> Setting.CollectionUtils.sort(l, NATURAL, asc),
                (l, left, right) -> Setting.CollectionUtils.sort(l, NATURAL, left, right),
                Setting.CollectionUtils::join, Setting.CollectionUtils::removeAt);
        check((l, asc) -> SmallQActivity.CollectionUtils.sort(l, NATURAL, asc),
                (l, left, right) -> SmallQActivity.CollectionUtils.sort(l, NATURAL, left, right),
                SmallQActivity.CollectionUtils::join, SmallQActivity.CollectionUtils::removeAt);
        check((l, asc) -> StartActivity.CollectionUtils.sort(l, NATURAL, asc),
                (l, left, right) -> StartActivity.CollectionUtils.sort(l, NATURAL, left, right),
                StartActivity.CollectionUtils::join, StartActivity.CollectionUtils::removeAt);
        check((l, asc) -> RateUsDialog.CollectionUtils.quickSortAll(l, NATURAL, asc),
                (l, left, right) -> RateUsDialog.CollectionUtils.quickSortRange(l, NATURAL, left, right),
                RateUsDialog.CollectionUtils::joinWithSeparator, RateUsDialog.CollectionUtils::removeAtIndices);
    }
}
