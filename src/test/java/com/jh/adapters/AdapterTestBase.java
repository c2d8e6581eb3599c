/*
 * Gives each adapter test a fresh host. Before every test it clears the YandexInitManager
 * singleton and builds a new Activity whose content is an empty RelativeLayout; after every test
 * it clears the online-config properties a test may have set. request chains launch, AdHost.create
 * and startRequestAd, then drains the looper, so the load result is already in host.calls when it
 * returns. find and tap search the whole Activity window by text or content description, not only
 * the container.
 */
package com.jh.adapters;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.jh.example.AdHost;
import com.jh.example.HostListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

/** Plays the host: an Activity with a container, a fresh platform start and the host's listener. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdapterTestBase {
    protected Activity activity;
    protected RelativeLayout container;
    /**
     * JUnit makes a new instance for each test, so calls starts empty in every test.
     */
    protected final HostListener host = new HostListener();

    @Before
    public void startHost() {
        // Dropping the singleton keeps a start from an earlier test from counting as done here.
        YandexInitManager.instance = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new RelativeLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void clearOnlineConfig() {
        // The code under test reads these keys as online config; left set, they would change the
        // outcome of later tests.
        System.clearProperty("yandex_initsdk_delay");
        System.clearProperty("open_platform_reward");
    }

    protected void launch() {
        new YandexApp().initAdsSdk(activity.getApplication(), "");
    }

    /** Starts the platform, creates the adapter of that kind and lets its request run. */
    protected HostAdapterBase request(String kind, String adIds) {
        launch();
        HostAdapterBase adapter = AdHost.create(kind, activity, container, adIds, host);
        // Fails the test when the adapter refuses the request.
        assertTrue(adapter.startRequestAd());
        idle();
        return adapter;
    }

    protected static void idle() {
        AdHost.idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The shown view whose text or description holds this text, or null. */
    protected View find(String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text,
                View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // When several views hold the text, the first match is used.
        return found.isEmpty() ? null : found.get(0);
    }

    protected void tap(String text) {
        View view = find(text);
        assertNotNull(text, view);
        // performClick returns false when the view has no click listener, which fails the test.
        // The looper is then drained so the click's callbacks run.
        assertTrue(view.performClick());
        idle();
    }
}
