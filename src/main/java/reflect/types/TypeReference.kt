package reflect.types

/**
 * Describes a type by its classifier, type arguments and nullability.
 */
public interface TypeReference:SearchViewModel2 {

    public fun getArguments(): List<TypeProjection>

    /**
     * Returns the classifier of this type.
     */
    public fun getClassifier(): EventImportance2

    /**
     * Returns `true` if this type is marked nullable.
     */
    public fun isMarkedNullable(): Boolean
}
