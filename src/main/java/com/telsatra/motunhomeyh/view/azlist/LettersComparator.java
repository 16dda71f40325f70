/*
 * Compares entries only by their sort-letter strings: equal strings tie, "#" always sorts last,
 * and any other pair follows String.compareTo, so an uppercase letter sorts before any lowercase
 * one.
 */
package com.telsatra.motunhomeyh.view.azlist;

import java.util.Comparator;

/** Orders A-Z entries by index letter, with "#" after Z. */
public class LettersComparator implements Comparator<AZItemEntity<String>> {
    @Override
    public int compare(AZItemEntity<String> o1, AZItemEntity<String> o2) {
        String l1 = o1.getSortLetters(), l2 = o2.getSortLetters();
        // Equality is tested first so that two "#" entries tie instead of each reporting itself as
        // the greater, which keeps the ordering consistent for sorting.
        if (l1.equals(l2)) {
            return 0;
        }
        if (l1.equals("#")) {
            return 1;
        }
        if (l2.equals("#")) {
            return -1;
        }
        return l1.compareTo(l2);
    }
}
