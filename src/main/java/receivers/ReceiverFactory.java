package receivers;

import app.ui.SmsRetrieverReceiver;

import cf.a_2;

/**
 * Lazy initializer of a screen's broadcast receiver; kind 2 (the sign-up and forgot-password
 * screens) gives the SMS Retriever receiver.
 */
public final class ReceiverFactory implements a_2 {
    public final int kind;

    public ReceiverFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        return new SmsRetrieverReceiver();
    }
}
