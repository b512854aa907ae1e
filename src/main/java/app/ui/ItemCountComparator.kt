/*
 * Orders app groups by how many items each holds, fewest first.
 */
package app.ui

import app.model.AppGroup

class ItemCountComparator : Comparator<AppGroup> {
    override fun compare(a: AppGroup, b: AppGroup): Int {
        return a.items.size.compareTo(b.items.size)
    }
}
