/*
 * Covers the settings screen and the donation screen opened from it. The helpers open settings
 * from the twelfth home card, wait for the latest alert dialog to show a given message, and read
 * the first item of the clipboard's primary clip. The tests check the success and failure dialogs
 * of the server check and the update check with and without a newer verson. They also check the
 * row that opens donation, the rows that close the screen, and both ways the donation code is
 * copied.
 */
package com.gartevia.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends StandInTest {

	static SeetingActivity openSettings() {
		launchHome().findViewById(R.id.cardview12).performClick();
		return open(SeetingActivity.class);
	}

	static AlertDialog dialogSaying(String message) {
		// Dialogs follow background requests, so this polls until the latest dialog carries the
		// message, not just until any dialog exists.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String clipboard() {
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
	}

	@Test
	public void settingsCheckTheServerAndUpdatesAndCloseTheScreen() {
		SeetingActivity settings = openSettings();
		// The server check first toasts, then shows the success dialog and hides the spinner.
		settings.findViewById(R.id.linear4).performClick();
		assertEquals("جاري فحص اتصالك بالخادم ", ShadowToast.getTextOfLatestToast());
		dialogSaying("يبدو أن اتصالك بالخادم يعمل بشكل جيد، ولا توجد أي مشاكل في الاتصال");
		assertEquals(View.GONE, settings.findViewById(R.id.progressbar1).getVisibility());

		// With the config's verson of 1.1, the update check only toasts that no update exists.
		settings.findViewById(R.id.linear7).performClick();
		assertEquals("لا تتوفر أي تحديثات جديدة", ShadowToast.getTextOfLatestToast());

		// The donation row shows with the default config and opens the donation screen.
		assertEquals(View.VISIBLE, settings.findViewById(R.id.linear8).getVisibility());
		settings.findViewById(R.id.linear8).performClick();
		startedFor(DonationActivity.class);
		// linear5 and linear6 each close settings, so a second instance is opened to test the
		// other.
		settings.findViewById(R.id.linear5).performClick();
		assertTrue(settings.isFinishing());
		SeetingActivity again = openSettings();
		again.findViewById(R.id.linear6).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void anUpdateOffersItsLinkAndDownloaderCode() throws Exception {
		// A newer verson and an empty donation code: the donation row is hidden, and the update
		// check offers a dialog.
		serveConfig("verson", "1.2", "donationCODE", "");
		SeetingActivity settings = openSettings();
		assertEquals(View.GONE, settings.findViewById(R.id.linear8).getVisibility());
		settings.findViewById(R.id.linear7).performClick();
		dialogSaying("يتوفر تحديث جديد , هل تود التحديث ؟").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button opens the update link.
		viewing("https://api.service.example/update");

		settings.findViewById(R.id.linear7).performClick();
		// The neutral button leads to a second dialog with the downloader code; its positive
		// button copies the code and toasts it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		dialogSaying("كود Downloder للتحديث الجديد { 774411 }").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitUntil(() -> "774411".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("774411", clipboard());
	}

	@Test
	public void aServerCheckThatCannotConnectSaysSo() {
		SeetingActivity settings = openSettings();
		// Stopping the server makes the check fail, which shows an error dialog with its own title
		// and still hides the spinner.
		standIn.stop();
		settings.findViewById(R.id.linear4).performClick();
		AlertDialog error = dialogSaying("تعذر الاتصال بالخادم. يُرجى المحاولة مرة أخرى للتأكد. إذا استمرت هذه الرسالة بالظهور، فقد يكون الخادم يواجه ضغطًا مرتفعًا.");
		assertEquals("خطأ !", String.valueOf(shadowOf(error).getTitle()));
		assertEquals(View.GONE, settings.findViewById(R.id.progressbar1).getVisibility());
	}

	@Test
	public void donationShowsItsCodeAndCopiesIt() {
		openSettings().findViewById(R.id.linear8).performClick();
		DonationActivity donation = open(DonationActivity.class);
		assertEquals("تبرع عبر بطاقة الهدايا", ((TextView) donation.findViewById(R.id.textview2)).getText().toString());
		assertEquals("GARTEVIA-2026", ((TextView) donation.findViewById(R.id.textview71)).getText().toString());
		// The copy button puts the code on the clipboard and toasts it.
		donation.findViewById(R.id.btnCopy).performClick();
		assertEquals("GARTEVIA-2026", clipboard());
		assertEquals("GARTEVIA-2026", ShadowToast.getTextOfLatestToast());
		ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard is emptied so that the next assert proves tapping the code text copies it
		// too.
		clipboard.setText("");
		donation.findViewById(R.id.textview71).performClick();
		assertEquals("GARTEVIA-2026", clipboard());
	}
}
