/*
 * Robolectric tests for the start-up screens: the terms screen and its start button, the routing a
 * later start takes from stored flags, the security and permission screens, the timed loading
 * screen and the video player. Each test builds the screens it needs, seeds flags through prefs()
 * where the routing depends on them, and checks the next started screen. The loading screen tests
 * advance the main looper's fake clock instead of waiting.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import static com.fendaren.makingvideo.spleepmode.TestSupport.assertStarted;
import static com.fendaren.makingvideo.spleepmode.TestSupport.idle;
import static com.fendaren.makingvideo.spleepmode.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.TextView;

import com.fendaren.makingvideo.spleepmode.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * First start, the later starts' routing, and the screens on the way to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstStartShowsTermsAndStartStoresFlags() throws Exception {
        VideRecRulesActivity terms = Robolectric.setupActivity(VideRecRulesActivity.class);
        TextView text = terms.findViewById(R.id.privacyScrollText);
        // The terms text arrives after setup, so the loop sleeps and idles up to 50 times, about
        // one second, until the text is not empty.
        for (int i = 0; i < 50 && text.getText().length() == 0; i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(text.getText().toString().contains("private folder"));

        // Start stores the first-start and password flags and moves on to the user security
        // screen, closing the terms.
        terms.findViewById(R.id.btn_start).performClick();
        assertTrue(prefs().getFirstTimeStart());
        assertTrue(prefs().getPasswordActive());
        assertStarted(terms, AkiraUserSecureityActivity.class);
        assertTrue(terms.isFinishing());
    }

    @Test
    public void learnMoreOpensThePolicyInABrowser() {
        VideRecRulesActivity terms = Robolectric.setupActivity(VideRecRulesActivity.class);
        terms.findViewById(R.id.learnMore).performClick();
        // Learn more opens the policy address with a view intent for a browser to handle.
        Intent browser = shadowOf(terms).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://privacy.example/policy"), browser.getData());
    }

    @Test
    public void laterStartSkipsTermsAndRoutesByStoredFlags() {
        // With the first-start flag stored, the terms layout is not shown and the screen routes at
        // once; each further flag moves the target one step along: user security, then
        // permissions, then loading.
        prefs().setFirstTimeStart(true);
        VideRecRulesActivity start = Robolectric.setupActivity(VideRecRulesActivity.class);
        assertNull(start.findViewById(R.id.privacyScrollText));
        assertStarted(start, AkiraUserSecureityActivity.class);

        prefs().setUserSecureAct(true);
        assertStarted(Robolectric.setupActivity(VideRecRulesActivity.class), AllowPermissionActivity.class);

        prefs().setPermissAct(true);
        assertStarted(Robolectric.setupActivity(VideRecRulesActivity.class), LoadingScreenActivity.class);
    }

    @Test
    public void userSecurityAcceptOpensPermissionsAndDeclineOnlyCloses() {
        AkiraUserSecureityActivity accept = Robolectric.setupActivity(AkiraUserSecureityActivity.class);
        // Accepting moves on to permissions; declining closes the screen without starting
        // anything.
        accept.findViewById(R.id.acceptSec).performClick();
        assertStarted(accept, AllowPermissionActivity.class);
        assertTrue(accept.isFinishing());

        AkiraUserSecureityActivity decline = Robolectric.setupActivity(AkiraUserSecureityActivity.class);
        decline.findViewById(R.id.declineSec).performClick();
        assertNull(shadowOf(decline).getNextStartedActivity());
        assertTrue(decline.isFinishing());
    }

    @Test
    public void gotItSetsThePasswordFirstOnlyOnce() {
        AllowPermissionActivity first = Robolectric.setupActivity(AllowPermissionActivity.class);
        // The first Got it sends the user to set a password; the second goes to loading and stores
        // the permission flag, so the password step is not repeated.
        first.findViewById(R.id.gotIt).performClick();
        assertStarted(first, FirstTimePassoedActivity.class);

        AllowPermissionActivity second = Robolectric.setupActivity(AllowPermissionActivity.class);
        second.findViewById(R.id.gotIt).performClick();
        assertStarted(second, LoadingScreenActivity.class);
        assertTrue(prefs().getPermissAct());
    }

    @Test
    public void loadingScreenWaitsFourSecondsThenRoutesByTheLock() {
        LoadingScreenActivity open = Robolectric.setupActivity(LoadingScreenActivity.class);
        // The delay is four seconds: at 3900 ms nothing has started, and 100 ms more reaches 4000
        // ms and opens home.
        ShadowLooper.idleMainLooper(3900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(open).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertStarted(open, MainActivity.class);

        // With the security flag on but an empty lock the screen still opens home; a stored lock
        // sends it to the unlock screen instead. Both looper calls advance the same main-looper
        // clock.
        prefs().setSecurityPass(true);
        prefs().setPasswordLock("");
        LoadingScreenActivity noPassword = Robolectric.setupActivity(LoadingScreenActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertStarted(noPassword, MainActivity.class);

        prefs().setPasswordLock("1234");
        LoadingScreenActivity locked = Robolectric.setupActivity(LoadingScreenActivity.class);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertStarted(locked, SecurityQuestionActivity.class);
    }

    @Test
    public void loadingScreenLeftBeforeTimeStartsNothing() {
        ActivityController<LoadingScreenActivity> controller = Robolectric.buildActivity(LoadingScreenActivity.class).setup();
        // Destroying the screen before the four seconds pass means no screen is started, even
        // after five.
        controller.pause().stop().destroy();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void videoPlayerPlaysTheGivenPathOrShowsAnError() {
        // The path extra is handed to the video view as its URI; firing the prepared listener by
        // hand starts playback.
        Intent play = new Intent().putExtra("videoPath", "/data/videos/1.mp4");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        android.widget.VideoView video = player.findViewById(R.id.videoView);
        assertEquals("/data/videos/1.mp4", shadowOf(video).getVideoURIString());
        shadowOf(video).getOnPreparedListener().onPrepared(new android.media.MediaPlayer());
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertFalse(ShadowToast.showedToast("Error playing video"));

        // Without the path extra the player shows an error toast.
        Robolectric.setupActivity(VideoPlayerActivity.class);
        assertEquals("Error playing video", ShadowToast.getTextOfLatestToast());
    }
}
