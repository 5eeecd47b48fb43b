package com.drabetro.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabetro.ctmediacloud.CTMediaCloudRequest;
import com.drabetro.ctmediacloud.server.CmsServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The CMS stand-in on a free port, over a folder that the test fills; the app is pointed at it. */
public class CmsTestServer extends ExternalResource {
    private File folder;
    private CmsServer server;

    @Override
    protected void before() throws IOException {
        folder = Files.createTempDirectory("cms").toFile();
        server = new CmsServer(folder, 0);
        System.setProperty(CTMediaCloudRequest.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public CmsServer getServer() {
        return server;
    }

    public void write(String path, String json) throws IOException {
        File file = new File(folder, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
