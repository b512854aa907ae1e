package app.background;

/**
 * Listed in the service component (ConfigBindings). No class injects through it, so it declares no method.
 */
public interface ServiceMembersInjector {
}
