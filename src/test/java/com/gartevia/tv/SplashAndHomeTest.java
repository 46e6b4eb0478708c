package com.gartevia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashAndHomeTest extends StandInTest {

	@Test
	public void splashStoresTheConfigAndOpensHome() {
		HomeActivity home = launchHome();
		String stored = RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0).getString("Data", "");
		assertTrue(stored.contains("\"verson\""));
		assertEquals("v1.1", ((android.widget.TextView) home.findViewById(R.id.textview13)).getText().toString());
		assertEquals(View.GONE, home.findViewById(R.id.textview14).getVisibility());
	}
}
