package com.lanravo.salafi.quran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImportExportTest.DeviceFilesDir.class)
public class ImportExportTest {
	/**
	 * Where ShadowEnvironment points external storage; cleanUp deletes nothing outside it.
	 */
	static final File STORAGE = new File("/storage/emulated/0");
	static final File APP = new File(STORAGE, "Android/data/com.lanravo.salafi.quran");
	/**
	 * The leading space is part of the toast for a bad archive; a cancelled picker shows the
	 * trimmed text.
	 */
	static final String FAIL = " لم تتم عملية الاستيراد";

	/** As on a device: the external files folder is <external storage>/Android/data/<package>/files. */
	@Implements(className = "android.app.ContextImpl")
	public static class DeviceFilesDir extends ShadowContextImpl {
		@Implementation
		protected File getExternalFilesDir(String type) {
			// Built from the external storage directory in force, so after device() it is
			// /storage/emulated/0/Android/data/<package>/files, the path the first test asserts.
			File f = new File(Environment.getExternalStorageDirectory(),
					"Android/data/" + RuntimeEnvironment.getApplication().getPackageName() + "/files");
			f = type == null ? f : new File(f, type);
			f.mkdirs();
			return f;
		}
	}

	/** Documents content://docs/<name> are files of `dir`; their display name is `name`. */
	public static class Docs extends ContentProvider {
		File dir;
		String name;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			// Answers every query with one row: the display name the test set and the size of the
			// file named by the Uri's last segment.
			MatrixCursor c = new MatrixCursor(new String[] {"_display_name", "_size"});
			c.addRow(new Object[] {name, new File(dir, uri.getLastPathSegment()).length()});
			return c;
		}

		@Override
		public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
			// Opens the backing file with the mode the caller asks for, so reading for import and
			// writing for export both work.
			return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	main m;
	Docs docs;
	File ext;

	@Before
	public void device() throws Exception {
		ShadowEnvironment.setExternalStorageDirectory(STORAGE.toPath());
		App.noHints();
		docs = Robolectric.setupContentProvider(Docs.class, "docs");
		docs.dir = Files.createTempDirectory("docs").toFile();
		// Goes through the shadow above, so ext exists before the app starts.
		ext = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
	}

	/** Deletes what the tests made: the app's folder, an escaped "x", then the parents left empty. */
	@After
	public void cleanUp() throws Exception {
		// Deleted deepest first (reverse path order) because File.delete only removes empty
		// folders.
		for (File f : new File[] {APP, new File(APP.getParentFile(), "x"), docs.dir})
			if (f.exists())
				try (Stream<java.nio.file.Path> s = Files.walk(f.toPath())) {
					s.sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
				}
		// Walks up from Android/data removing each parent; delete returns false and leaves any
		// folder that still holds files, and the walk stops once the path leaves /storage.
		for (File f = APP.getParentFile(); f.getPath().startsWith("/storage"); f = f.getParentFile())
			f.delete();
	}

	/** Starts the app, opens the first reader and its bottom menu entry 3. */
	m_import_and_export openPage() throws Exception {
		m = App.start();
		// Bottom menu child 3 of the first reader opens this page.
		App.tap(App.openReader(0)._bottomenu1._row.getChildAt(3));
		App.idle(500);
		m_import_and_export page = (m_import_and_export) b4xpages._getpage(null, "m_import_and_exportPage");
		assertTrue(page._root.getVisible());
		return page;
	}

	ShadowActivity.IntentForResult request() throws Exception {
		// The picker is started from posted work, so this waits; peek leaves the request in place
		// for the get below.
		App.until(() -> shadowOf(m).peekNextStartedActivityForResult() != null);
		return shadowOf(m).getNextStartedActivityForResult();
	}

	void answer(ShadowActivity.IntentForResult r, int code, Intent data) {
		// Delivers the result to the activity, which main forwards to BA.onActivityResult.
		shadowOf(m).receiveResult(r.intent, code, data);
		App.idle(100);
	}

	static String toast(m_import_and_export page) {
		return App.toast(page._toast);
	}

	static boolean buttonsShown(m_import_and_export page) {
		return page._export_button.getVisible() && page._emport_button.getVisible();
	}

	static byte[] bytes(File f) throws Exception {
		return Files.readAllBytes(f.toPath());
	}

	static void zip(File f, String... namesAndTexts) throws Exception {
		try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
			for (int i = 0; i < namesAndTexts.length; i += 2) {
				z.putNextEntry(new ZipEntry(namesAndTexts[i]));
				// Names and texts alternate, so an odd count throws on the missing text.
				z.write(namesAndTexts[i + 1].getBytes());
			}
		}
	}

	void importAnswer(m_import_and_export page, int code, Intent data) throws Exception {
		App.tap(page._emport_button.getObject());
		App.press(App.dialog(), AlertDialog.BUTTON_POSITIVE);
		answer(request(), code, data);
	}

	@Test
	public void exportZipsTheFilesFolderIntoTheChosenDocument() throws Exception {
		// Confirms the shadow is in effect before the app runs.
		assertEquals(new File(APP, "files"), ext);
		m_import_and_export page = openPage();
		File mp3 = new File(ext, "Audio/YahyaAlhujouri/001.mp3");
		mp3.getParentFile().mkdirs();
		Files.write(mp3.toPath(), "sura".getBytes());
		// The temp zip the export builds in the internal files dir; it must be gone once the
		// document is written.
		File tmp = new File(m.getFilesDir(), "files_salafi_quran.zip");

		App.tap(page._export_button.getObject());
		ShadowActivity.IntentForResult r = request();
		// Both buttons hide while the picker is open.
		assertFalse(page._export_button.getVisible() || page._emport_button.getVisible());
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, r.intent.getAction());
		assertEquals("application/zip", r.intent.getType());
		assertTrue(r.intent.hasCategory(Intent.CATEGORY_OPENABLE));
		assertEquals("files_salafi_quran.zip", r.intent.getStringExtra(Intent.EXTRA_TITLE));
		List<String> names = new ArrayList<>();
		try (ZipFile z = new ZipFile(tmp)) {
			z.stream().forEach(e -> names.add(e.getName()));
		}
		// Entries keep files/ as prefix, and both the database file and the audio file must be
		// there.
		assertTrue(names.containsAll(List.of("files/db.db", "files/Audio/YahyaAlhujouri/001.mp3")));
		byte[] zipped = bytes(tmp);

		answer(r, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/out.zip")));
		// The document receives the temp zip byte for byte.
		assertArrayEquals(zipped, bytes(new File(docs.dir, "out.zip")));
		assertFalse(tmp.exists());
		assertEquals("تمت عملية التصدير بنجاح", toast(page));
		assertTrue(buttonsShown(page));
	}

	@Test
	public void exportWithCancelledPickerShowsTheFailureToast() throws Exception {
		m_import_and_export page = openPage();
		App.tap(page._export_button.getObject());
		answer(request(), Activity.RESULT_CANCELED, null);
		assertEquals("لم تتم العملية حاول مرة أخرى", toast(page));
		assertTrue(buttonsShown(page));
	}

	@Test
	public void importUnzipsTheChosenArchiveAndTheFilesComeBack() throws Exception {
		m_import_and_export page = openPage();
		// The Uri segment is 7 while the display name is backup.zip; the test expects no file by
		// that name left in the internal files dir.
		zip(new File(docs.dir, "7"), "files/Audio/YahyaAlhujouri/002.mp3", "backup");
		docs.name = "backup.zip";

		App.tap(page._emport_button.getObject());
		AlertDialog d = App.dialog();
		assertEquals("هل تريد استيراد كافة البيانات والصوتيات الى التطبيق وحذف البيانات القديمة ؟؟", App.message(d));
		App.press(d, AlertDialog.BUTTON_POSITIVE);
		ShadowActivity.IntentForResult r = request();
		// The request wraps a GET_CONTENT intent in EXTRA_INTENT.
		Intent get = r.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		assertEquals("application/zip", get.getType());
		assertFalse(buttonsShown(page));

		answer(r, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/7")));
		App.until(() -> toast(page) != null);
		assertEquals("تمت الاستيراد بنجاح", toast(page));
		assertEquals("backup", new String(bytes(new File(ext, "Audio/YahyaAlhujouri/002.mp3"))));
		assertFalse(new File(m.getFilesDir(), "backup.zip").exists());
		assertTrue(buttonsShown(page));
	}

	@Test
	public void importNoDoesNothingAndCancelOrAnEscapingArchiveShowTheFailureToast() throws Exception {
		m_import_and_export page = openPage();
		App.tap(page._emport_button.getObject());
		// The neutral button is the no answer: no picker starts and no toast shows.
		App.press(App.dialog(), AlertDialog.BUTTON_NEUTRAL);
		App.idle(1000);
		assertNull(shadowOf(m).getNextStartedActivityForResult());
		assertNull(toast(page));
		assertTrue(buttonsShown(page));

		importAnswer(page, Activity.RESULT_CANCELED, null);
		assertEquals(FAIL.trim(), toast(page));
		assertTrue(buttonsShown(page));
		// Idles 4 s of looper time so that the failure toast is no longer visible when the next
		// check waits for one.
		App.idle(4000);

		// The ../x entry would land beside the package folder in Android/data; the import must
		// refuse the archive, write neither entry and remove its copy of the zip.
		zip(new File(docs.dir, "8"), "files/Audio/in.mp3", "a", "../x", "b");
		docs.name = "evil.zip";
		importAnswer(page, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/8")));
		App.until(() -> toast(page) != null);
		assertEquals(FAIL, toast(page));
		assertFalse(new File(m.getFilesDir(), "evil.zip").exists());
		assertFalse(new File(APP.getParentFile(), "x").exists());
		assertFalse(new File(ext, "Audio/in.mp3").exists());
		assertTrue(buttonsShown(page));
	}

	@Test
	public void receivedFilesGiveTheViewIntentsDocumentOnce() throws Exception {
		m = App.start();
		docs.name = "shared.zip";
		filehandler fh = new filehandler();
		fh._initialize(main.processBA);
		// The launch intent carries no data, so nothing is found.
		assertFalse(fh._checkforreceivedfiles().Success);

		m.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://docs/1")));
		// A VIEW intent's data Uri is found once; the next call gives no success, so one intent is
		// not handled twice.
		filehandler._loadresult r = fh._checkforreceivedfiles();
		assertTrue(r.Success);
		assertEquals("ContentDir", r.Dir);
		assertEquals("content://docs/1", r.FileName);
		assertEquals("shared.zip", r.RealName);
		assertFalse(fh._checkforreceivedfiles().Success);

		// A VIEW intent with the Uri in EXTRA_STREAM is accepted as well.
		m.setIntent(new Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://docs/2")));
		r = fh._checkforreceivedfiles();
		assertTrue(r.Success);
		assertEquals("content://docs/2", r.FileName);
		assertEquals("shared.zip", r.RealName);

		// A SEND intent is not accepted, and RealName is left empty.
		m.setIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://docs/3")));
		r = fh._checkforreceivedfiles();
		assertFalse(r.Success);
		assertEquals("", r.RealName);
	}
}
