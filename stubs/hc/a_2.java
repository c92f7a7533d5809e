package hc;

/**
 * Stand-in for the jzxiang picker's PickerConfig (the library is not served): a = toolbar colour,
 * b/c/d = cancel, confirm and title texts, e = cyclic wheels, f-j = year, month, day, hour and
 * minute units, k/l = lower and upper bound (time 0: none), m = the time first shown, n = who gets
 * the chosen time.
 */
public class a_2 {
    public int a = 0xFF2E86DE;
    public String b = "";
    public String c = "";
    public String d = "";
    public boolean e = true;
    public String f = "";
    public String g = "";
    public String h = "";
    public String i = "";
    public String j = "";
    public ic.a_2 k = new ic.a_2(0);
    public ic.a_2 l = new ic.a_2(0);
    public ic.a_2 m = new ic.a_2(System.currentTimeMillis());
    public kc.TimeSeekListener n;
}
