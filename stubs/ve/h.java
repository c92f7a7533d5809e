/*
 * Stand-in for Kotlin's coroutine lambda base (kotlin.coroutines.jvm.internal.SuspendLambda) under
 * its shortened name: i = create (a fresh copy bound to a continuation), k = invokeSuspend (the
 * body). It is itself a continuation (te.c_2); the subclasses' h (cf.p_2, Function2's invoke) runs
 * a fresh copy's body, which is what a launch of it calls.
 */
package ve;

public abstract class h implements te.c_2 {
    public final int arity;
    public final te.c_2 completion;

    public h(int arity, te.c_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract te.c_2 i(Object value, te.c_2 completion);

    public abstract Object k(Object result);
}
