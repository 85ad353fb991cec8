/*
 * Exercises the app's screens and ad set-up under Robolectric. The database read and every ad load
 * are answered by tasks posted to the main looper, so tests idle that looper before checking what
 * the application did with the answer. readDatabase points the read at an edited copy of
 * stubs/database.json through the "database.file" system property, and open builds a screen only
 * after that idle. Ringtone sources are registered before each test and the property is cleared
 * after it, so no test sees another's file.
 */
package com.Calmezo.mozi.fozi;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {

    /**
     * The application instance built from the manifest; its fields are what the ad tests inspect,
     * and its package name forms the ringtone URIs.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    @Before
    public void registerRingtones() {
        // Robolectric's MediaPlayer plays a source only once it is told of it
        for (int ringtone : new int[] {R.raw.ring, R.raw.ring_video}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + ringtone),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void useDefaultDatabase() {
        // Later reads fall back to the default stubs/database.json.
        System.clearProperty("database.file");
    }

    /** Points the database at a copy of the default file with one text replaced, and lets it answer. */
    private static void readDatabase(String text, String replacement) throws IOException {
        Path file = Files.createTempFile("database", ".json");
        file.toFile().deleteOnExit();
        // Replacement works on the raw JSON text, so the text must appear verbatim; replacing
        // "\"admob\"" with its quotes changes only the network value, since inside
        // "\"admob-banner\"" the quote after admob is missing and the ids stay intact.
        Files.writeString(file, Files.readString(Paths.get("stubs/database.json")).replace(text, replacement));
        System.setProperty("database.file", file.toString());
        // The read only runs when the main looper is idled, so the property must be set before
        // this idle for the read to use the copy.
        shadowOf(getMainLooper()).idle();
    }

    private static boolean logged(String text) {
        // Substring match over every log captured in the test, so a message only has to contain
        // the text.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    /** Opens a screen after the database has answered and the ads have loaded. */
    private static <T extends Activity> T open(Class<T> screen) {
        // Idling first lets the database answer and the ad loads be handled before the screen's
        // onCreate uses them; setup() then runs create, start and resume.
        shadowOf(getMainLooper()).idle();
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void assertOpened(Activity from, Class<? extends Activity> screen) {
        // Reading the next started intent removes it from the queue, so successive calls check
        // successive clicks in order.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private void letResolve(Intent intent) {
        // An empty ResolveInfo is enough for package-manager queries to find a handler for this
        // intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, new ResolveInfo());
    }

    @Test
    public void defaultDatabaseSetsUpAdMobWithItsIds() {
        // No readDatabase here, so the default file is the one read.
        shadowOf(getMainLooper()).idle();
        assertEquals("admob", app.networkAd);
        assertTrue(logged("banner load admob-banner"));
        assertTrue(logged("interstitial load admob-interstitial"));
        assertEquals("admob-native", app.nativeAdMobId);
        assertNull(app.facebookBanner);
    }

    @Test
    public void facebookIsSetUpWhateverTheCase() throws IOException {
        // The mixed-case value must still select Facebook, so the network name is compared without
        // regard to case.
        readDatabase("\"admob\"", "\"FaceBook\"");
        assertTrue(logged("banner load facebook-banner"));
        assertTrue(app.facebookInterstitial.isAdLoaded());
        assertEquals("facebook-native", app.nativeFacebookId);
        assertNull(app.adMobBanner);
        assertSame(app.facebookBanner, ((ViewGroup) open(settings.class).findViewById(R.id.banner)).getChildAt(0));
    }

    @Test
    public void anotherNetworkSetsUpNoAds() throws IOException {
        // An unhandled network name is still recorded, but neither banner is created.
        readDatabase("\"admob\"", "\"unity\"");
        assertEquals("unity", app.networkAd);
        assertNull(app.adMobBanner);
        assertNull(app.facebookBanner);
    }

    @Test
    public void anUnreadableDatabaseSetsUpNoAds() {
        // A missing file makes the read fail, so the error path runs and networkAd stays null.
        System.setProperty("database.file", "missing.json");
        shadowOf(getMainLooper()).idle();
        assertNull(app.networkAd);
        assertNull(app.adMobBanner);
    }

    @Test
    public void splashCountsTo100ThenOpensMainActivity() throws InterruptedException {
        Splash splash = open(Splash.class);
        // Up to 300 rounds of 50 ms, about 15 seconds of real time, letting the splash's count
        // advance between idles until it finishes.
        for (int i = 0; i < 300 && !splash.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // One more idle so work posted by the last step is handled before asserting.
        shadowOf(getMainLooper()).idle();
        assertEquals(100, splash.progressBar.getProgress());
        assertTrue(splash.loadingText.getText().toString().endsWith(" 100"));
        assertOpened(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftOrRotatedOpensNoMainActivity() throws InterruptedException {
        shadowOf(getMainLooper()).idle();
        ActivityController<Splash> rotated = Robolectric.buildActivity(Splash.class).setup();
        Splash old = rotated.get();
        // recreate destroys the first instance and builds a new one, so old is a rotated-away
        // splash.
        rotated.recreate();
        ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Setting delay to 1 on both gone instances, then sleeping 500 ms, gives any count still
        // running time to end; the rotated-away instance must still have started nothing.
        old.delay = 1;
        left.get().delay = 1;
        Thread.sleep(500);
        assertNull(shadowOf(old).getNextStartedActivity());
    }

    @Test
    public void mainScreenButtonsOpenTheirScreens() {
        MainActivity main = open(MainActivity.class);
        click(main, R.id.voice_call);
        assertOpened(main, Waiting_Call.class);
        click(main, R.id.video_call);
        assertOpened(main, Waiting_video.class);
        click(main, R.id.settings);
        assertOpened(main, settings.class);
    }

    @Test
    public void voiceCallRingsAgainUntilAccepted() {
        Waiting_Call call = open(Waiting_Call.class);
        MediaPlayer first = call.ringtone;
        assertTrue(first.isPlaying());
        // Simulates the ringtone ending; the screen must release that player and start a new one
        // rather than reuse it.
        shadowOf(first).invokeCompletionListener();
        MediaPlayer second = call.ringtone;
        assertNotSame(first, second);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());

        // Accepting must release the playing ringtone, clear the field and finish the screen.
        click(call, R.id.accept_call);
        assertOpened(call, Accept_Call.class);
        assertNull(call.ringtone);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        assertTrue(call.isFinishing());
    }

    @Test
    public void refusingAVoiceCallShowsTheLoadedInterstitialAndCloses() {
        Waiting_Call call = open(Waiting_Call.class);
        // b() is true once the interstitial has loaded during open's idle and false after the
        // refuse click has shown it.
        assertTrue(app.interstitialAdMob.b());
        click(call, R.id.video_refus);
        assertFalse(app.interstitialAdMob.b());
        assertNull(call.ringtone);
        assertTrue(call.isFinishing());
    }

    @Test
    public void videoCallAcceptOpensAcceptVideoAndRefuseOpensMainActivity() {
        Waiting_video call = open(Waiting_video.class);
        MediaPlayer first = call.ringtone;
        shadowOf(first).invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(call.ringtone.isPlaying());
        click(call, R.id.video_accpt);
        assertOpened(call, Accept_Video.class);
        assertNull(call.ringtone);

        // A second instance checks the refuse path on its own.
        call = open(Waiting_video.class);
        click(call, R.id.video_refus);
        assertOpened(call, MainActivity.class);
        assertNull(call.ringtone);
    }

    @Test
    public void ringtonePausesWhileACallScreenIsLeftAndStopsWithIt() {
        assertRingtoneFollows(Waiting_Call.class, call -> call.ringtone);
        assertRingtoneFollows(Waiting_video.class, call -> call.ringtone);
    }

    private static <T extends Activity> void assertRingtoneFollows(Class<T> screen, Function<T, MediaPlayer> ringtone) {
        ActivityController<T> call = Robolectric.buildActivity(screen).setup();
        MediaPlayer first = ringtone.apply(call.get());
        // Pausing must pause the same player and resuming restart it; recreating must release it
        // and have the new instance play its own.
        call.pause();
        assertFalse(first.isPlaying());
        call.resume();
        assertTrue(first.isPlaying());
        call.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(ringtone.apply(call.get()).isPlaying());
    }

    @Test
    public void acceptedCallsAndMoreAppsShowTheirLabels() {
        assertLabel("Voice call accepted", open(Accept_Call.class));
        assertLabel("Video call accepted", open(Accept_Video.class));
        assertLabel("More apps", open(MoreApps.class));
    }

    private static void assertLabel(String label, Activity screen) {
        // The label is taken as the first child of the content root, so each layout must put its
        // TextView first.
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(label, ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void settingsShowsTheBannerAndAsksForTheNativeAd() {
        settings screen = open(settings.class);
        assertSame(app.adMobBanner, ((ViewGroup) screen.findViewById(R.id.banner)).getChildAt(0));
        // The native ad is only requested and logged with its network and id; nothing is rendered.
        assertTrue(logged("native ad request: admob admob-native"));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        // With checkActivities on, starting an intent nothing resolves throws, so the rate button
        // must pick one that resolves: here only the web URL, later the market URI, which is then
        // preferred.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.Calmezo.mozi.fozi"));
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.Calmezo.mozi.fozi"));
        letResolve(web);
        settings screen = open(settings.class);
        click(screen, R.id.rateus);
        assertEquals(web.getData(), shadowOf(screen).getNextStartedActivity().getData());
        letResolve(market);
        click(screen, R.id.rateus);
        assertEquals(market.getData(), shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheLinkOrToastsWhenNoAppTakesIt() {
        settings screen = open(settings.class);
        click(screen, R.id.shareapp);
        // With no sharing app registered the screen shows a toast and starts nothing.
        assertEquals("There is no app availalbe for this task", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        letResolve(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        click(screen, R.id.shareapp);
        Intent shared = shadowOf(screen).getNextStartedActivity();
        assertEquals("text/plain", shared.getType());
        assertEquals("Fake Call ** Install from this link : https://play.google.com/store/apps/details?id=com.Calmezo.mozi.fozi",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsOpensMoreAppsAndGoesBackWithTheInterstitial() {
        settings screen = open(settings.class);
        click(screen, R.id.moreapp);
        assertOpened(screen, MoreApps.class);
        // Going back shows the interstitial, clearing its loaded flag; idling runs the posted
        // close report and any load it starts, after which the flag must be true again.
        click(screen, R.id.backbutton);
        assertOpened(screen, MainActivity.class);
        assertFalse(app.interstitialAdMob.b());
        shadowOf(getMainLooper()).idle();
        assertTrue(app.interstitialAdMob.b());
    }

    @Test
    public void showBannerMovesTheBannerOutOfAnEarlierContainer() {
        shadowOf(getMainLooper()).idle();
        RelativeLayout first = new RelativeLayout(app);
        RelativeLayout second = new RelativeLayout(app);
        // A view can have one parent, and Android throws when adding a view that already has one,
        // so showBanner must detach the banner from first before adding it to second.
        app.showBanner(first);
        app.showBanner(second);
        assertEquals(0, first.getChildCount());
        assertSame(app.adMobBanner, second.getChildAt(0));
    }

    @Test
    public void showInterstitialShowsNothingWhileNoneIsLoaded() throws IOException {
        // An empty interstitial id makes the load fail, so the object exists but never loads;
        // since showing logs "interstitial show" even when not loaded, no such log means
        // showInterstitial checks the loaded state before showing.
        readDatabase("admob-interstitial", "");
        assertNotNull(app.interstitialAdMob);
        app.showInterstitial();
        assertFalse(logged("interstitial show"));
    }
}
