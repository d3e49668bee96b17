// Stand-in for a type-qualifier annotation: names the qualifier directly above this one in its hierarchy.
package music.MitUtils;

import java.lang.annotation.Annotation;

public @interface ParentQualifier {
    Class<? extends Annotation> value();
}
