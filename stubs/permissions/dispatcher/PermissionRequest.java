package permissions.dispatcher;

/**
 * Stand-in for the PermissionsDispatcher request handed to a rationale: proceed asks the system for
 * the permissions, cancel gives up.
 */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
