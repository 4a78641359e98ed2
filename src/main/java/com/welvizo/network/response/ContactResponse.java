package com.welvizo.network.response;

/**
 * The answer of the contact list; only error and message are read.
 */
public class ContactResponse extends BResponse {
}
