/*
 * Parses a response body to a Boolean that is true only when parseCode returns SUSCCEED, and to
 * null for a null body.
 */
package app.player;

import com.ez.network.APIResponse;

import org.json.JSONException;

public final class CodeResponseParser extends APIResponse {
	@Override
	public Object parse(String str) throws JSONException {
		if (str == null) {
			return null;
		}
		return parseCode(str) == SUSCCEED;
	}
}
