package app.function;

/**
 * A one-argument function whose kind is picked by the implementing class (FunctionDispatcher); the
 * gallery overlay keeps one as its callback.
 */
public interface UnaryFunction {
    Object invoke(Object obj);
}
