/*
 * A type-use annotation that bounds an int value between from and to, which default to 0 and
 * Integer.MAX_VALUE. It is kept at runtime and placed under UnknownVal in the Checker Framework
 * value hierarchy.
 */
package music.MitUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.common.value.qual.UnknownVal;
import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@SubtypeOf(UnknownVal.class)
public @interface IntRange {
    int from() default 0;

    int to() default Integer.MAX_VALUE;
}
