/*
 * Carries no data; subscribers can react only to its type.
 */
package com.welvizo.feature.signin.event;

public class SignInFirstEvent {
}
