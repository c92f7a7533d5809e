package player;

import com.ez.network.APIResponse;

import org.json.JSONException;

/**
 * Reads the reply to an EZ PTZ start request: true for a success code, else a BaseException.
 */
public final class PtzStartParser extends APIResponse {
    public final PtzParams params;

    public PtzStartParser(PtzParams params) {
        this.params = params;
    }

    @Override
    public Object parse(String body) throws JSONException {
        if (body == null) {
            return null;
        }
        return parseCode(body) == SUSCCEED;
    }
}
