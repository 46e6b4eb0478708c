package com.gartevia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ChannelsAndSearchTest extends StandInTest {

	@Test
	public void aChannelPickedFromATopicPlaysLive() throws Exception {
		// The tenth home card opens the channels screen.
		launchHome().findViewById(R.id.cardview10).performClick();
		ChannelsActivity channels = open(ChannelsActivity.class);
		RecyclerView topics = channels.findViewById(R.id.recyclerview1);
		// Topics arrive through a background request, so the test polls until both are bound.
		waitUntil(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 2);
		View news = ListingTest.season(topics, 0);
		assertEquals("أخبار", ListingTest.text(news, R.id.textview1));
		news.findViewById(R.id.cardview1).performClick();
		GridView grid = ListingTest.loaded(channels, 2);
		assertEquals("العالم الآن", ListingTest.text(ListingTest.card(grid, 1), R.id.textview1));

		// Position 1 is the second channel, the one whose stream is checked below.
		grid.performItemClick(null, 1, 1);
		Intent play = startedFor(VideoPlayerActivity.class);
		assertEquals("https://api.service.example/stream/live-102.m3u8", play.getStringExtra("Data"));
		// A live channel starts at 0 ms and carries an empty Name and url; the empty url is what
		// makes the player show the live badge.
		assertEquals("0", play.getStringExtra("Time"));
		assertEquals("", play.getStringExtra("Name"));
		assertEquals("", play.getStringExtra("url"));
		// The same intent is handed to a real player screen to check the live layout.
		VideoPlayerActivity live = org.robolectric.Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
		assertEquals(View.VISIBLE, live.findViewById(R.id.txt_live_badge).getVisibility());
		assertEquals(View.GONE, live.findViewById(R.id.btn_servers).getVisibility());

		// Requests that fail stop the spinner: a channel's live data, a topic's channels, the topics.
		standIn.stop();
		// After standIn.stop each request fails; the spinner must still end hidden and the grid
		// must be shown again.
		View progress = channels.findViewById(R.id.progressbar1);
		grid.performItemClick(null, 1, 1);
		waitUntil(() -> progress.getVisibility() == View.GONE && grid.getVisibility() == View.VISIBLE);
		news.findViewById(R.id.cardview1).performClick();
		waitUntil(() -> progress.getVisibility() == View.GONE && grid.getVisibility() == View.VISIBLE);
		// A fresh screen loads its topics on create, so this covers the topics request failing.
		ChannelsActivity none = org.robolectric.Robolectric.buildActivity(ChannelsActivity.class).setup().get();
		waitUntil(() -> none.findViewById(R.id.progressbar1).getVisibility() == View.GONE);
		assertEquals("حدث خطأ ما , حاول مره اخرى", ShadowToast.getTextOfLatestToast());

		// An empty body gives no topics, and the spinner stops.
		serveConfig("api2", "https://api.service.example/tv/live_id/0");
		// Home is launched again after the config change, before the channels screen that reads
		// api2 is built.
		launchHome();
		ChannelsActivity empty = org.robolectric.Robolectric.buildActivity(ChannelsActivity.class).setup().get();
		waitUntil(() -> empty.findViewById(R.id.progressbar1).getVisibility() == View.GONE);
	}

	/**
	 * Opens search from the eleventh home card and types the text, then advances the main looper
	 * clock by one second so that work the screen posts after typing gets to run.
	 */
	static SearshingActivity search(String text) {
		launchHome().findViewById(R.id.cardview11).performClick();
		SearshingActivity screen = open(SearshingActivity.class);
		((EditText) screen.findViewById(R.id.edittext1)).setText(text);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return screen;
	}

	@Test
	public void searchShowsFilmsAndSeriesAndOpensThem() {
		// The query matches one film and one series.
		SearshingActivity screen = search("الم");
		GridView grid = ListingTest.loaded(screen, 2);
		View film = ListingTest.card(grid, 0);
		assertEquals("أغنية المطر", ListingTest.text(film, R.id.name));
		assertEquals("فيلم", ListingTest.text(film, R.id.textviewType));
		assertEquals("HD", ListingTest.text(film, R.id.textview_quality));
		View series = ListingTest.card(grid, 1);
		assertEquals("مسلسل", ListingTest.text(series, R.id.textviewType));
		// A series card shows 5 in the quality slot, where a film shows its quality.
		assertEquals("5", ListingTest.text(series, R.id.textview_quality));
		assertEquals("8.0", ListingTest.text(series, R.id.textviewImdb));

		// A film opens the stream search screen; a series opens its seasons screen.
		grid.performItemClick(null, 0, 0);
		assertEquals("أغنية المطر", startedFor(GetUrlActivity.class).getStringExtra("Name"));
		grid.performItemClick(null, 1, 1);
		assertEquals("https://site.example/series/harbor-watch/", startedFor(SezonsEpisodesActivity.class).getStringExtra("url"));

		// The typed text reaches the site whole: "Night " alone would find Night Road too.
		assertEquals("Night & Day", ListingTest.text(ListingTest.card(ListingTest.loaded(search("Night & Day"), 1), 0), R.id.name));
	}

	@Test
	public void searchSendsNothingForAnEmptyBoxAndIgnoresItemsWithoutLink() throws Exception {
		launchHome().findViewById(R.id.cardview11).performClick();
		SearshingActivity cleared = open(SearshingActivity.class);
		((EditText) cleared.findViewById(R.id.edittext1)).setText("ليلة");
		((EditText) cleared.findViewById(R.id.edittext1)).setText("");
		// Two seconds of looper time, half a second of real time for any request thread, then an
		// idle to run what that thread posted. The grid still has no adapter, so nothing was sent.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(((GridView) cleared.findViewById(R.id.gridview1)).getAdapter());

		// This result has no link, so neither the item nor its card may open a screen; every
		// intent started since then is checked to be only a view action.
		GridView grid = ListingTest.loaded(search("قريباً"), 1);
		grid.performItemClick(null, 0, 0);
		ListingTest.card(grid, 0).findViewById(R.id.cardview1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
			assertEquals(Intent.ACTION_VIEW, next.getAction());
		}

		// An unreachable api host must show the error toast.
		serveConfig("api", "https://unreachable.service.example");
		search("ليلة");
		waitUntil(() -> "حدث خطأ ما , حاول مره اخرى".equals(ShadowToast.getTextOfLatestToast()));

		// An empty body is an error too.
		serveConfig("api", "https://api.service.example/tv/live_id/0");
		// The previous case left a toast with the same text, so it is cleared first; otherwise the
		// wait would pass at once.
		ShadowToast.reset();
		SearshingActivity empty = search("ليلة");
		waitUntil(() -> "حدث خطأ ما , حاول مره اخرى".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, empty.findViewById(R.id.progressbar1).getVisibility());
	}
}
