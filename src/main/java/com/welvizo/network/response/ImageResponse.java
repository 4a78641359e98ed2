package com.welvizo.network.response;

/**
 * The answer of an image upload; only error and message are read.
 */
public class ImageResponse extends BResponse {
}
