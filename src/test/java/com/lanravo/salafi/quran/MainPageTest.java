/*
 * Checks the main page after a fresh start of the app through the test helper App, with
 * b4xpages._mainpage returning the page object whose labels, list and buttons are read directly.
 * Taps go through App.tap. The tests then wait with App.idle before asserting, because the list
 * refills and page switches complete on later main-thread work. Apart from the screen, the start
 * test also checks two side effects on disk: the version row in db.db and the Audio folder under
 * the external files directory.
 */
package com.lanravo.salafi.quran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
	@Test
	public void startShowsHeaderPickerAndReadersAndMigratesTheDatabase() throws Exception {
		main m = App.start();
		b4xmainpage page = b4xpages._mainpage(null);
		assertEquals("المصحف السلفي الجامع", m.getTitle().toString());
		assertEquals("مصاحف مرتلة و تلاوات منوعة للقراء السلفيين من البلاد اليمنية", page._title_label.getText());
		assertEquals("مصاحف مكتملة", page._selecttyp_b4xplusminus._mainlabel.getText());
		// Seven readers make up the category shown at start, and checking the first and last
		// entries fixes the list's order as well as its size.
		String[] readers = App.items(page._clv1);
		assertEquals(7, readers.length);
		assertEquals("القارئ الشيخ يحيى بن علي الحجوري", readers[0]);
		assertEquals("القارئ أبو حمزة عيسى المصنف", readers[6]);
		// The database lives in the app's external files directory; Settings row 1 must hold Ver 2
		// once start has finished, which is how the test sees the migration.
		File db = new File(m.getExternalFilesDir(null), "db.db");
		try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = sql.rawQuery("SELECT Ver FROM Settings WHERE Id=1", null)) {
			c.moveToNext();
			assertEquals(2, c.getInt(0));
		}
		assertTrue(new File(m.getExternalFilesDir(null), "Audio").isDirectory());
	}

	@Test
	public void plusAndMinusShowTheOtherCategories() throws Exception {
		App.start();
		b4xmainpage page = b4xpages._mainpage(null);
		String[] complete = App.items(page._clv1);
		// Each plus tap moves the picker to the next category, and the test waits 500 ms before
		// reading the label and the refilled list.
		App.tap(page._selecttyp_b4xplusminus._lblplus.getObject());
		App.idle(500);
		assertEquals("مصاحف غير مكتملة", page._selecttyp_b4xplusminus._mainlabel.getText());
		assertEquals("القارئ أبو عبدالله خالد بن سالم العدني", App.items(page._clv1)[0]);
		App.tap(page._selecttyp_b4xplusminus._lblplus.getObject());
		App.idle(500);
		// After the second plus tap, _listname holds Name3 and the list starts with that
		// category's first reader.
		assertEquals("Name3", page._listname);
		assertEquals("القارئ عبدالله بن ناصر التعزي", App.items(page._clv1)[0]);
		// Two minus taps walk back to the first category, whose seven readers must return.
		App.tap(page._selecttyp_b4xplusminus._lblminus.getObject());
		App.idle(500);
		App.tap(page._selecttyp_b4xplusminus._lblminus.getObject());
		App.idle(500);
		assertEquals(7, App.items(page._clv1).length);
		// plus then minus at once: the first fill ends when the second clears the list
		page._selecttyp_b4xplusminus._lblplus.getObject().performClick();
		page._selecttyp_b4xplusminus._lblminus.getObject().performClick();
		App.idle(500);
		// The list must equal the one captured at start, so no rows of the interrupted plus fill
		// may be left in it.
		assertArrayEquals(complete, App.items(page._clv1));
	}

	@Test
	public void tappingAReaderMakesItsFolderAndOpensItsPage() throws Exception {
		main m = App.start();
		b4xmainpage page = b4xpages._mainpage(null);
		// Panel 1 is the second reader of the first category; the tap makes that reader's folder
		// under Audio, sets the title to the category and reader name, and swaps the visible page.
		App.tap(page._clv1._getpanel(1).getObject());
		App.idle(1000);
		assertTrue(new File(m.getExternalFilesDir(null), "Audio/ShamsanAlraimi").isDirectory());
		assertEquals("مصاحف مكتملة  : [ القارئ شمسان بن مرشد الريمي ]", m.getTitle().toString());
		assertTrue(((m_readr) b4xpages._getpage(null, "m_readrPage"))._root.getVisible());
		assertFalse(page._root.getVisible());
	}

	@Test
	public void downloadsFolderButtonShowsTheBoxAndAsksForTheFolder() throws Exception {
		main m = App.start();
		App.tap(b4xpages._mainpage(null)._downloadfolder_button.getObject());
		// The dialog text names the Audio path, and the same tap starts an ACTION_VIEW intent of
		// type resource/folder whose data ends in the Audio folder.
		assertTrue(App.message(App.dialog()).contains("Android/data/com.lanravo.salafi_quran/files/Audio"));
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("resource/folder", i.getType());
		assertTrue(i.getDataString().endsWith("/Audio/"));
	}

	@Test
	public void backAsksBeforeExitingAndOnlyExitEndsTheApp() throws Exception {
		main m = App.start();
		// Back never exits directly; it shows a confirm dialog, where the negative button leaves
		// the activity running and the positive one finishes it.
		m.onBackPressed();
		App.idle(100);
		AlertDialog d = App.dialog();
		assertEquals("هل تريد اغلاق من التطبيق ؟", App.message(d));
		assertEquals("ليس بعد", d.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		App.press(d, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(m.isFinishing());
		m.onBackPressed();
		App.idle(100);
		App.press(App.dialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(m.isFinishing());
	}
}
