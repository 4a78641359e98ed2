package com.welvizo.network.response;

/**
 * The answer of taskList; only error and message are read.
 */
public class TaskListResponse extends BResponse {
}
