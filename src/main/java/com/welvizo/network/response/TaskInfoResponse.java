package com.welvizo.network.response;

/**
 * The answer of taskInfo; only error and message are read.
 */
public class TaskInfoResponse extends BResponse {
}
