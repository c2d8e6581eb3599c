/*
 * Checks how the Yandex SDK start is guarded. Calling launch twice starts it once, and the
 * yandex_initsdk_delay key leaves it unstarted after launch. A start requested from another thread
 * waits for the main looper and calls its listener once. Starts are counted from the "Yandex SDK
 * initialized" lines logged under the DBT-AD tag.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

public class PlatformStartTest extends AdapterTestBase {

    private static long sdkStarts() {
        // Counts log lines rather than reading a flag, so two starts would show as 2 even while
        // isInit stays true.
        return ShadowLog.getLogsForTag("DBT-AD").stream().filter(l -> l.msg.equals("Yandex SDK initialized")).count();
    }

    @Test
    public void launchStartsTheSdkOnce() {
        launch();
        launch();
        idle();
        assertTrue(YandexInitManager.getInstance().isInit());
        assertEquals(1, sdkStarts());
    }

    @Test
    public void delayKeyLeavesTheStartToTheFirstRequest() {
        System.setProperty("yandex_initsdk_delay", "1");
        launch();
        idle();
        assertFalse(YandexInitManager.getInstance().isInit());
        assertEquals(0, sdkStarts());
    }

    @Test
    public void startFromAnotherThreadRunsOnTheMainLooperAndCallsEachWaitingListenerOnce() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        WYLr.MkiMu listener = new WYLr.MkiMu() {
            @Override
            public void onInitSucceed(Object o) {
                calls.incrementAndGet();
            }

            @Override
            public void onInitFail(Object o) {
            }
        };
        Thread thread = new Thread(() -> YandexInitManager.getInstance().initSDK(activity, "", listener));
        thread.start();
        thread.join();
        // Nothing has run yet on the calling thread; the listener waits for the main looper.
        assertEquals(0, calls.get());
        idle();
        assertEquals(1, calls.get());
        // A second drain must not call the listener again.
        idle();
        assertEquals(1, calls.get());
    }
}
