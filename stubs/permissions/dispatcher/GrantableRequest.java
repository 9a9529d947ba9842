package permissions.dispatcher;

/**
 * Stand-in for PermissionsDispatcher's GrantableRequest (see PermissionRequest): a request that
 * also runs its action once the permissions are granted.
 */
public interface GrantableRequest extends PermissionRequest {

    void grant();
}
