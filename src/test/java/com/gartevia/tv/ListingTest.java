/*
 * Covers the films and series listings: paging, the category filter, card fields, the screen each
 * item opens, and the list kept on failure. Other tests share the static helpers. openListing
 * opens a listing from a home card, and loaded waits until the grid shows a given item count. card
 * and season build one item's view straight from the adapter, and text reads a TextView inside it.
 */
package com.gartevia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ListingTest extends StandInTest {

	static DisplayActivity openListing(int card) {
		launchHome().findViewById(card).performClick();
		return open(DisplayActivity.class);
	}

	/**
	 * Requests finish on background threads, so this polls until the adapter exists, holds exactly
	 * count items and the grid is visible again.
	 */
	static GridView loaded(android.app.Activity screen, int count) {
		GridView grid = screen.findViewById(R.id.gridview1);
		waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == count && grid.getVisibility() == View.VISIBLE);
		return grid;
	}

	static String text(View card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	/**
	 * Builds the view with no recycled view, so each call gives a fresh card for that position.
	 */
	static View card(GridView grid, int position) {
		return grid.getAdapter().getView(position, null, grid);
	}

	/**
	 * Creates and binds a holder directly, so the item view exists without relying on the list's
	 * own layout pass.
	 */
	@SuppressWarnings("unchecked")
	static View season(RecyclerView list, int position) {
		RecyclerView.Adapter adapter = list.getAdapter();
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
		adapter.bindViewHolder(holder, position);
		return holder.itemView;
	}

	@Test
	public void filmsPageThroughCategoriesAndOpenTheirStreamSearch() {
		// The seventh card lists films, with four on the first page.
		DisplayActivity films = openListing(R.id.cardview7);
		GridView grid = loaded(films, 4);
		View first = card(grid, 0);
		assertEquals("Night Road", text(first, R.id.name));
		assertEquals("أكشن", text(first, R.id.textviewType));
		assertEquals("1080p", text(first, R.id.textview_quality));
		assertEquals("7.1", text(first, R.id.textviewImdb));
		// The second film has no rating, and its rating row is hidden.
		assertEquals(View.GONE, card(grid, 1).findViewById(R.id.layout_imdb).getVisibility());

		// Next loads page 2 with three films and updates the page label; previous goes back to the
		// four of page 1.
		films.findViewById(R.id.btn_next).performClick();
		loaded(films, 3);
		assertEquals("الصفحه 2", text(films.getWindow().getDecorView(), R.id.tv_page_number));
		films.findViewById(R.id.btn_previous).performClick();
		loaded(films, 4);
		assertEquals("الصفحه 1", text(films.getWindow().getDecorView(), R.id.tv_page_number));

		// This category row narrows the list to one film.
		films.findViewById(R.id.linear8).performClick();
		assertEquals("أرواح السماء", text(card(loaded(films, 1), 0), R.id.name));

		// Tapping the grid item and tapping its inner card both open the stream search screen with
		// the film's page and name.
		grid.performItemClick(null, 0, 0);
		Intent stream = startedFor(GetUrlActivity.class);
		assertEquals("https://site.example/sky-spirits/", stream.getStringExtra("url"));
		assertEquals("أرواح السماء", stream.getStringExtra("Name"));
		card(grid, 0).findViewById(R.id.cardview1).performClick();
		assertEquals("أرواح السماء", startedFor(GetUrlActivity.class).getStringExtra("Name"));

		// linear13 closes the listing.
		films.findViewById(R.id.linear13).performClick();
		assertTrue(films.isFinishing());
	}

	@Test
	public void seriesOpenTheirSeasonsAndEpisodes() {
		// The eighth card lists series, under its own heading.
		DisplayActivity series = openListing(R.id.cardview8);
		assertEquals("مسلسلات أجنبيه", text(series.getWindow().getDecorView(), R.id.textview1));
		View show = card(loaded(series, 1), 0);
		assertEquals("حراس الميناء", text(show, R.id.name));
		assertEquals("5", text(show, R.id.textview_quality));
		show.findViewById(R.id.cardview1).performClick();
		assertEquals("https://site.example/series/harbor-watch/", startedFor(SezonsEpisodesActivity.class).getStringExtra("url"));

		((GridView) series.findViewById(R.id.gridview1)).performItemClick(null, 0, 0);
		SezonsEpisodesActivity seasons = open(SezonsEpisodesActivity.class);
		RecyclerView list = seasons.findViewById(R.id.recyclerview1);
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
		View first = season(list, 0);
		// Seasons come from the series page; tapping one loads its episodes into the grid.
		assertEquals("الموسم 1", text(first, R.id.Name));
		first.findViewById(R.id.cardview1).performClick();
		GridView episodes = loaded(seasons, 3);
		assertEquals("الحلقه 2", text(card(episodes, 1), R.id.textview1));
		episodes.performItemClick(null, 1, 1);
		Intent stream = startedFor(GetUrlActivity.class);
		assertEquals("https://site.example/episode/harbor-watch-1-2/", stream.getStringExtra("url"));
		// The stream title joins the series name, the season and the episode as "name season -
		// episode".
		assertEquals("حراس الميناء 1 - 2", stream.getStringExtra("Name"));

		// Episodes or seasons that fail to load stop the spinner and say so.
		standIn.stop();
		// After standIn.stop the episodes request fails, and the grid keeps the three episodes
		// already shown.
		first.findViewById(R.id.cardview1).performClick();
		loaded(seasons, 3);
		((GridView) series.findViewById(R.id.gridview1)).performItemClick(null, 0, 0);
		SezonsEpisodesActivity failed = open(SezonsEpisodesActivity.class);
		// Opening the series again with the server down leaves no seasons: the spinner hides and
		// the error toast appears.
		waitUntil(() -> failed.findViewById(R.id.progressbar1).getVisibility() == View.GONE);
		assertEquals("حدث خطأ ما , حاول مره اخرى", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void listingErrorsKeepTheListAndSayso() throws Exception {
		DisplayActivity films = openListing(R.id.cardview7);
		loaded(films, 4);
		films.findViewById(R.id.btn_next).performClick();
		loaded(films, 3);
		// Page 3 fails with a short error toast, and the grid keeps the three films of page 2.
		films.findViewById(R.id.btn_next).performClick();
		waitUntil(() -> "خطأ ".equals(ShadowToast.getTextOfLatestToast()));
		loaded(films, 3);

		// An unreachable api host on a new listing shows the general error toast.
		serveConfig("api", "https://unreachable.service.example");
		openListing(R.id.cardview7);
		waitUntil(() -> "حدث خطأ ما , حاول مره اخرى".equals(ShadowToast.getTextOfLatestToast()));

		// A page that fails to load shows the list again, and its button can be pressed again.
		standIn.stop();
		// With the server stopped, the previous-page request fails; the button must be enabled
		// again and the grid shown.
		films.findViewById(R.id.btn_previous).performClick();
		waitUntil(() -> films.findViewById(R.id.btn_previous).isEnabled() && films.findViewById(R.id.gridview1).getVisibility() == View.VISIBLE);
	}
}
