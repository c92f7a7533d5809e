package androidx.lifecycle;

import runtime.ClassReference;
import viewmodel.ModelExtras;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for androidx.lifecycle.ViewModelProvider.Factory under its renamed name. */
public interface s0_2 {
    r0_2 b(Class cls);

    r0_2 c(Class cls, ModelExtras extras);

    r0_2 i(ClassReference modelClass, ModelExtras extras);
}
