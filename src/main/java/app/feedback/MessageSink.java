package app.feedback;

/**
 * Takes the error message of a failed AccountInfoMailer.fetchAccountInfo.
 */
public interface MessageSink {
    void accept(String message);
}
