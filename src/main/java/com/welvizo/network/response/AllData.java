package com.welvizo.network.response;

/**
 * The data of a BaseResponse. Login and registration fill id and uuid (the token), the
 * registration code request username and activation_code, a new contact the contact fields.
 */
public class AllData {

    public String id;
    public String uuid;
    public String user_id;
    public String realname;
    public String mobile;
    public String phone;
    public String description;
    public String created_at;
    public String is_default;
    public String email;
    public String updated_at;

    public String username;
    public String activation_code;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUsername() {
        return username;
    }

    public String getActivation_code() {
        return activation_code;
    }
}
