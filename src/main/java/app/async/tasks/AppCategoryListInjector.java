package app.async.tasks;

/**
 * Listed in the activity component (AppEntryPoints). No class injects through it, so it declares no method.
 */
public interface AppCategoryListInjector {
}
