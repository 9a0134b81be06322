// Stand-in for the runtime's timer: raises <event>_tick every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String event;
	private long interval;
	private int run;

	public void Initialize(BA ba, String eventName, long interval) {
		this.ba = ba;
		this.event = eventName;
		this.interval = interval;
	}

	public boolean getEnabled() {
		return run % 2 == 1;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == getEnabled())
			return;
		run++;
		if (enabled)
			tick(run);
	}

	private void tick(int mine) {
		BA.postDelayed(() -> {
			if (run == mine) {
				ba.raiseEvent(this, event + "_tick");
				tick(mine);
			}
		}, interval);
	}
}
