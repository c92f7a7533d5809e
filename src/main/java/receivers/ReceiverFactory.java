package receivers;

import app.ui.SmsRetrieverReceiver;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initializer of a screen's broadcast receiver; kind 2 (the sign-up and forgot-password
 * screens) gives the SMS Retriever receiver. Kind 1 is the gallery overlay's default close
 * callback, which does nothing.
 */
public final class ReceiverFactory implements Function0 {
    public final int kind;

    public ReceiverFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            return kotlin.Unit.INSTANCE;
        }
        return new SmsRetrieverReceiver();
    }
}
