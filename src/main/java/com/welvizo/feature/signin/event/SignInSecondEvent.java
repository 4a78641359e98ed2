/*
 * Carries a phone number and activation code, set by the constructor and left publicly mutable.
 */
package com.welvizo.feature.signin.event;

public class SignInSecondEvent {
    public String phoneNumber;
    public String activation_code;

    public SignInSecondEvent(String phoneNumber,String activation_code){
        this.phoneNumber = phoneNumber;
        this.activation_code = activation_code;
    }

}
