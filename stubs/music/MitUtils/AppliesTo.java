// Stand-in for a type-qualifier annotation: names the kinds of element a qualifier may be written on.
package music.MitUtils;

import java.lang.annotation.ElementType;

public @interface AppliesTo {
    ElementType[] value();
}
