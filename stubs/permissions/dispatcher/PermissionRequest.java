package permissions.dispatcher;

/**
 * Stand-in for PermissionsDispatcher's PermissionRequest (the served 4.x needs androidx, which is
 * not served): the request that a permission rationale dialog goes on with (proceed) or drops
 * (cancel).
 */
public interface PermissionRequest {

    void proceed();

    void cancel();
}
