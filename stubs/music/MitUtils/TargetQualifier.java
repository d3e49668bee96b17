// Stand-in for a type-qualifier annotation: a type qualifier that other annotations can stand for.
package music.MitUtils;

public @interface TargetQualifier {
}
