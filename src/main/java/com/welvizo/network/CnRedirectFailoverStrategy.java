/*
 * Provides a Retrofit endpoint whose URL starts from the ysxy.endpoint system property, falling
 * back to DEFAULT_URL when that is unset. changeEndpoint replaces the URL outright.
 * interceptResponse moves it to the target of a 307 redirect, so getUrl returns whichever value
 * was set last.
 */
package com.welvizo.network;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import retrofit.client.Header;
import retrofit.client.Response;

public class CnRedirectFailoverStrategy implements FailoverStrategy {
    private static final String DEFAULT_URL = "https://backend.example/server/public";

    public static final String NAME = "defaultRedirect";

    public static final String HEADER_LOCATION = "Location";
    private String mCnEndpointUrl = System.getProperty("ysxy.endpoint", DEFAULT_URL);

    @Override public String getName() {
        return NAME;
    }

    @Override
    public String getUrl() {
        return mCnEndpointUrl;
    }

    /**
     * Returns the value of the first header whose name equals headerName exactly, or null when the
     * response has no headers or none match.
     */
    public String getHeaderValue(String headerName, Response response) {
        if (response.getHeaders() != null) {
            for (Header hd : response.getHeaders()) {
                if (hd != null && hd.getName() != null) {
                    if (hd.getName().equals(headerName)) {
                        return hd.getValue();
                    }
                }
            }
        }

        return null;
    }

    @Override
    public void changeEndpoint(String url) {
        // 记录路由
        mCnEndpointUrl = url;
    }

    @Override
    public boolean interceptResponse(Response response) {
        // Only 307 is followed. The new URL keeps the scheme, the host with its port, and the
        // path, dropping any query or fragment. A missing or malformed Location leaves the URL
        // unchanged and returns false.
        if (response.getStatus() == 307) {
            String location = getHeaderValue(HEADER_LOCATION, response);
            if (location != null) {
                try {
                    URL url = new URL(location);
                    mCnEndpointUrl = url.getProtocol() + "://" + url.getAuthority() + url.getPath();
                    return true;
                } catch (MalformedURLException e) {
                }
            }
        }

        return false;
    }
}
