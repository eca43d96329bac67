/*
 * Runtime method annotation pairing a required method string with a path, empty by default, and
 * hasBody, false by default.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpMethodRoute {

    String method();

    String path() default "";

    boolean hasBody() default false;
}
