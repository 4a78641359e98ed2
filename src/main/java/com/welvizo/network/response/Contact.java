package com.welvizo.network.response;

import java.io.Serializable;

/**
 * A contact as the server describes it. Serializable, it travels in the "Contact" Intent extra.
 */
public class Contact implements Serializable {

    private static final long serialVersionUID = 1L;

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
}
