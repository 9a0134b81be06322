// Stand-in for the zip archiver library: zips and unzips on another thread and raises
// <prefix>_zipdone(ok) and <prefix>_unzipdone(ok, count) on the caller's BA.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ArchiverForB4A {
	/** Entries are stored under the zipped folder's own name, so unzipping into its parent restores it. */
	public void AsyncZipFolder(BA ba, String dir, String zipDir, String zipName, String eventPrefix) {
		new Thread(() -> {
			boolean ok = true;
			File folder = new File(dir);
			try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(zipDir, zipName)))) {
				add(zip, folder, folder.getName());
			} catch (Exception e) {
				ok = false;
			}
			ba.raiseEventLater(this, eventPrefix + "_zipdone", ok);
		}).start();
	}

	private static void add(ZipOutputStream zip, File f, String name) throws Exception {
		if (f.isDirectory()) {
			zip.putNextEntry(new ZipEntry(name + "/"));
			for (File child : f.listFiles())
				add(zip, child, name + "/" + child.getName());
			return;
		}
		zip.putNextEntry(new ZipEntry(name));
		try (InputStream in = new FileInputStream(f)) {
			in.transferTo(zip);
		}
	}

	public void AsyncUnZip(BA ba, String dir, String zipName, String targetDir, String eventPrefix) {
		new Thread(() -> {
			boolean ok = true;
			int count = 0;
			try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, zipName)))) {
				for (ZipEntry e; (e = zip.getNextEntry()) != null;) {
					File out = new File(targetDir, e.getName());
					if (e.isDirectory()) {
						out.mkdirs();
						continue;
					}
					out.getParentFile().mkdirs();
					try (OutputStream o = new FileOutputStream(out)) {
						zip.transferTo(o);
					}
					count++;
				}
			} catch (Exception e) {
				ok = false;
			}
			ba.raiseEventLater(this, eventPrefix + "_unzipdone", ok, count);
		}).start();
	}
}
