// Stand-in for the Hotline SDK: the support user's identity.
package com.ralrolor.hotline;

public class HotlineUser {
    private String email;
    private String externalId;
    private String name;
    private String phoneCountryCode;
    private String phone;

    public HotlineUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public HotlineUser setExternalId(String externalId) {
        this.externalId = externalId;
        return this;
    }

    public HotlineUser setName(String name) {
        this.name = name;
        return this;
    }

    public HotlineUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
