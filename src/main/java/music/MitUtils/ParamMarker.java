package music.MitUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No Target is declared, so Java accepts it on any declaration. AppliesTo names parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@AppliesTo(ElementType.PARAMETER)
public @interface ParamMarker {}
