// Stand-in for the runtime's File module. The assets folder is "AssetsDir"; with the folder
// "ContentDir" the file name is a content URI.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
	public static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static InputStream open(String dir, String name) throws IOException {
		if (dir.equals(ASSETS))
			return BA.applicationContext.getAssets().open(name);
		if (dir.equals("ContentDir"))
			return BA.applicationContext.getContentResolver().openInputStream(Uri.parse(name));
		return new FileInputStream(new java.io.File(dir, name));
	}

	public static boolean Exists(String dir, String name) {
		// Dir is a plain folder here, so File.DirAssets does not find assets, unlike the library,
		// where it does.
		return new java.io.File(dir, name).exists();
	}

	public static void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public static long Size(String dir, String name) {
		return new java.io.File(dir, name).length();
	}

	public static List ListFiles(String dir) {
		List list = new List();
		list.Initialize();
		String[] names = new java.io.File(dir).list();
		if (names != null)
			for (String n : names)
				list.Add(n);
		return list;
	}

	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		Copy2(open(dir1, name1), new FileOutputStream(new java.io.File(dir2, name2)));
	}

	/** Copies the whole input into the output, then closes the input; the output stays open. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		try (InputStream i = in) {
			byte[] buf = new byte[8192];
			for (int n; (n = i.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
		out.flush();
	}

	/** Copies on another thread; raises complete(success) later, with the returned object as sender. */
	public static Object CopyAsync(BA ba, String dir1, String name1, String dir2, String name2) {
		Object sender = new Object();
		new Thread(() -> {
			boolean ok = true;
			try (OutputStream out = new FileOutputStream(new java.io.File(dir2, name2))) {
				Copy2(open(dir1, name1), out);
			} catch (Exception e) {
				Common.LogImpl("", String.valueOf(e), 0);
				ok = false;
			}
			BA.completeLater(sender, ok);
		}).start();
		return sender;
	}

	public static String ReadString(String dir, String name) throws IOException {
		try (InputStream in = open(dir, name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static List ReadList(String dir, String name) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader r = new BufferedReader(new InputStreamReader(open(dir, name), StandardCharsets.UTF_8))) {
			for (String line; (line = r.readLine()) != null;)
				list.Add(line);
		}
		return list;
	}

	public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new InputStreamWrapper(), open(dir, name));
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(),
				new FileOutputStream(new java.io.File(dir, name), append));
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}
}
