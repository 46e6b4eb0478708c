/*
 * Checks two things under Robolectric. First, that every listed view binding, inflated and then
 * rebound to its root through bind(View), has a non-null value in each public instance field.
 * Second, that ExoPlayer$_CC.$default$getPlayerError returns exactly what the player's own
 * getPlayerError gives.
 */
package com.gartevia.tv;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayer$_CC;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

	@Test
	public void everyBindingFindsAllItsViewsInItsLayout() throws Exception {
		Class<?>[] bindings = {MainBinding.class, HomeBinding.class, StopBinding.class, DisplayBinding.class, CardBinding.class,
			SezonsEpisodesBinding.class, SezonsBinding.class, EclipsBinding.class, GetUrlBinding.class, VideoPlayerBinding.class,
			ChannelsBinding.class, ChhanBinding.class, SearshingBinding.class, SeetingBinding.class, DonationBinding.class,
			ArsheafBinding.class, ChannelBinding.class, CustomItemBinding.class, MatchItemBinding.class};
		LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
		for (Class<?> binding : bindings) {
			// These are static methods, so invoke gets a null receiver.
			Object inflated = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
			// bind is tested on its own, apart from inflate, by rebinding the root view that was
			// just inflated.
			Object bound = binding.getMethod("bind", View.class).invoke(null, binding.getMethod("getRoot").invoke(inflated));
			for (Field field : binding.getFields()) {
				// Only instance fields hold views; static members are skipped.
				if (!Modifier.isStatic(field.getModifiers())) {
					assertNotNull(binding.getSimpleName() + "." + field.getName(), field.get(bound));
				}
			}
		}
	}

	@Test
	public void theDefaultGetPlayerErrorReturnsThePlayersOwnError() {
		SimpleExoPlayer player = new SimpleExoPlayer.Builder(RuntimeEnvironment.getApplication()).build();
		// A freshly built player has no error, so null is expected.
		assertNull(ExoPlayer$_CC.$default$getPlayerError(player));
		player.release();

		ExoPlaybackException error = ExoPlaybackException.createForSource(new IOException("gone"), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
		// The proxy answers getPlayerError with the prepared error and returns null for any other
		// call. assertSame then proves that the same instance comes back.
		ExoPlayer failed = (ExoPlayer) Proxy.newProxyInstance(ExoPlayer.class.getClassLoader(), new Class<?>[] {ExoPlayer.class},
			(proxy, method, args) -> method.getName().equals("getPlayerError") ? error : null);
		assertSame(error, ExoPlayer$_CC.$default$getPlayerError(failed));
	}
}
