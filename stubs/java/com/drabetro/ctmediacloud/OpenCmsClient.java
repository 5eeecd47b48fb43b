/* Stand-in for the CMS SDK's request handle: a cancelled request delivers nothing. */
package com.drabetro.ctmediacloud;

public class OpenCmsClient {
    private volatile boolean cancelled;

    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
}
