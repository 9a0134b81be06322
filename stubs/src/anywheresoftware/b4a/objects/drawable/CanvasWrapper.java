// Stand-in for the runtime's canvas module; only its bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Decodes the file and scales it to the size, keeping the ratio inside it if asked. */
		public static Bitmap load(String dir, String file, int width, int height, boolean keepAspectRatio)
				throws Exception {
			Bitmap b;
			try (InputStream in = File.open(dir, file)) {
				b = BitmapFactory.decodeStream(in);
			}
			if (keepAspectRatio) {
				float r = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
				width = Math.round(b.getWidth() * r);
				height = Math.round(b.getHeight() * r);
			}
			return Bitmap.createScaledBitmap(b, width, height, true);
		}
	}
}
