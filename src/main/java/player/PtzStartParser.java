package player;

import com.videogo.exception.BaseException;
import com.videogo.openapi.PlayAPI;
import com.videogo.openapi.model.ApiResponse;

import org.json.JSONException;

/**
 * Reads the reply to an EZ PTZ start request: true for a success code, else a BaseException.
 */
public final class PtzStartParser extends ApiResponse {
    public final PtzParams params;

    public PtzStartParser(PtzParams params) {
        this.params = params;
    }

    @Override
    public Object parse(String body) throws BaseException, JSONException {
        if (body == null) {
            return null;
        }
        return PlayAPI.parserCode(body);
    }
}
