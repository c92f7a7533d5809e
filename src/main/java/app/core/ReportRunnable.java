/*
 * Final subclass of RunnableRest that adds no members of its own.
 */
package app.core;

import com.lechange.opensdk.media.RunnableRest;

public final class ReportRunnable extends RunnableRest {
}
