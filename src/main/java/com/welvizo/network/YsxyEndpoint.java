/*
 * Answers Retrofit's endpoint name and URL by asking the current failover strategy on each call,
 * so setFailoverStrategy redirects later requests without rebuilding the RestAdapter.
 */
package com.welvizo.network;

import retrofit.Endpoint;

public class YsxyEndpoint implements Endpoint {

    private FailoverStrategy mFailoverStrategy;

    /**
     * Package-private, so only code in this package, such as NetworkModule, can build it.
     */
    YsxyEndpoint(FailoverStrategy failoverStrategy) {
        mFailoverStrategy = failoverStrategy;
    }

    public FailoverStrategy getFailoverStrategy() {
        return mFailoverStrategy;
    }

    @Override
    public String getName() {
        return mFailoverStrategy.getName();
    }

    @Override
    public String getUrl() {
        return mFailoverStrategy.getUrl();
    }

    public void setFailoverStrategy(FailoverStrategy failoverStrategy) {
        mFailoverStrategy = failoverStrategy;
    }

}
