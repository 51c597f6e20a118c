/*
 * Drives DashActivity under Robolectric through its banner carousel, its cards and links, its exit
 * dialog and its in-app update flow. Banner data is read from the file named by the guide.data
 * system property and loaded off the main thread. For that reason start pumps the main looper
 * until banners or a failure toast appear, and restoreData resets the property after each test.
 * Update tests set up the fake update manager from ShadowAppUpdateManagerFactory before the
 * activity starts, because the expected prompts follow from what the activity finds as it comes
 * up. Opened links are checked through the intents recorded by the activity's shadow.
 */
package com.torvarix.classsixguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.update.ShadowAppUpdateManagerFactory;

@RunWith(RobolectricTestRunner.class)
public class DashActivityTest {

    @After
    public void restoreData() {
        // Resets guide.data to the sample file, so a test that pointed it at a missing file does
        // not affect the next test.
        System.clearProperty("guide.data");
        System.setProperty("guide.data", "stubs/sample/data.json");
    }

    /**
     * Polls up to 100 times, draining the main looper and sleeping 50 ms between checks, about 5 s
     * at most. On timeout it returns without failing, and the last idle runs anything the final
     * background result posted.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DashActivity start() throws InterruptedException {
        DashActivity activity = Robolectric.buildActivity(DashActivity.class).setup().get();
        // The wait ends on either outcome: banners loaded, or a toast reporting the failure.
        waitFor(() -> activity.bannerList.size() > 0 || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    /**
     * Counts queued ScrollTask posts by dumping the handler's queue to text and counting
     * occurrences of the name. The limit -1 keeps trailing empty pieces, so a dump that ends in
     * the name still counts; two occurrences give three pieces and a count of 2.
     */
    private static int pendingScrolls(DashActivity activity) {
        StringBuilder dump = new StringBuilder();
        activity.mainHandler.dump(line -> dump.append(line).append('\n'), "");
        return dump.toString().split("ScrollTask", -1).length - 1;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call yields the next activity
     * started since the previous check.
     */
    private static Intent started(DashActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannersShowAdvanceOpenTheirLinkAndPauseWhileTouched() throws Exception {
        DashActivity activity = start();
        // The banner without bannerUrl is skipped; the one without linkUrl stays.
        assertEquals(2, activity.bannerList.size());
        assertTrue(((BannerItem) activity.bannerList.get(0)).getBannerUrl().endsWith("banner1.png"));
        assertEquals("https://example.com/class-6", ((BannerItem) activity.bannerList.get(0)).getLinkUrl());
        assertEquals("", ((BannerItem) activity.bannerList.get(1)).getLinkUrl());
        assertEquals(2, activity.tabIndicator.getTabCount());

        // The first banner's view is the first child of the RecyclerView that ViewPager2 holds as
        // its child 0.
        ImageView image = ((ViewGroup) ((RecyclerView) activity.bannerViewPager.getChildAt(0)).getChildAt(0)).findViewById(R.id.bannerImage);
        waitFor(() -> image.getDrawable() != null);
        assertNotNull("the banner image is loaded off the main thread", image.getDrawable());

        image.performClick();
        Intent link = started(activity);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://example.com/class-6"), link.getData());

        // Advancing the clock 3100 ms moves the pager from banner 0 to banner 1. Afterwards
        // exactly one further scroll post is queued, so posts do not pile up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, activity.bannerViewPager.getCurrentItem());
        assertEquals("one auto-scroll post pending", 1, pendingScrolls(activity));
        // With two banners, the next step from index 1 wraps back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals("wraps to the first banner", 0, activity.bannerViewPager.getCurrentItem());

        // While a finger is down the carousel holds still: 7 s passes, more than two 3100 ms
        // steps, and the pager does not move. After ACTION_UP one more step scrolls it to index 1.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals("no scroll while touched", 0, activity.bannerViewPager.getCurrentItem());
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, activity.bannerViewPager.getCurrentItem());
    }

    @Test
    public void unreadableBannerSourceShowsTheToast() throws Exception {
        // A missing file makes the banner load fail; restoreData undoes this afterwards.
        System.setProperty("guide.data", "stubs/sample/missing.json");
        DashActivity activity = start();
        assertEquals("Failed to load banners", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.bannerList.size());
    }

    @Test
    public void cardsOpenTheirScreensAndLinks() throws Exception {
        DashActivity activity = start();
        // Each row gives the card's view id name, the expected type extra and the expected toolbar
        // title; the ids are looked up by name through resources.
        String[][] subjects = {{"qnaBtn", "bookQnA", "Questions and Answers"}, {"booksBtn", "bookChapters", "Books (Chapter Wise)"},
                {"notesBtn", "notes", "Notes (Chapter Wise)"}};
        for (String[] card : subjects) {
            activity.findViewById(activity.getResources().getIdentifier(card[0], "id", activity.getPackageName())).performClick();
            Intent intent = started(activity);
            assertEquals(SubjectsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(card[1], intent.getStringExtra("type"));
            assertEquals("Class 6", intent.getStringExtra("class"));
            assertEquals(card[2], intent.getStringExtra("toolbarText"));
        }
        // The syllabus card opens ViewActivity with an https pdfUrl.
        activity.syllbusBtn.performClick();
        Intent syllabus = started(activity);
        assertEquals(ViewActivity.class.getName(), syllabus.getComponent().getClassName());
        assertTrue(syllabus.getStringExtra("pdfUrl").startsWith("https://"));

        // Share wraps the text intent in a chooser; the text ends with the store page for the
        // app's own package id.
        activity.shareButton.performClick();
        Intent chooser = started(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Share with friends", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("🎯 Class 6 Students – Get all your subject-wise notes, Q&A, and important diagrams in one powerful app!\n"
                + "Perfect for exam preparation and smart learning.\n\nDownload now:\n"
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        // These links open directly because, by default, Robolectric records a started intent
        // without checking that anything can handle it.
        activity.contactButton.performClick();
        assertEquals(Uri.parse("https://m.me/examplepage"), started(activity).getData());
        activity.wpButton.performClick();
        assertEquals(Uri.parse("https://whatsapp.com/channel/ExampleChannel"), started(activity).getData());
        activity.aboutButton.performClick();
        assertEquals("Made with ❤️ by Example Studio", ShadowToast.getTextOfLatestToast());
        activity.rateButton.performClick();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), started(activity).getData());
    }

    @Test
    public void linksFallBackWhenNothingTakesThem() throws Exception {
        DashActivity activity = start();
        // With checkActivities(true), startActivity fails when nothing resolves the intent. Only
        // the web store intent registered below resolves, so the rate button falls back to it and
        // both message links show their not-installed toasts.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);

        activity.rateButton.performClick();
        assertEquals(web.getData(), started(activity).getData());
        activity.contactButton.performClick();
        assertEquals("Facebook app not installed", ShadowToast.getTextOfLatestToast());
        activity.wpButton.performClick();
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        DashActivity activity = start();
        // The back press shows a dialog instead of finishing. Negative dismisses it and stays,
        // neutral opens the store page, and positive finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), started(activity).getData());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns null when no snackbar is on screen, which noUpdateShowsNothing relies on.
     */
    private static TextView snackbarText(DashActivity activity) {
        View view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return (TextView) view;
    }

    @Test
    public void anAvailableUpdateStartsTheFlow() throws Exception {
        // The fake is set before start, so the activity's first update check sees version 2
        // available for a flexible update.
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.store(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        start();
        assertTrue(store.isConfirmationDialogVisible());
    }

    @Test
    public void aDownloadedUpdateAsksToRestart() throws Exception {
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.store(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        // The activity is built through a controller rather than start(), so the test can pause
        // and resume it once the fake download completes. The restart snackbar is expected to
        // appear only after that resume.
        ActivityController<DashActivity> controller = Robolectric.buildActivity(DashActivity.class).setup();
        DashActivity activity = controller.get();
        waitFor(() -> activity.bannerList.size() > 0);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("An update has just been downloaded.", snackbarText(activity).getText().toString());
        TextView restart = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("RESTART", restart.getText().toString());
        // RESTART asks the manager to complete the update, which the fake shows as its install
        // splash screen.
        restart.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void noUpdateShowsNothing() throws Exception {
        DashActivity activity = start();
        // The factory returns the fake the activity used; with no update set there, neither a
        // dialog nor a snackbar follows.
        FakeAppUpdateManager store = ShadowAppUpdateManagerFactory.store(activity);
        assertFalse(store.isConfirmationDialogVisible());
        assertNull(snackbarText(activity));
    }
}
