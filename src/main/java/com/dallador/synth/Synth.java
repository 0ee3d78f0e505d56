/*
 * MIDlet that shows a full-screen synth canvas when started and turns off all 128 notes when
 * paused; the canvas is created once with the MIDlet.
 */
package com.dallador.synth;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Synth extends MIDlet {
	private SynthCanvas canvas = new SynthCanvas(this);

	public Synth() {
		canvas.setFullScreenMode(true);
	}

	protected void destroyApp(boolean unconditional) {
	}

	protected void pauseApp() {
		if (canvas != null) {
			for (int i = 0; i < 128; i++) {
				canvas.setNote(i, false);
			}
		}
	}

	protected void startApp() {
		Display.getDisplay(this).setCurrent(canvas);
	}
}
