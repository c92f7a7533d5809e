package app.player;

import com.videogo.exception.BaseException;
import com.videogo.openapi.PlayAPI;
import com.videogo.openapi.model.ApiResponse;

import org.json.JSONException;

public final class CodeResponseParser extends ApiResponse {
	@Override
	public Object parse(String str) throws BaseException, JSONException {
		// A null response body returns null without calling the parser.
		if (str == null) {
			return null;
		}
		return PlayAPI.parserCode(str);
	}
}
