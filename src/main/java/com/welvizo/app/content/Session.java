/*
 * Keeps the signed-in user's id, uuid, cypher and two boolean flags in a HashStorage file named
 * .session. Each getter or setter reads or writes one key, and clear wipes every stored value at
 * once.
 */
package com.welvizo.app.content;

import android.content.Context;
import android.text.TextUtils;

public class Session {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_UUID = "user_uuid";
    private static final String KEY_USER_CYPHER = "cypher";
    private static final String KEY_USER_CAN_QUERY = "can_query";

    private static final String FILE_NAME = ".session";

    private HashStorage mHashStorage;

    public Session(Context context) {
        mHashStorage = new HashStorage(context, FILE_NAME);
    }

    public void clear(){
        mHashStorage.clear();
    }

    public String getUserUuid(){
        return mHashStorage.getString(KEY_USER_UUID);
    }

    public String getUserId() {
        return mHashStorage.getString(KEY_USER_ID);
    }

    public String getCypher() {
        return mHashStorage.getString(KEY_USER_CYPHER);
    }

    public boolean getCanQuery() {
        return mHashStorage.getBoolean(KEY_USER_CAN_QUERY);
    }

    public void setUserId(String userId) {
        mHashStorage.put(KEY_USER_ID,userId);
    }

    public void setCypher(String cypher) {
        mHashStorage.put(KEY_USER_CYPHER,cypher);
    }

    public void setUserUuid(String userUuid) {
        mHashStorage.put(KEY_USER_UUID,userUuid);
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so an unset id yields
     * false.
     */
    public boolean hasUserId() {
        return !TextUtils.isEmpty(getUserId());
    }

    public boolean hasUserUuid(){
        return !TextUtils.isEmpty(getUserUuid());
    }

    public void setGestures(boolean gestures) {
        // The "gestures" key is a bare literal that must match the one read in getGestures.
        mHashStorage.put("gestures",gestures);
    }

    public void setCanQuery(boolean canQuery) {
        mHashStorage.put(KEY_USER_CAN_QUERY,canQuery);
    }

    public boolean getGestures() {
        // Unlike getCanQuery, this passes false as an explicit default argument.
        return this.mHashStorage.getBoolean("gestures",false);
    }
}
