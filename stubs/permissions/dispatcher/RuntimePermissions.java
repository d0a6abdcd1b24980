package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the PermissionsDispatcher annotation that marks a class whose methods ask for runtime
 * permissions. It is a marker only: no processor runs, the *PermissionsDispatcher classes beside the
 * screens do the work.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
