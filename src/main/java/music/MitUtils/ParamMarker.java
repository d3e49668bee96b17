package music.MitUtils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.annotation.meta.TypeQualifierDefault;

/**
 * No Target is declared, so Java accepts it on any declaration. TypeQualifierDefault names
 * parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
@TypeQualifierDefault(ElementType.PARAMETER)
public @interface ParamMarker {}
