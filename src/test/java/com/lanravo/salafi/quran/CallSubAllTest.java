/*
 * Unit tests of callsuball's static helpers, called with a null BA: digit conversion and unicode
 * unescaping, the SQL fragment _replaces builds for loose Arabic name matching, and the text-size
 * search on views that have no layout size yet.
 */
package com.lanravo.salafi.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallSubAllTest {
	@Test
	public void digitsBecomeArabicIndicAndEscapesBecomeCharacters() throws Exception {
		// Each ASCII digit maps to its Arabic-Indic counterpart while ':' passes through; empty
		// input gives empty output.
		assertEquals("\u0661\u0662:\u0663\u0660", callsuball._entoar(null, "12:30"));
		assertEquals("", callsuball._entoar(null, ""));
		// A complete backslash-u escape with four hex digits becomes its character, while a
		// trailing lone backslash is kept as is.
		assertEquals("a\u0665z\\", callsuball._unescapeunicode(null, "a\\u0665z\\"));
	}

	@Test
	public void replacesMatchesNamesWrittenWithDiacriticsAndOtherAlefForms() throws Exception {
		try (SQLiteDatabase db = SQLiteDatabase.create(null)) {
			db.execSQL("CREATE TABLE t (Name TEXT)");
			db.execSQL("INSERT INTO t VALUES ('\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0622\u0644 \u0639\u0645\u0631\u0627\u0646')");
			// The fragment sits between WHERE and the test's pattern text, which the test closes
			// with %', so the fragment must end where a quoted pattern starts; the stored name
			// carries diacritics and another alef form than the search text, yet it counts as one
			// match.
			try (Cursor c = db.rawQuery("SELECT count(*) FROM t WHERE" + callsuball._replaces(null, "Name")
					+ "\u0633\u0648\u0631\u0629 \u0627\u0644%'", null)) {
				assertTrue(c.moveToNext());
				assertEquals(1, c.getInt(0));
			}
		}
	}

	/** The size search runs on a thread of its own, so a search that never ends fails the test instead of hanging it. */
	@Test
	public void textSizeSearchEndsOnViewsThatHaveNoHeightYet() throws Exception {
		ButtonWrapper b = AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), new Button(RuntimeEnvironment.getApplication()));
		LabelWrapper l = AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), new TextView(RuntimeEnvironment.getApplication()));
		Thread search = new Thread(() -> {
			try {
				callsuball._setlabeltextsize_awesome(null, b, "\uF01D");
				callsuball._setlabeltextsize_awesomeall(null, l, "\u0633\u0648\u0631\u0629");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// A daemon thread, so a search still looping after the timeout does not keep the JVM
		// alive.
		search.setDaemon(true);
		search.start();
		search.join(10_000);
		assertFalse(search.isAlive());
		// With no height to fit into, both sizes end below 1.
		assertTrue(b.getTextSize() < 1 && l.getTextSize() < 1);
	}
}
