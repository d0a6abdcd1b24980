package permissions.dispatcher;

/**
 * Stand-in for the PermissionsDispatcher request that keeps the arguments of the call it guards:
 * grant runs that call once the permissions are given.
 */
public interface GrantableRequest extends PermissionRequest {

    void grant();
}
