// Stand-in for the runtime's media player: plays one file; its end raises <event>_complete.
package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.BA;

import java.io.File;

public class MediaPlayerWrapper {
	private MediaPlayer mp;
	private BA ba;
	private String event;

	public void Initialize2(BA ba, String eventName) {
		this.ba = ba;
		this.event = eventName;
		mp = new MediaPlayer();
	}

	public boolean IsInitialized() {
		return mp != null;
	}

	public void Load(String dir, String file) throws Exception {
		mp.reset();
		// Dir is used as a plain path, so File.DirAssets fails here, unlike in the library.
		mp.setDataSource(new File(dir, file).getPath());
		mp.prepare();
		mp.setOnCompletionListener(m -> ba.raiseEvent(this, event + "_complete"));
	}

	public void Play() {
		mp.start();
	}

	public void Pause() {
		mp.pause();
	}

	public void Stop() {
		mp.stop();
	}

	public boolean IsPlaying() {
		return mp.isPlaying();
	}

	public int getPosition() {
		return mp.getCurrentPosition();
	}

	public void setPosition(int ms) {
		mp.seekTo(ms);
	}

	public int getDuration() {
		return mp.getDuration();
	}
}
