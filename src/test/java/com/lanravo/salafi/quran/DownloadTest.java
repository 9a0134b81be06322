/*
 * Robolectric tests of sura downloads on the reader page. Each test serves a temp folder over
 * HTTP, lays out mp3 files under MyApp/Quran/<reader>/<quality>/NNN.mp3, opens a reader from main
 * and drives the quality box, the cancel button, the back key and the bottom menu. It then checks
 * the file on disk, the reader table's Quality and Lenth columns, the label, notification and
 * toast, and the requests FileServer logged. slow() pauses a transfer half way on a latch so tests
 * can act mid-download, and @After releases every latch so server threads end.
 */
package com.lanravo.salafi.quran;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import standin.FileServer;

/** Downloads from main: one sura, the whole mushaf and the downloads page, against the stand-in server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
	/**
	 * Box texts and button labels the tests compare against; READER is also the table name the row
	 * helpers query.
	 */
	static final String READER = "YahyaAlhujouri", HIGH = "تنزيل بجودة عالية", LOW = "تنزيل بجودة منخفضة",
			ASK = "هل تريد تنزيل السورة ؟", CANCEL_ASK = "هل تريد الغاء عملية التنزيل ؟";
	File root;
	HttpServer server;
	/**
	 * Every latch slow() made; stop() counts them all down so no handler thread stays parked in
	 * await.
	 */
	final List<CountDownLatch> latches = new ArrayList<>();
	main m;
	m_readr page;
	String before;

	@Before
	public void serve() throws Exception {
		before = System.getProperty("quran.server");
		root = Files.createTempDirectory("server").toFile();
		server = App.serve(root);
		// Cleared for each test so request lists hold only this test's traffic.
		FileServer.requests.clear();
	}

	@After
	public void stop() {
		latches.forEach(CountDownLatch::countDown);
		server.stop(0);
		App.server(before);
	}

	static String mp3(int sura) {
		// Zero-padded to three digits: sura 1 is 001.mp3 and sura 114 is 114.mp3.
		return String.format("%03d.mp3", sura);
	}

	static String path(String quality, int sura) {
		return "/MyApp/Quran/" + READER + "/" + quality + "/" + mp3(sura);
	}

	/** Puts a file of `size` bytes on the server and returns its bytes. */
	byte[] put(String quality, int sura, int size) throws Exception {
		byte[] b = new byte[size];
		// The content depends on both index and sura (byte 1 of sura 1 is 32), so bytes from the
		// wrong offset or the wrong sura fail the array comparisons.
		for (int i = 0; i < size; i++)
			b[i] = (byte) (i * 31 + sura);
		File f = new File(root, path(quality, sura));
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), b);
		return b;
	}

	/** The first GET of the file from byte 0 sends `part` bytes, then waits for the latch. */
	CountDownLatch slow(String path, int part) {
		CountDownLatch go = new CountDownLatch(1);
		latches.add(go);
		// A context on the exact file path is chosen over FileServer's shorter one, so only this
		// file is served here.
		server.createContext(path, x -> {
			// Only a full GET from byte 0 is slowed; HEAD requests and resumed ranges go to
			// FileServer.
			if (!x.getRequestMethod().equals("GET") || !"bytes=0-".equals(x.getRequestHeaders().getFirst("Range"))) {
				FileServer.serve(root, x);
				return;
			}
			byte[] b = Files.readAllBytes(new File(root, path).toPath());
			// Answers 206 with the whole length, for example bytes 0-599999/600000, so the client
			// expects every byte although only part arrives before the pause.
			x.getResponseHeaders().set("Content-Range", "bytes 0-" + (b.length - 1) + "/" + b.length);
			x.sendResponseHeaders(206, b.length);
			try (OutputStream out = x.getResponseBody()) {
				out.write(b, 0, part);
				out.flush();
				// Waits up to 20 s; if the app drops the connection meanwhile, the second write
				// throws and is ignored below.
				go.await(20, TimeUnit.SECONDS);
				out.write(b, part, b.length - part);
			} catch (Exception e) {
				// the app closed the connection
			}
			x.close();
		});
		return go;
	}

	/** From main, with the first-use hints already seen, opens the reader at `index` of the first list. */
	void open(int index) throws Exception {
		App.noHints();
		m = App.start();
		page = App.openReader(index);
	}

	void tapSura(int sura) {
		// The row index is sura minus 1, so sura 1 is panel 0.
		App.tap(page._clv1._getpanel(sura - 1).getObject());
	}

	void menu(int item) {
		// item is the child index in the bottom menu row; these tests use 1 for downloading the
		// whole mushaf and 4 for the downloads page.
		App.tap(page._bottomenu1._row.getChildAt(item));
	}

	File onDisk(int sura) {
		return new File(page._diraudio, mp3(sura));
	}

	/** Quality and Lenth of the sura's row. */
	String[] row(int sura) {
		// Lenth keeps the column's spelling; the tests expect -1 for an unfinished file and the
		// byte count for a finished one.
		try (Cursor c = page._sql1.ExecQuery2("SELECT Quality, Lenth FROM " + READER + " WHERE Id=?",
				new String[] {String.valueOf(sura)})) {
			c.moveToNext();
			return new String[] {c.getString(0), c.getString(1)};
		}
	}

	/** Puts `bytes` on disk as the sura's file and stores its row's Quality and Lenth. */
	void stored(int sura, String quality, byte[] bytes, String lenth) throws Exception {
		Files.write(onDisk(sura).toPath(), bytes);
		// Opened read-write on its own connection to db.db in callsuball._dir.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(callsuball._dir + "/db.db", null,
				SQLiteDatabase.OPEN_READWRITE)) {
			db.execSQL("UPDATE " + READER + " SET Quality=?, Lenth=? WHERE Id=?", new Object[] {quality, lenth, sura});
		}
	}

	String toast() {
		return App.toast(page._toast);
	}

	Notification notification() {
		// Notification id 1 is the one the download posts; this gives null when none is shown.
		return shadowOf((NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
	}

	/** From main, starts the High download of sura 1, which halts half way until the latch opens. */
	CountDownLatch halfDownloaded() throws Exception {
		put("High", 1, 600000);
		CountDownLatch go = slow(path("High", 1), 300000);
		open(0);
		tapSura(1);
		App.press(App.dialog(), BUTTON_POSITIVE);
		// Waits until exactly the first half, 300000 of 600000 bytes, is on disk, the point where
		// slow() pauses.
		App.until(() -> onDisk(1).length() == 300000);
		return go;
	}

	@Test
	public void qualityBoxDownloadsTheSuraWithProgressThenTheNextTapPlaysIt() throws Exception {
		byte[] b = put("High", 1, 600000);
		CountDownLatch go = slow(path("High", 1), 300000);
		open(0);
		tapSura(1);
		AlertDialog d = App.dialog();
		assertEquals(ASK, App.message(d));
		assertEquals(HIGH, d.getButton(BUTTON_POSITIVE).getText().toString());
		App.press(d, BUTTON_POSITIVE);
		// 0.29MB and 0.57MB are 300000 and 600000 bytes over 1048576 (0.286 and 0.572), and 50 %
		// is their ratio.
		String label = "[ 0.29MB / 0.57MB    50 % ] سورة الفاتحة - بجودة :عالية";
		App.until(() -> page._download_label.getText().equals(label));
		assertTrue(page._download_label.getVisible() && page._trackercancel_button.getVisible());
		App.until(() -> notification() != null
				&& "0.29MB / 0.57MB    50 %".equals(notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
		go.countDown();
		App.until(() -> !page._download_label.getVisible());
		// Extra idling lets the cancel button and the notification clear after the label hides.
		App.idle(500);
		assertFalse(page._trackercancel_button.getVisible());
		assertNull(notification());
		assertArrayEquals(b, Files.readAllBytes(onDisk(1).toPath()));
		assertArrayEquals(new String[] {"High", "600000"}, row(1));
		// ShadowMediaPlayer needs media info for the path before it can prepare; 60000 ms is the
		// duration and 0 the preparation delay.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(onDisk(1).getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
		tapSura(1);
		assertTrue(page._mediaplayerm.IsPlaying());
	}

	@Test
	public void qualityNumOneOffersOnlyTheLowQuality() throws Exception {
		// Reader 6 of the list offers only low quality, so the box hides the positive button and
		// offers low as the negative one.
		open(6);
		tapSura(1);
		AlertDialog d = App.dialog();
		assertEquals(ASK + "\nهذا المصحف يحتوي حاليا على جودة منخفضة فقط", App.message(d));
		assertEquals(View.GONE, d.getButton(BUTTON_POSITIVE).getVisibility());
		assertEquals(LOW, d.getButton(BUTTON_NEGATIVE).getText().toString());
	}

	@Test
	public void cancelButtonAsksThenStopsTheDownloadLeavingThePartialFile() throws Exception {
		CountDownLatch go = halfDownloaded();
		App.tap(page._trackercancel_button.getObject());
		AlertDialog d = App.dialog();
		assertEquals(CANCEL_ASK, App.message(d));
		App.press(d, BUTTON_POSITIVE);
		// Releases the paused server write only after the cancel, so the transfer ends from the
		// app's side and the half already written stays.
		go.countDown();
		App.until(() -> !page._download_label.getVisible());
		assertEquals("لم تتم عملية التنزيل حاول مرة اخرى أو تاكد من اتصالك بالانترنت", toast());
		assertFalse(page._b4xloading._mbase.getVisible());
		assertEquals(300000, onDisk(1).length());
		// Quality is kept and Lenth stays -1, marking the file unfinished.
		assertArrayEquals(new String[] {"High", "-1"}, row(1));
	}

	@Test
	public void continueResumesThePartialFileWithARangeRequest() throws Exception {
		byte[] b = put("High", 1, 600000);
		open(0);
		// 250000 of 600000 bytes stored as High with Lenth -1 is the state a cancelled download
		// leaves.
		stored(1, "High", Arrays.copyOf(b, 250000), "-1");
		tapSura(1);
		AlertDialog d = App.dialog();
		assertEquals("تم البدء بتنزيل هذه السورة من قبل بجودة عالية هل تريد الاستمرار بالتنزيل ؟", App.message(d));
		assertEquals("الاستمرار في التنزيل", d.getButton(BUTTON_POSITIVE).getText().toString());
		App.press(d, BUTTON_POSITIVE);
		App.until(() -> row(1)[1].equals("600000"));
		// The resume asks from byte 250000, the partial file's length.
		assertTrue(FileServer.requests.contains("GET " + path("High", 1) + " bytes=250000-"));
		assertArrayEquals(b, Files.readAllBytes(onDisk(1).toPath()));
	}

	@Test
	public void otherQualityDeletesThePartialFileAndAsksAgain() throws Exception {
		open(0);
		stored(1, "High", new byte[250000], "-1");
		tapSura(1);
		AlertDialog d = App.dialog();
		assertEquals("تنزيل بجودة اخرى", d.getButton(BUTTON_NEGATIVE).getText().toString());
		// The negative button deletes the partial file and the fresh quality box appears in its
		// place.
		App.press(d, BUTTON_NEGATIVE);
		assertFalse(onDisk(1).exists());
		assertEquals(ASK, App.message(App.dialog()));
		assertEquals(HIGH, App.dialog().getButton(BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void backWhileDownloadingAsksToCancelAndKeepsThePage() throws Exception {
		CountDownLatch go = halfDownloaded();
		m.onBackPressed();
		App.idle(100);
		AlertDialog d = App.dialog();
		assertEquals(CANCEL_ASK, App.message(d));
		App.press(d, BUTTON_NEGATIVE);
		// Answering no keeps the page shown and lets the download run to the end.
		assertTrue(page._root.getVisible());
		go.countDown();
		App.until(() -> row(1)[1].equals("600000"));
		assertTrue(page._root.getVisible());
	}

	@Test
	public void downloadAllFetchesEveryMissingSuraWithTheChosenQuality() throws Exception {
		// Sura i has 1000 + i bytes, so each length check also proves which file landed where;
		// sura 114 has 1114.
		for (int i = 1; i <= 114; i++)
			put("Low", i, 1000 + i);
		open(0);
		menu(1);
		AlertDialog d = App.dialog();
		assertEquals("هل تريد تنزيل المصحف كاملا ؟", App.message(d));
		assertEquals(LOW, d.getButton(BUTTON_NEGATIVE).getText().toString());
		App.press(d, BUTTON_NEGATIVE);
		long end = System.currentTimeMillis() + 60000; // 114 downloads need longer than App.until waits
		while (!"تم تنزيل المصحف كاملا بنجاح".equals(toast()) && System.currentTimeMillis() < end) {
			Thread.sleep(10);
			App.idle(100);
		}
		assertEquals("تم تنزيل المصحف كاملا بنجاح", toast());
		for (int i = 1; i <= 114; i++)
			assertEquals(1000 + i, onDisk(i).length());
		assertArrayEquals(new String[] {"Low", "1114"}, row(114));
		assertFalse(page._download_label.getVisible());
	}

	@Test
	public void downloadAllSkipsWholeSurasAndStopsAtAServerError() throws Exception {
		byte[] first = put("Low", 1, 1001);
		put("Low", 2, 1002);
		put("Low", 3, 1003);
		open(0);
		// Sura 1 is stored whole, with Lenth equal to its size, so the whole-mushaf run must skip
		// it.
		stored(1, "Low", first, "1001");
		menu(1);
		App.press(App.dialog(), BUTTON_NEGATIVE);
		App.until(() -> "لم تتم عملية التنزيل حاول مرة اخرى".equals(toast()));
		// For each sura the app sends HEAD and then a GET from byte 0; sura 1 gets neither, and
		// sura 4 has no file, so its HEAD fails and the run stops there.
		assertEquals(Arrays.asList("HEAD " + path("Low", 2) + " null", "GET " + path("Low", 2) + " bytes=0-",
				"HEAD " + path("Low", 3) + " null", "GET " + path("Low", 3) + " bytes=0-", "HEAD " + path("Low", 4) + " null"),
				FileServer.requests.stream().filter(r -> r.contains(READER)).collect(Collectors.toList()));
		assertEquals(1003, onDisk(3).length());
		assertFalse(onDisk(4).exists());
		// The failed sura still has Low and -1 in its row.
		assertArrayEquals(new String[] {"Low", "-1"}, row(4));
		assertFalse(page._download_label.getVisible());
	}

	@Test
	public void downloadsPageListsTheWholeSurasNumberedWithTheirQuality() throws Exception {
		open(0);
		// Sura 2 has 100 bytes but Lenth 50, so it is left out, while sura 3 (80 and 80) is
		// listed; the numbers in the list are positions, not sura ids.
		stored(1, "High", new byte[100], "100");
		stored(2, "Low", new byte[100], "50");
		stored(3, "Low", new byte[80], "80");
		menu(4);
		App.idle(1000);
		m_about_dawnload dl = (m_about_dawnload) b4xpages._getpage(null, "m_about_dawnloadPage");
		assertTrue(dl._root.getVisible());
		assertArrayEquals(new String[] {"  م : ١\n  السورة : سورة الفاتحة\n  الجودة : عالية\n",
				"  م : ٢\n  السورة : سورة آل عمران\n  الجودة : منخفضة\n"}, App.items(dl._clv_aboutdawnload));
		assertFalse(dl._b4xloading._mbase.getVisible());
		// Every cursor the page opened must have been closed.
		assertEquals(0, App.openCursors());
	}
}
