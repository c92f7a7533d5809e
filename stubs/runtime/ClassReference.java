package runtime;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for kotlin.reflect.KClass. */
public interface ClassReference {
}
