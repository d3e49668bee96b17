// Stand-in for a type-qualifier annotation: a second type qualifier that others can be subtypes of.
package music.MitUtils;

public @interface SecondaryQualifier {
}
