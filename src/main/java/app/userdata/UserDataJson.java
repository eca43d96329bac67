package app.userdata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user-data file's content: a JSON object holding the user id ({"userId":"..."}; no key when
 * the id is null).
 */
public final class UserDataJson {
    public final String userId;

    public UserDataJson(String userId) {
        this.userId = userId;
    }

    @Override
    public final String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", this.userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
