/*
 * Stand-in for the CMS SDK's request handle: a request that can be cancelled. A cancelled request
 * delivers nothing to its subscriber.
 */
package com.drabetro.ctmediacloud;

public class OpenCmsClient {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
