/*
 * Provides two orderings behind one Comparator, selected by mode. Mode 0 sorts CategoryModel items
 * by where their title sits in a list of titles, with unlisted titles last. Mode 1 compares two
 * documents key by key and returns the first nonzero result. Each key's result takes its sign from
 * that key's direction.
 */
package app.guide;

import V3.k0_2;

import com.torvarix.classsixguide.CategoryModel;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 orders categories by the position of their title in the list; mode 1 orders
 * documents by the given sort keys, which must include the key path.
 */
public final class QueryComparator implements Comparator {
    public final int mode;
    public final List keys;

    public QueryComparator(int mode, List keys) {
        this.mode = mode;
        // Only mode 1 validates: at least one key must name C3.k_2.x, or the constructor throws.
        // Once a matching key is seen, the flag stays true for the rest of the loop.
        if (mode == 1) {
            Iterator it = keys.iterator();
            boolean hasKeyOrdering = false;
            while (it.hasNext()) {
                z3.s_2 orderBy = (z3.s_2) it.next();
                if (!hasKeyOrdering && !orderBy.b.equals(C3.k_2.x)) {
                    hasKeyOrdering = false;
                } else {
                    hasKeyOrdering = true;
                }
            }
            if (!hasKeyOrdering) {
                throw new IllegalArgumentException("QueryComparator needs to have a key ordering");
            }
        }
        this.keys = keys;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                List titles = this.keys;
                int firstIndex = titles.indexOf(((CategoryModel) obj).getCatTitle());
                // A missing title maps to Integer.MAX_VALUE. With titles [A, B], A sorts at 0, B
                // at 1 and an unknown C after both. Two unknown titles compare equal.
                Integer first = firstIndex == -1 ? Integer.MAX_VALUE : firstIndex;
                int secondIndex = titles.indexOf(((CategoryModel) obj2).getCatTitle());
                Integer second = secondIndex == -1 ? Integer.MAX_VALUE : secondIndex;
                return first.compareTo(second);
            }
            default: {
                C3.l_2 document = (C3.l_2) obj;
                C3.l_2 otherDocument = (C3.l_2) obj2;
                Iterator it = this.keys.iterator();
                while (true) {
                    int result = 0;
                    if (!it.hasNext()) {
                        return 0;
                    }
                    z3.s_2 orderBy = (z3.s_2) it.next();
                    int direction = orderBy.a;
                    C3.k_2 field = orderBy.b;
                    // This key compares the documents' a fields directly instead of looking up a
                    // field value.
                    if (field.equals(C3.k_2.x)) {
                        // signum turns any direction into -1, 0 or 1. A negative direction
                        // reverses the order, and a direction of 0 makes this key always tie.
                        int modifier = Integer.signum(direction);
                        result = document.a.a(otherDocument.a) * modifier;
                    } else {
                        k0_2 value = document.e.e(field);
                        k0_2 otherValue = otherDocument.e.e(field);
                        R2.b_2.A(value != null && otherValue != null, "Trying to compare documents on fields that don't exist.");
                        int modifier = Integer.signum(direction);
                        result = C3.p_2.b(value, otherValue) * modifier;
                    }
                    // A tie moves on to the next key. When every key ties, the loop ends and the
                    // documents compare as 0.
                    if (result != 0) {
                        return result;
                    }
                }
            }
        }
    }
}
