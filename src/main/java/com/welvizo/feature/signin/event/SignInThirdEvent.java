/*
 * Holds phone number and activation code fields, both left null by its constructor.
 */
package com.welvizo.feature.signin.event;

public class SignInThirdEvent {
    public String phoneNumber;
    public String activation_code;

    public SignInThirdEvent(){
    }

}
