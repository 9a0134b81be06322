/*
 * Tests the reader page against a real db.db and real audio files. The static helpers write sura
 * files and matching table rows, register each file's duration with ShadowMediaPlayer, open a
 * reader, and drive taps, drags and bottom-menu entries; they also read the tables back. Most
 * tests call App.noHints before App.start, because on a first visit the page lays a hint overlay
 * over its buttons that must be tapped through, as the first test does. Playback checks read the
 * page's own labels and seek bar and the player's state after App.idle, so times and percentages
 * follow from the durations given to sura.
 */
package com.lanravo.salafi.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.objects.B4XViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ReaderPageTest {
	/**
	 * The table and Audio folder name of reader index 0, and the two glyphs the play button shows:
	 * PLAY while stopped or paused, PAUSE while playing.
	 */
	static final String YAHYA = "YahyaAlhujouri", PLAY = "\uF01D", PAUSE = "\uF28C";

	static Context ctx() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Opens db.db read-write for this one statement and closes it again; args bind, in order, to
	 * the ? placeholders.
	 */
	static void sql(String statement, Object... args) {
		File db = new File(ctx().getExternalFilesDir(null), "db.db");
		try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
			d.execSQL(statement, args);
		}
	}

	/**
	 * Column 0 of every row, each followed by a bar: rows 0 and 1 give "0|1|", and no rows give an
	 * empty string.
	 */
	static String query(String q) {
		File db = new File(ctx().getExternalFilesDir(null), "db.db");
		StringBuilder sb = new StringBuilder();
		try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = d.rawQuery(q, null)) {
			while (c.moveToNext())
				sb.append(c.getString(0)).append('|');
		}
		return sb.toString();
	}

	/**
	 * The reader's folder under Audio in the external files directory; it is not created here.
	 */
	static File dir(String nameE) {
		return new File(ctx().getExternalFilesDir(null), "Audio/" + nameE);
	}

	/** A downloaded sura: its file, the stored Lenth equal to its size, and the player's answer for it. */
	static void sura(String nameE, int id, int ms) throws Exception {
		// The id is padded to three digits, so id 7 gives 007.mp3, and the body is 1000 + id zero
		// bytes, so each sura's size differs from the others.
		File f = new File(dir(nameE), String.format("%03d.mp3", id));
		f.getParentFile().mkdirs();
		Files.write(f.toPath(), new byte[1000 + id]);
		sql("UPDATE " + nameE + " SET Lenth=?, Quality='High' WHERE Id=?", String.valueOf(f.length()), id);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getPath()), new ShadowMediaPlayer.MediaInfo(ms, 0));
	}

	/**
	 * Hints are turned off before start; three suras of reader 0 then get the given durations, and
	 * tapping row 0 starts the first of them.
	 */
	static m_readr playing(int ms1, int ms2, int ms3) throws Exception {
		App.noHints();
		App.start();
		sura(YAHYA, 1, ms1);
		sura(YAHYA, 2, ms2);
		sura(YAHYA, 3, ms3);
		m_readr r = App.openReader(0);
		App.tap(r._clv1._getpanel(0).getObject());
		return r;
	}

	static boolean isPlaying(m_readr r) {
		return r._mediaplayerm.IsPlaying();
	}

	/**
	 * Gives the hint label only while it is attached to a window, so both a dismissed hint and one
	 * never shown read as null.
	 */
	static View hint(m_readr r) {
		View lbl = (View) r._hints._lblhint.getObjectOrNull();
		return lbl == null || !lbl.isAttachedToWindow() ? null : lbl;
	}

	/**
	 * Taps the index-th child of the bottom menu's row; in the delete test, index 0 is the
	 * delete-all entry.
	 */
	static void menu(m_readr r, int index) {
		App.tap(r._bottomenu1._row.getChildAt(index));
	}

	/**
	 * The x point lies inside the padding: width 300 with 20 px padding on each side at 50 gives
	 * 20 + 260 × 0.5 = 150. A down and an up at the same point make a tap on the bar, and the 100
	 * ms wait lets the page act on it.
	 */
	static void drag(SeekBar bar, int percent) {
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * percent / 100f;
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
		App.idle(100);
	}

	@Test
	public void firstVisitShowsFourHintsThenDoNotShowAgainKeepsThemAway() throws Exception {
		// Four hints appear one after another, each with its outline placed at the button it
		// names; a tap on the overlay moves to the next. After the last one, a dialog asks whether
		// to show the hints again. Its positive button writes 00.txt to the files directory, and
		// after a restart no hint is shown and the full 114-row list is there.
		main m = App.start();
		m_readr r = App.openReader(0);
		String[] texts = {"تكرار السورة", "تشغيل متواصل للمصحف", "السورة التالية", "السورة السابقة"};
		B4XViewWrapper[] over = {r._bdublicat, r._bplaycontenu, r._bnext, r._bpre};
		for (int i = 0; i < 4; i++) {
			View lbl = hint(r);
			assertEquals(texts[i], ((TextView) lbl).getText().toString());
			// The label sits two levels below the overlay, whose last child is the outline, so the
			// outline's margins must equal the target button's left and top.
			ViewGroup overlay = (ViewGroup) lbl.getParent().getParent();
			FrameLayout.LayoutParams outline = (FrameLayout.LayoutParams) overlay.getChildAt(overlay.getChildCount() - 1)
					.getLayoutParams();
			assertEquals(over[i].getLeft(), outline.leftMargin);
			assertEquals(over[i].getTop(), outline.topMargin);
			App.tap(overlay);
		}
		assertNull(hint(r));
		AlertDialog d = App.dialog();
		assertEquals("هل تريد اظهار هذه التلميحات عند تشغيل التطبيق في المرة القادمة ؟", App.message(d));
		assertEquals("عدم اظهار", d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		App.press(d, AlertDialog.BUTTON_POSITIVE);
		assertTrue(new File(m.getFilesDir(), "00.txt").exists());
		// Starting again after 00.txt exists must skip the hints, and the list must still be
		// built.
		App.start();
		r = App.openReader(0);
		assertNull(hint(r));
		assertEquals(114, r._clv1._getsize());
	}

	@Test
	public void listHoldsTheReadersSurasAndOnlyAnotherReaderRebuildsIt() throws Exception {
		// Reader 6's table is cut to three rows, which lets a rebuilt list be told apart from the
		// reader 0 list by its size.
		App.noHints();
		main m = App.start();
		sql("DELETE FROM IsaAlmusannif WHERE Id > 3");
		m_readr r = App.openReader(0);
		// The list texts joined with bars, plus a trailing bar, use the same format as query, so
		// the list is the Name column in Id order.
		assertEquals(query("SELECT Name FROM " + YAHYA + " ORDER BY Id"), String.join("|", App.items(r._clv1)) + "|");
		assertEquals("سورة الفاتحة", App.items(r._clv1)[0]);
		assertEquals(0, r._qualitynum);
		View first = r._clv1._getpanel(0).getObject();
		m.onBackPressed();
		App.idle(100);
		assertTrue(b4xpages._mainpage(null)._root.getVisible());
		assertFalse(r._root.getVisible());
		// Reopening the same reader returns the same page object and the same first panel, so the
		// list is not rebuilt.
		assertSame(r, App.openReader(0));
		assertSame(first, r._clv1._getpanel(0).getObject());
		assertEquals(114, r._clv1._getsize());
		m.onBackPressed();
		App.idle(100);
		// A different reader replaces the panels, leaves three rows and sets _qualitynum to 1,
		// where reader 0 gave 0.
		App.openReader(6);
		assertNotSame(first, r._clv1._getpanel(0).getObject());
		assertEquals(3, r._clv1._getsize());
		assertEquals(1, r._qualitynum);
		assertTrue(m.getTitle().toString().contains("أبو حمزة عيسى المصنف"));
	}

	@Test
	public void aDownloadedSuraPlaysPausesResumesSeeksAndSteps() throws Exception {
		// Durations of 150, 200 and 300 s; 150000 ms shows as 00:02:30 and 200000 ms as 00:03:20.
		m_readr r = playing(150_000, 200_000, 300_000);
		assertEquals("سورة الفاتحة", r._lnamesora.getText());
		assertEquals("00:02:30", r._lend.getText());
		assertEquals(PAUSE, r._bplay.getText());
		assertTrue(isPlaying(r));
		// After 3 s, the label reads 00:00:03 and the bar reads 2, because 3 s of 150 s is 2
		// percent.
		App.idle(3000);
		assertEquals("00:00:03", r._lbegin.getText());
		assertEquals(2, r._b4xseekbar1._bar.getProgress());
		App.tap(r._bplay.getObject());
		assertEquals(PLAY, r._bplay.getText());
		assertFalse(isPlaying(r));
		// While paused, the position label stays at 00:00:03 through 2 s of waiting.
		App.idle(2000);
		assertEquals("00:00:03", r._lbegin.getText());
		App.tap(r._bplay.getObject());
		assertEquals(PAUSE, r._bplay.getText());
		assertTrue(isPlaying(r));
		// Dragging to 50 percent of a 150 s sura seeks to about 75 s; the 1.5 s delta allows for
		// pixel rounding of the touch point.
		drag(r._b4xseekbar1._bar, 50);
		assertEquals(75_000, r._mediaplayerm.getPosition(), 1500);
		App.tap(r._bplay.getObject());
		// A drag while paused also resumes playback: 20 percent is 30 s, so 1 s later the label
		// reads 00:00:31.
		drag(r._b4xseekbar1._bar, 20);
		assertEquals(PAUSE, r._bplay.getText());
		assertTrue(isPlaying(r));
		App.idle(1000);
		assertEquals("00:00:31", r._lbegin.getText());
		App.tap(r._bplay.getObject());
		assertFalse(isPlaying(r));
		// Next selects row 1, loads its 200 s length, colours that row's first view with
		// _colorprimary and keeps playing; previous returns to the first sura, still playing.
		App.tap(r._bnext.getObject());
		assertEquals(1, r._indexclv1);
		assertEquals("سورة البقرة", r._lnamesora.getText());
		assertEquals("00:03:20", r._lend.getText());
		assertEquals(Double.parseDouble(r._colorprimary), r._clv1._getpanel(1).GetView(0).getColor(), 0);
		assertTrue(isPlaying(r));
		App.tap(r._bpre.getObject());
		assertEquals("سورة الفاتحة", r._lnamesora.getText());
		assertTrue(isPlaying(r));
		// Repeat and continuous are toggles shown by colour: one tap changes repeat's colour, and
		// continuous, once on, takes the same colour.
		int off = r._bdublicat.getColor();
		App.tap(r._bdublicat.getObject());
		assertNotEquals(off, r._bdublicat.getColor());
		App.tap(r._bplaycontenu.getObject());
		assertEquals(r._bdublicat.getColor(), r._bplaycontenu.getColor());
	}

	@Test
	public void atTheEndRepeatWinsThenContinuousPlaysTheNextElsePlaybackStops() throws Exception {
		// Every sura lasts 2 s, so 2.5 s of waiting always crosses one end of a sura.
		m_readr r = playing(2000, 2000, 2000);
		App.tap(r._bdublicat.getObject());
		App.tap(r._bplaycontenu.getObject());
		App.idle(2500);
		assertEquals(0, r._indexclv1);
		assertTrue(isPlaying(r));
		assertTrue(r._mediaplayerm.getPosition() < 1000);
		// With repeat on, the end restarted sura 0 near its start; with repeat off and continuous
		// still on, the end moves on to row 1.
		App.tap(r._bdublicat.getObject());
		App.idle(2000);
		assertEquals(1, r._indexclv1);
		assertEquals("سورة البقرة", r._lnamesora.getText());
		assertTrue(isPlaying(r));
		// With both toggles off, the end stops the player, shows PLAY and leaves the bar at 100.
		App.tap(r._bplaycontenu.getObject());
		App.idle(2500);
		assertEquals(1, r._indexclv1);
		assertFalse(isPlaying(r));
		assertEquals(PLAY, r._bplay.getText());
		assertEquals(100, r._b4xseekbar1._bar.getProgress());
	}

	@Test
	public void deleteAllIsRefusedWhileDownloadingElseAsksTwiceAndResetsTheReader() throws Exception {
		// Two suras are stored; their files are deleted later, while their Quality and Lenth
		// values are reset.
		App.noHints();
		App.start();
		sura(YAHYA, 1, 1000);
		sura(YAHYA, 2, 1000);
		// A file that is not a sura must survive the delete, showing that only the sura files are
		// removed.
		Files.writeString(new File(dir(YAHYA), "notes.txt").toPath(), "x");
		m_readr r = App.openReader(0);
		// A visible download label makes delete all refuse with a toast and no dialog, and the
		// menu's _position is 2 afterwards.
		r._download_label.setVisible(true);
		menu(r, 0);
		assertEquals("هناك عملية تنزيل تجري الان", App.toast(r._toast));
		assertNull(App.dialog());
		assertEquals(2, r._bottomenu1._position);
		r._download_label.setVisible(false);
		// Two confirmations are needed, and the sura file is still there after the first one.
		menu(r, 0);
		assertTrue(App.message(App.dialog()).contains("هل تريد حذف المصحف كاملا"));
		App.press(App.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertEquals("هل أنت متأكد من اكمال عملية الحذف ؟", App.message(App.dialog()));
		assertTrue(new File(dir(YAHYA), "001.mp3").exists());
		App.press(App.dialog(), AlertDialog.BUTTON_POSITIVE);
		// After the second confirmation, only notes.txt remains, every row has Quality 0 and Lenth
		// -1, and a final dialog reports that the delete succeeded.
		assertEquals("[notes.txt]", Arrays.toString(dir(YAHYA).list()));
		assertEquals("0|", query("SELECT DISTINCT Quality FROM " + YAHYA));
		assertEquals("-1|", query("SELECT DISTINCT Lenth FROM " + YAHYA));
		assertEquals("تمت عملية الحذف بنجاح", App.message(App.dialog()));
		assertEquals(2, r._bottomenu1._position);
	}
}
