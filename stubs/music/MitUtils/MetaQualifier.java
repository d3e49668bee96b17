// Stand-in for a type-qualifier annotation: marks a qualifier that may annotate other qualifiers.
package music.MitUtils;

public @interface MetaQualifier {
}
