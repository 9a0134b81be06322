package com.lanravo.salafi.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CallSubAllTest {
	@Test
	public void digitsBecomeArabicIndicAndEscapesBecomeCharacters() throws Exception {
		assertEquals("\u0661\u0662:\u0663\u0660", callsuball._entoar(null, "12:30"));
		assertEquals("", callsuball._entoar(null, ""));
		assertEquals("a\u0665z\\", callsuball._unescapeunicode(null, "a\\u0665z\\"));
	}

	@Test
	public void replacesMatchesNamesWrittenWithDiacriticsAndOtherAlefForms() throws Exception {
		try (SQLiteDatabase db = SQLiteDatabase.create(null)) {
			db.execSQL("CREATE TABLE t (Name TEXT)");
			db.execSQL("INSERT INTO t VALUES ('\u0633\u064f\u0648\u0631\u064e\u0629\u064f \u0622\u0644 \u0639\u0645\u0631\u0627\u0646')");
			try (Cursor c = db.rawQuery("SELECT count(*) FROM t WHERE" + callsuball._replaces(null, "Name")
					+ "\u0633\u0648\u0631\u0629 \u0627\u0644%'", null)) {
				assertTrue(c.moveToNext());
				assertEquals(1, c.getInt(0));
			}
		}
	}
}
