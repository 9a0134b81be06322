package com.lanravo.salafi.quran;

import static org.junit.Assert.assertEquals;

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
		assertEquals("مصاحف مكتملة", page._selecttyp_b4xplusminus._mainlabel.getText());
		String[] readers = App.items(page._clv1);
		assertEquals(7, readers.length);
		assertEquals("القارئ الشيخ يحيى بن علي الحجوري", readers[0]);
		File db = new File(m.getExternalFilesDir(null), "db.db");
		try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
				Cursor c = sql.rawQuery("SELECT Ver FROM Settings WHERE Id=1", null)) {
			c.moveToNext();
			assertEquals(2, c.getInt(0));
		}
	}
}
