/*
 * Shared helpers for the Robolectric tests. The main looper runs paused, so every action that
 * posts work is followed by idle(), which moves the looper's clock forward; work on other threads
 * is awaited by until(), which mixes real sleeps with looper idling. The server helpers point the
 * app at a local HTTP server through the quran.server system property.
 */
package com.lanravo.salafi.quran;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCloseGuard;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import standin.FileServer;
import java.util.function.BooleanSupplier;

/** Helpers for the tests: the app started from main, the main looper, dialogs and views. */
class App {
	static main start() {
		// setup() drives the activity through create, start, resume and visible; the extra second
		// of idling lets posted page setup finish.
		main m = Robolectric.buildActivity(main.class).setup().get();
		idle(1000);
		return m;
	}

	/** The marker the reader page leaves after "do not show again": its first-use hints stay away. */
	static void noHints() throws IOException {
		// Created empty; createNewFile leaves an existing file as it is.
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "00.txt");
		f.getParentFile().mkdirs();
		f.createNewFile();
	}

	/** Taps the reader at `index` of the main page's list and lets its page build. */
	static m_readr openReader(int index) {
		// index counts from 0 in the main page's clv1 list.
		tap(b4xpages._mainpage(null)._clv1._getpanel(index).getObject());
		idle(1000);
		return (m_readr) b4xpages._getpage(null, "m_readrPage");
	}

	/** The toast's text while it shows, else null. */
	static String toast(bctoast t) {
		return t._pnl.getVisible() ? t._label.getText().toString() : null;
	}

	/** Sets the app's HTTP setting (README: quran.server) to `url`, or removes it when `url` is null. */
	static void server(String url) {
		if (url == null)
			System.clearProperty("quran.server");
		else
			System.setProperty("quran.server", url);
	}

	/** The database cursors left open so far, as the platform's close guards record them. */
	static long openCursors() {
		// Counts close-guard errors whose message mentions AbstractCursor.close; String.valueOf
		// turns a null message into "null", so the filter never throws.
		return ShadowCloseGuard.getErrors().stream().filter(e -> String.valueOf(e.getMessage()).contains("AbstractCursor.close")).count();
	}

	/** Starts the stand-in server on a free port over `root` and points the app's HTTP setting at it. */
	static HttpServer serve(File root) throws Exception {
		// Port 0 lets FileServer bind any free port, and the real port is read back from the bound
		// address.
		HttpServer s = FileServer.start(root, 0);
		server("http://127.0.0.1:" + s.getAddress().getPort());
		return s;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Idles until the condition holds, for work that runs on other threads. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 10 ms sleep and 100 ms idling, about 5 s of real time and 50 s of
		// looper time, before it gives up.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle(100);
		}
		// Checked once more after the loop, so a condition met in the last round still passes.
		if (!done.getAsBoolean())
			throw new AssertionError("timed out");
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	/** Presses a dialog button (AlertDialog.BUTTON_POSITIVE, _NEUTRAL or _NEGATIVE) and idles. */
	static void press(AlertDialog d, int which) {
		// getButton gives null until the dialog has been shown, so press needs a dialog already on
		// screen.
		d.getButton(which).performClick();
		idle(100);
	}

	static void tap(View v) {
		v.performClick();
		idle(100);
	}

	/** The texts of a list's items, in order. */
	static String[] items(b4a.example3.customlistview clv) {
		// The size comes from the list's own count, while each text is read from the first child
		// of an item panel under _items.
		String[] s = new String[clv._getsize()];
		for (int i = 0; i < s.length; i++)
			s[i] = ((TextView) ((ViewGroup) clv._items.getChildAt(i)).getChildAt(0)).getText().toString();
		return s;
	}
}
