// Stand-in for a type-qualifier annotation: marks an annotation as a type qualifier.
package music.MitUtils;

public @interface Qualifier {
}
