// Stand-in for the support library's parameter annotation (not served here). It carries no
// behaviour; it only marks a parameter.
package android.support.u1d62u1d4e;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface u2bbu1d54 {
}
