// Stand-in for AndroidEventBus (org.simple.eventbus): only the members this app calls.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method of a registered object as receiving events posted with the same
 * tag whose type fits the parameter.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default "";

    ThreadMode mode() default ThreadMode.MAIN;
}
