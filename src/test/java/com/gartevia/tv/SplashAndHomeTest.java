/*
 * Covers the splash screen and home. The splash reads the config, stores it in shared preferences
 * and opens home; it shows an access error dialog when the config is unreachable or lacks verson.
 * Home shows the version, notice and message from the config, opens the promo link, routes each
 * card to its screen and asks before leaving. A refused passage sends the user to the stop screen
 * instead. The last test registers a browser that handles https links, with Robolectric checking
 * that each started activity resolves.
 */
package com.gartevia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

public class SplashAndHomeTest extends StandInTest {

	/**
	 * The config's pop-up ad link, which home and the stop screen open.
	 */
	private static final String POP_AD = "https://api.service.example/promo";

	private static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void splashStoresTheConfigAndOpensHome() {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		startedFor(HomeActivity.class);
		assertTrue(splash.isFinishing());
		// The raw config is kept under the key Data in the preferences file Data.
		String stored = RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0).getString("Data", "");
		assertTrue(stored.contains("\"verson\": \"1.1\""));
	}

	@Test
	public void homeShowsTheConfigAndItsCardsOpenEachScreen() {
		HomeActivity home = launchHome();
		assertEquals("v1.1", text(home, R.id.textview13));
		// The update notice is hidden when the config's verson is 1.1, and the message line shows
		// the config's text.
		assertEquals(View.GONE, home.findViewById(R.id.textview14).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.textview15).getVisibility());
		assertEquals("مرحباً بكم، تمت إضافة أفلام جديدة", text(home, R.id.textview15));
		viewing(POP_AD);

		// Cards 7 and 8 open the same listing screen with type movie or series, and card 9 only
		// toasts; cards 10, 11 and 12 open channels, search and settings.
		home.findViewById(R.id.cardview7).performClick();
		assertEquals("movie", startedFor(DisplayActivity.class).getStringExtra("type"));
		home.findViewById(R.id.cardview8).performClick();
		assertEquals("series", startedFor(DisplayActivity.class).getStringExtra("type"));
		home.findViewById(R.id.cardview9).performClick();
		assertEquals("سيبدأ العرض في رمضان , كل عام وأنتم بخير", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.cardview10).performClick();
		startedFor(ChannelsActivity.class);
		home.findViewById(R.id.cardview11).performClick();
		startedFor(SearshingActivity.class);
		home.findViewById(R.id.cardview12).performClick();
		startedFor(SeetingActivity.class);

		// Back asks for confirmation, and the positive button finishes home.
		home.onBackPressed();
		AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تود الخروج من التطبيق ", shadowOf(leave).getMessage().toString());
		leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(home::isFinishing);
	}

	@Test
	public void refusedPassageOpensStopWhichOpensTheAdLink() throws Exception {
		// With Allow_passage set to no, home opens the stop screen and finishes, and the stop
		// screen opens the ad link.
		serveConfig("Allow_passage", "no");
		HomeActivity home = launchHome();
		open(StopActivity.class);
		assertTrue(home.isFinishing());
		viewing(POP_AD);
	}

	@Test
	public void homeRules() throws Exception {
		// Another version shows the update notice; an empty message and ad link show nothing;
		// an api answer without "[]" is a server error.
		serveConfig("verson", "1.2", "Mess", "", "PopAd_URL", "", "api", "https://api.service.example/tv/live_id/101");
		// With verson 1.2 the update notice shows, and the empty message hides its line.
		HomeActivity home = launchHome();
		assertEquals(View.VISIBLE, home.findViewById(R.id.textview14).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.textview15).getVisibility());
		waitUntil(() -> "خطأ في الخادم يتم العمل على الاصلاحات ".equals(ShadowToast.getTextOfLatestToast()));
		// Lets 1.7 s of real time pass so that anything home starts late would be caught; with an
		// empty ad link nothing is started.
		long end = System.currentTimeMillis() + 1700;
		waitUntil(() -> System.currentTimeMillis() > end);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void aConfigWithoutVersonShowsTheErrorDialog() throws Exception {
		// The key is spelled version, not verson, and the splash treats that as an access error.
		serveConfigBody("[{\"version\": \"1.1\"}]");
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The error path opens a fixed link and shows the access error dialog; its positive button
		// finishes the splash.
		viewing("https://www.profitableratecpmnetwork.com/YOUR_LINK_ID?key=YOUR_AD_KEY");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("خطأ الوصول", shadowOf(error).getTitle().toString());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(splash::isFinishing);
	}

	@Test
	public void unreachableConfigsShowTheErrorDialog() {
		// With the server stopped, the config request fails and the same dialog appears.
		standIn.stop();
		Robolectric.buildActivity(MainActivity.class).setup();
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("خطأ الوصول", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void withoutChromeTheAdLinkOpensInAnotherBrowser() {
		// Started intents must now resolve to an installed activity, so the ad link can open only
		// through the browser registered below.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		packages.addActivityIfNotPresent(browser);
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		// The filter matches https VIEW intents in the default category, the kind the ad link
		// uses.
		links.addDataScheme("https");
		packages.addIntentFilterForActivity(browser, links);
		launchHome();
		viewing(POP_AD);
	}
}
