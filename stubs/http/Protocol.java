package http;

/** Stand-in for a renamed part of a library that UtilityHub (a merged class) names in its library branches; no job of the app runs through it. Stands in for okhttp3.Protocol. */
public enum Protocol {
    HTTP_1_0("http/1.0"), HTTP_1_1("http/1.1"), HTTP_2("h2"), H2_PRIOR_KNOWLEDGE("h2_prior_knowledge"), QUIC("quic");

    public final String protocol;

    Protocol(String protocol) {
        this.protocol = protocol;
    }
}
