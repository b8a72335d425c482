package com.selrerio.app.android;

import w5.i0_2;

public class LoginActionHolder extends i0_2 {

    /**
     * Set once in the constructor; the field is final.
     */
    public final LoginActivity.LoginHandler loginHost;

    public LoginActionHolder(LoginActivity.LoginHandler loginHost) {

        super();

        this.loginHost = loginHost;
    }
}
