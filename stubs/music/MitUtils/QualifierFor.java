// Stand-in for a type-qualifier annotation: names the qualifiers this annotation stands for.
package music.MitUtils;

import java.lang.annotation.Annotation;

public @interface QualifierFor {
    Class<? extends Annotation>[] value();
}
