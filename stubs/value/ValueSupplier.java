package value;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for a supplier of one value (Play services measurement flags). */
public interface ValueSupplier {
    Object resolveValue();
}
