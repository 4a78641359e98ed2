package com.welvizo.network.response;

/**
 * The answer of deleteTask; only error and message are read.
 */
public class DeleteTaskResponse extends BResponse {
}
