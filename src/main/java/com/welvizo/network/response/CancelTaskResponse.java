package com.welvizo.network.response;

/**
 * The answer of cancelTask, sendToContact and callThePolice; only error and message are read.
 */
public class CancelTaskResponse extends BResponse {
}
