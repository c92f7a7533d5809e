/*
 * Stand-in under a plain name for Blankj utilcode's NetworkUtils$NetworkChangedReceiver state (its
 * fields are private), as i1_2 (a merged class) names it in a library branch; no job of the app runs
 * through it. a = the last network type code, b = the listeners.
 */
package netstate;

import java.util.HashSet;

public class NetworkChangedReceiver {
    public int a = -1;
    public final HashSet<Object> b = new HashSet<>();
}
