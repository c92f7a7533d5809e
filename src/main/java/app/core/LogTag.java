/*
 * Builds a named Android log tag with an optional bracketed prefix made from suffixes, and records
 * the lowest log level Android reports as enabled for that tag.
 */
package app.core;

import android.util.Log;

/**
 * （日志）SdkTag管理器
 */
public final class LogTag {

    public String prefix;

    public String tag;

    /**
     * 该 tag 可记录的最低日志级别
     */
    public int logLevel;

    /**
     * Example: suffixes "a","b" give prefix "[a,b] ", and no suffixes give "". The length check
     * skips the comma before the first suffix.
     */
    public LogTag(String tag, String... suffixes) {
        int c = suffixes.length;
        if (c == 0)
            prefix = "";
        else {
            final StringBuilder b = new StringBuilder();
            b.append('[');
            for (int i = 0; i < c; i++) {
                final String suffix = suffixes[i];
                if (b.length() > 1)
                    b.append(",");
                b.append(suffix);
            }
            b.append("] ");
            prefix = b.toString();
        }

        this.tag = tag;

        //startingFrom是日志记录的级别

        int startingFrom = android.util.Log.VERBOSE;
        // Tags over 23 characters are rejected; otherwise levels are tried from VERBOSE up to
        // ASSERT, stopping at the first loggable one, and if none is loggable logLevel ends at
        // ASSERT + 1.
        if ((this.tag.length() <= 23 ? 1 : 0) != 0) {
            for (; startingFrom <= android.util.Log.ASSERT; startingFrom++) {
                boolean loggable = Log.isLoggable(this.tag, startingFrom); // 判断日志是否需要进行记录
                if (loggable)
                    break;
            }
            logLevel = startingFrom;
        } else
            throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", tag, 23));
    }

    public LogTag() {
    }
}
