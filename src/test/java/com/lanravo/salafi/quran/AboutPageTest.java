/*
 * Robolectric tests of the about page and the update check. Each test serves a temp folder over
 * HTTP through App.serve, starts main, taps the main page's about button, then checks the page's
 * texts, the intents its buttons start and the boxes the update check shows. The check fetches a
 * version file under MyApp/Quran/App whose first line is a version code and whose later lines are
 * notes. A newer code shows the notes at start, while a same code or no server shows a box only
 * when the check is asked for from the about page. The @After step puts back the quran.server
 * property that @Before changed.
 */
package com.lanravo.salafi.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import anywheresoftware.b4a.keywords.Common;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import standin.FileServer;

@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
	/**
	 * The address the update button must open, compared with the VIEW intent's data.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.lanravo.salafi.quran";
	/**
	 * Name of the copy the check leaves in callsuball._dir, with a doubled .txt extension; the
	 * tests expect it to exist while the update box is open and to be gone once the check ends.
	 */
	static final String LOCAL = "com.lanravo.salafi.quran_Android.txt.txt";
	File root;
	HttpServer server;
	String before;

	@Before
	public void serve() throws Exception {
		// Saved so stop() can restore the JVM's earlier value, or clear the property when it was
		// null.
		before = System.getProperty("quran.server");
		root = Files.createTempDirectory("server").toFile();
		server = App.serve(root);
	}

	@After
	public void stop() {
		App.server(before);
		server.stop(0);
	}

	void versionFile(String text) throws Exception {
		// The server resolves request paths against root, so this file answers GET
		// /MyApp/Quran/App/<name>, the request the third test checks.
		File app = new File(root, "MyApp/Quran/App");
		app.mkdirs();
		Files.writeString(new File(app, "com.lanravo.salafi.quran_Android.txt").toPath(), text);
	}

	/** Points the app's HTTP at a port that nobody listens on. */
	static void noServer() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port; closing the socket right away leaves nothing
		// listening there.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("quran.server", "http://127.0.0.1:" + port);
	}

	/** Lets the start's update check (on another thread) come back and finish. */
	static void settle() throws InterruptedException {
		// 30 rounds of 20 ms real sleep plus 100 ms of looper time give about 0.6 s of wall clock
		// and 3 s of main-thread time for the background reply to be posted and handled.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(20);
			App.idle(100);
		}
	}

	static m_about openAbout() {
		// The page is looked up by the id m_AboutPage after the tap has shown it.
		App.tap(b4xpages._mainpage(null)._about_button.getObject());
		return (m_about) b4xpages._getpage(null, "m_AboutPage");
	}

	static File local() {
		return new File(callsuball._dir, LOCAL);
	}

	/** The update check as the app calls it, with the about page shown; returns the box it shows. */
	static AlertDialog check(m_about about) throws Exception {
		// Dialogs already shown are counted first, so the wait below ends only on a new one and
		// not on one left from start.
		int shown = ShadowDialog.getShownDialogs().size();
		// Calls the sub by name on the about page, through the main page's BA.
		Common.CallSubNew(b4xpages._mainpage(null).ba, about, "Button_Update_Click");
		App.until(() -> ShadowDialog.getShownDialogs().size() > shown);
		return App.dialog();
	}

	/**
	 * Returns the next activity the shadow recorded after the tap, or null if the tap started
	 * none.
	 */
	static Intent started(main m, android.view.View button) {
		App.tap(button);
		return shadowOf(m).getNextStartedActivity();
	}

	@Test
	public void aboutPageShowsVersionAboutTextAndStartsItsLinks() throws Exception {
		// Code 1 is the installed version (shown as 1.0), so start shows no update box and the
		// about page opens with nothing over it.
		versionFile("1\n");
		main m = App.start();
		m_about about = openAbout();
		assertEquals("عن التطبيق", m.getTitle().toString());
		assertEquals("1.0", about._lvar.getText());

		App.tap(about._button_aboutapp.getObject());
		// The about box text must match assets/about.txt exactly.
		assertEquals(Common.File.ReadString(Common.File.getDirAssets(), "about.txt"), App.message(App.dialog()));
		assertEquals("عن التطبيق", shadowOf(App.dialog()).getTitle().toString());
		App.press(App.dialog(), AlertDialog.BUTTON_POSITIVE);

		// The share button starts a chooser that wraps a plain-text SEND whose text carries the
		// app name and version.
		Intent chooser = started(m, about._button_shear.getObject());
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("مشاركة التطبيق مع", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("تطبيق المصحف السلفي الجامع   [ 1.0 ]"));

		Intent apps = started(m, about._button_mypro.getObject());
		assertEquals(Intent.ACTION_VIEW, apps.getAction());
		assertEquals("https://play.google.com/store/apps/dev?id=DEVELOPER_ID", apps.getDataString());
		Intent whatsapp = started(m, about._bwatsapp.getObject());
		assertEquals(Intent.ACTION_VIEW, whatsapp.getAction());
		assertEquals("https://api.whatsapp.com/send?phone=+10000000000&text=", whatsapp.getDataString());
		Intent telegram = started(m, about._btelegram.getObject());
		assertEquals(Intent.ACTION_VIEW, telegram.getAction());
		assertEquals("https://telegram.me/app_support", telegram.getDataString());
		Intent mail = started(m, about._bgmaile.getObject());
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("developer@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void newerCodeShowsTheNotesAtStartAndUpdateOpensTheStore() throws Exception {
		// Code 2 is newer than the installed 1; the lines after it become the notes, joined to the
		// question by newlines, giving question, newline, first line, newline, second line.
		versionFile("2\nأول\nثاني\n");
		main m = App.start();
		App.until(() -> !ShadowDialog.getShownDialogs().isEmpty());
		AlertDialog d = App.dialog();
		assertEquals("تحديث التطبيق", shadowOf(d).getTitle().toString());
		assertEquals("يوجد تحديث للتطبيق على المتجر  هل تريد تثبيته ؟\nأول\nثاني", App.message(d));
		assertEquals("ذكرني لاحقا", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// The downloaded copy stays while the box is open and is deleted once a button is pressed.
		assertTrue(local().exists());
		assertEquals(" تحديث ", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		App.press(d, AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
		assertFalse(local().exists());

		// From the about page too; "remind me later" ends without opening anything.
		d = check(openAbout());
		App.press(d, AlertDialog.BUTTON_NEGATIVE);
		assertNull(shadowOf(m).getNextStartedActivity());
		assertFalse(local().exists());
	}

	@Test
	public void sameCodeSaysLatestOnlyOnTheAboutPage() throws Exception {
		versionFile("1\nقديم\n");
		// Requests made before start are counted, so get(asked) is the first request of this
		// start; an entry reads method, path and Range header, with null when no Range was sent.
		int asked = FileServer.requests.size();
		main m = App.start();
		// settle rather than until: no dialog should appear, so there is no condition to wait for.
		settle();
		assertEquals("GET /MyApp/Quran/App/com.lanravo.salafi.quran_Android.txt null", FileServer.requests.get(asked));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertFalse(local().exists());

		m_about about = openAbout();
		AlertDialog d = check(about);
		assertEquals("الاصدار المثبت لديك هو أحدث اصدار للتطبيق", App.message(d));
		App.press(d, AlertDialog.BUTTON_POSITIVE);
		assertFalse(local().exists());
		assertNull(shadowOf(m).getNextStartedActivity());
	}

	@Test
	public void noServerSaysNoConnectionOnlyOnTheAboutPage() throws Exception {
		// Replaces the address serve() set; stop() still restores the value saved before it.
		noServer();
		App.start();
		settle();
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());

		m_about about = openAbout();
		// A stale copy is written before the check so the test shows that a failed fetch still
		// deletes it.
		Files.writeString(local().toPath(), "stale");
		AlertDialog d = check(about);
		assertEquals(" تأكد من اتصالك بالانترنت ", App.message(d));
		assertEquals(" تنبيه ", shadowOf(d).getTitle().toString());
		// The deletion can land after the box is shown, so the test idles again before checking.
		settle();
		assertFalse(local().exists());
	}
}
