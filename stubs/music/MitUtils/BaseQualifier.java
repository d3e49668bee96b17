// Stand-in for a type-qualifier annotation: a type qualifier that others can be subtypes of.
package music.MitUtils;

public @interface BaseQualifier {
}
