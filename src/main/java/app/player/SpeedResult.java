/*
 * Holds a result code and a playback speed, with type choosing how toString renders them.
 */
package app.player;

public final class SpeedResult {
    public final int result;
    public final float speed;

    public final int type;
    public SpeedResult(int result, float speed, int i) {
        super();

        this.type = i;

        this.result = result;
        this.speed = speed;
    }

    public final String toString() {
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder("SpeedResult{result=");
                // Maps 1 to SUCCESS, 2 FAIL_OTHER_ERROR, 3 FAIL_TO_LIMIT, 4 FAIL_NOT_SUPPORT, 5
                // FAIL_NOT_PLAYING; result 3 with speed 2.0 prints
                // SpeedResult{result=FAIL_TO_LIMIT, speed=2.0}.
                String resultName = this.result != 1 ? this.result != 2 ? this.result != 3 ? this.result != 4 ? this.result != 5 ? null : "FAIL_NOT_PLAYING" : "FAIL_NOT_SUPPORT" : "FAIL_TO_LIMIT" : "FAIL_OTHER_ERROR" : "SUCCESS";
                // Any result outside 1 to 5 makes toString throw a NullPointerException for type
                // 0.
                if (resultName == null) {
                    throw new NullPointerException();
                }
                sb.append(resultName);
                sb.append(", speed=");
                sb.append(this.speed);
                sb.append('}');
                return sb.toString();
            // A nonzero type falls back to Object.toString.
            default:
                return super.toString();
        }
    }
}
