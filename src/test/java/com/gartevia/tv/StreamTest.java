package com.gartevia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StreamTest extends StandInTest {

	/**
	 * Server pages are SERVERS + kind + "/" + item id: "blank/night-road" requests no stream, and
	 * "hls/night-road" fetches its playlist.
	 */
	private static final String SERVERS = "https://api.service.example/server/";

	/**
	 * A bare GET sub-resource request with no headers, so shouldInterceptRequest can be called
	 * directly with any URL.
	 */
	static WebResourceRequest request(String url) {
		return new WebResourceRequest() {
			public Uri getUrl() { return Uri.parse(url); }
			public boolean isForMainFrame() { return false; }
			public boolean isRedirect() { return false; }
			public boolean hasGesture() { return false; }
			public String getMethod() { return "GET"; }
			public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
		};
	}

	/** Waits until the screen's hidden WebView loads the given server page. */
	static WebView loading(GetUrlActivity screen, String page) {
		// Polls the shadow's last loaded URL; waitUntil fails the test after 15 seconds.
		WebView web = screen.findViewById(R.id.webView1);
		waitUntil(() -> page.equals(shadowOf(web).getLastLoadedUrl()));
		return web;
	}

	/** Plays the server page's part: the .m3u8 request that its script makes. */
	static String streamRequestedBy(String page) throws Exception {
		try (InputStream in = new URL(page).openStream()) {
			Matcher fetch = Pattern.compile("fetch\\('([^']+)'\\)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			assertTrue(fetch.find());
			return new URL(new URL(page), fetch.group(1)).toString();
		}
	}

	static GetUrlActivity findStream(String url) {
		launchHome();
		// Skips the listing and builds the screen straight from an intent with only "url" and
		// "Name" extras.
		Intent pick = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GetUrlActivity.class);
		return Robolectric.buildActivity(GetUrlActivity.class, pick.putExtra("url", url).putExtra("Name", "x")).setup().get();
	}

	@Test
	public void theFirstServerThatRequestsAStreamOpensThePlayer() throws Exception {
		// Opens the listing behind cardview7, waits for four films and picks the first.
		GridView films = ListingTest.loaded(ListingTest.openListing(R.id.cardview7), 4);
		films.performItemClick(null, 0, 0);
		GetUrlActivity screen = open(GetUrlActivity.class);
		// The first server page requests nothing; 8 seconds of main-looper time must pass before
		// the screen moves on to the hls page.
		loading(screen, SERVERS + "blank/night-road");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		WebView web = loading(screen, SERVERS + "hls/night-road");
		String stream = streamRequestedBy(SERVERS + "hls/night-road");
		WebViewClient client = shadowOf(web).getWebViewClient();
		// A non-null response shows the client took this .m3u8 as the stream.
		assertNotNull(client.shouldInterceptRequest(web, request(stream)));

		// started() throws away each intent that doesn't match, so finding the promo view first
		// and the player intent after it proves the promo is started before the player.
		viewing("https://api.service.example/promo2");
		Intent play = startedFor(VideoPlayerActivity.class);
		assertEquals("0", play.getStringExtra("Time"));
		assertEquals("https://api.service.example/stream/night-road.m3u8", play.getStringExtra("Data"));
		assertEquals("Night Road", play.getStringExtra("Name"));
		assertEquals("https://site.example/night-road/watch/", play.getStringExtra("url"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void theInjectedScriptReportsAStreamAndPagesLoadNoAdsStylesImagesOrFonts() throws Exception {
		GetUrlActivity screen = findStream("https://site.example/last-harbor/");
		WebView web = loading(screen, SERVERS + "hls/last-harbor");
		WebViewClient client = shadowOf(web).getWebViewClient();
		// Ads, analytics, styles, images and fonts get a response with no data, so the page loads
		// nothing for them.
		for (String blocked : new String[] {"https://cdn.example/ads.js", "https://cdn.example/analytics.js", "https://cdn.example/a.css", "https://cdn.example/a.png", "https://cdn.example/a.jpg", "https://cdn.example/a.gif", "https://cdn.example/a.woff", "https://cdn.example/a.woff2"}) {
			assertNull(client.shouldInterceptRequest(web, request(blocked)).getData());
		}
		// Other scripts, and a URL that has ".m3u8" inside it without ending in it, get null and
		// load normally.
		assertNull(client.shouldInterceptRequest(web, request("https://cdn.example/player.js")));
		assertNull(client.shouldInterceptRequest(web, request("https://cdn.example/list.m3u8.txt")));

		Object script = shadowOf(web).getJavascriptInterface("Android");
		// The "Android" interface is only held as an Object here, so onUrlFound is called by
		// reflection; the upper-case extension is still accepted and passed on unchanged.
		script.getClass().getMethod("onUrlFound", String.class).invoke(script, "https://cdn.example/found.M3U8");
		assertEquals("https://cdn.example/found.M3U8", startedFor(VideoPlayerActivity.class).getStringExtra("Data"));
	}

	@Test
	public void noServerOrNoWorkingServerClosesTheScreen() {
		// This item gets no server pages, so the screen closes at once with the no-server toast.
		GetUrlActivity empty = findStream("https://site.example/monsoon-song/");
		waitUntil(empty::isFinishing);
		assertEquals("لا يوجد سيرفر صالح", ShadowToast.getTextOfLatestToast());

		GetUrlActivity silent = findStream("https://site.example/river-lanterns/");
		loading(silent, SERVERS + "blank/river-lanterns");
		// Its only page is blank; the screen stays open until the 8-second wait runs out, then
		// closes with the same toast.
		assertTrue(!silent.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		waitUntil(silent::isFinishing);
		assertEquals("لا يوجد سيرفر صالح", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePlayerPlaysTheHandedStreamWithItsOwnControls() {
		launchHome();
		// The same four extras that GetUrlActivity sends.
		Intent play = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
			.putExtra("Time", "0").putExtra("Data", "https://api.service.example/stream/night-road.m3u8")
			.putExtra("Name", "Night Road").putExtra("url", "https://site.example/night-road/watch/");
		org.robolectric.android.controller.ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
		VideoPlayerActivity screen = controller.get();
		Player player = ((StyledPlayerView) screen.findViewById(R.id.video_view)).getPlayer();
		assertEquals("https://api.service.example/stream/night-road.m3u8", player.getCurrentMediaItem().localConfiguration.uri.toString());
		assertEquals("Night Road", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.txt_live_badge).getVisibility());
		assertTrue(player.getPlayWhenReady());

		// Play/pause flips playWhenReady and shows the centre icon while paused.
		screen.findViewById(R.id.bg_play_pause).performClick();
		assertTrue(!player.getPlayWhenReady());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.center_play_icon).getVisibility());
		screen.findViewById(R.id.bg_play_pause).performClick();
		assertEquals(View.GONE, screen.findViewById(R.id.center_play_icon).getVisibility());

		// Forward adds 10000 ms (0 to 10000, displayed as 00:00:10), and rewind takes it back to
		// 0.
		screen.findViewById(R.id.bg_forward).performClick();
		assertEquals(10000, player.getCurrentPosition());
		assertTrue(((TextView) screen.findViewById(R.id.txt_time_display)).getText().toString().startsWith("00:00:10"));
		screen.findViewById(R.id.bg_rewind).performClick();
		assertEquals(0, player.getCurrentPosition());
		SeekBar seek = screen.findViewById(R.id.video_seekbar);
		// Progress comes in milliseconds, and fromUser true makes the player seek: 5000 gives
		// position 5000.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 5000, true);
		assertEquals(5000, player.getCurrentPosition());

		// After 5 idle seconds the controls and the top bar hide, and DPAD centre shows them
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(View.GONE, screen.findViewById(R.id.controller_panel).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.top_bar).getVisibility());
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.controller_panel).getVisibility());

		// The servers button opens the item's "url" extra as a view intent.
		screen.findViewById(R.id.btn_servers).performClick();
		viewing("https://site.example/night-road/watch/");
		// The first screen is destroyed before a second one is built from the same intent.
		controller.destroy();

		play.putExtra("Data", "https://api.service.example/not-a-stream");
		Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("تعذر تشغيل البث"));
	}
}
