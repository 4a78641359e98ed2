package com.welvizo.network.response;

/**
 * The answer of a voice upload; only error and message are read.
 */
public class VoiceResponse extends BResponse {
}
