/*
 * Fills an empty lock group table with one group per app category, each listing the package names
 * of that category's apps. It returns at once if any group exists or the fragment has no package
 * manager.
 */
package app.lock.group

import app.lock.model.AppLockGroup
import java.util.UUID

fun prefillGroups(fragment: GroupLockFragment) {
    val db = fragment.myDatabase
    if (db.groupDao().count() > 0) return

    val apps = db.appsDao().getAllApps()
    fragment.context?.packageManager ?: return

    // One lock group per app category that has at least one app
    val grouped = apps.groupBy { it.appCategory to it.appCategoryId }
    val groupsToInsert = mutableListOf<AppLockGroup>()
    grouped.forEach { (key, appsInCategory) ->
        val category = key.first ?: return@forEach
        if (category.isEmpty() || appsInCategory.isEmpty()) return@forEach
        val group = AppLockGroup(
            UUID.randomUUID().toString(),
            category,
            key.second
        )
        group.apps = appsInCategory.mapNotNull { it.packageName }.filter { it.isNotEmpty() }
        groupsToInsert.add(group)
    }
    db.groupDao().insert(*groupsToInsert.toTypedArray())
}
