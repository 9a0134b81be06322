/*
 * Builds a temporary file tree holding a version file of "1" and a 100000-byte first sura in the
 * reader's High folder, then serves it over HTTP while the app starts. After the wait, the decor
 * view is drawn into an ARGB bitmap and saved as a PNG of quality 100. The screen system property
 * can replace the default output path.
 */
package com.lanravo.salafi.quran;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import standin.FileServer;

/**
 * Starts the app under Robolectric, as the README says: the stand-in server with a version file and
 * one sura, the app's HTTP pointed at it, main launched, and a picture of the screen in
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		File root = Files.createTempDirectory("server").toFile();
		File app = new File(root, "MyApp/Quran/App");
		app.mkdirs();
		Files.writeString(new File(app, "com.lanravo.salafi.quran_Android.txt").toPath(), "1\n");
		File audio = new File(root, "MyApp/Quran/YahyaAlhujouri/High");
		audio.mkdirs();
		Files.write(new File(audio, "001.mp3").toPath(), new byte[100000]);
		HttpServer server = App.serve(root);
		main m = App.start();
		// The 2 s wait gives the start-up work time to run before the screen is drawn.
		App.idle(2000);
		View v = m.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("screen", "target/screen.png"))) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The server is stopped before FileServer.requests is printed, so the count covers all of
		// this run's traffic.
		server.stop(0);
		System.out.println("requests: " + FileServer.requests + "\nscreen: target/screen.png");
	}
}
