// Stand-in for ButterKnife's @BindView (its library ships as an AAR). The shipped build lost many ids,
// so value is optional: without it the view is looked up by the field's name as an id.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value() default -1;
}
