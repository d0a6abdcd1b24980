package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the PermissionsDispatcher annotation that marks the method that explains why the
 * permissions are asked for. It is a marker only: no processor runs, the *PermissionsDispatcher
 * classes beside the screens do the work.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnShowRationale {
    String[] value();
}
