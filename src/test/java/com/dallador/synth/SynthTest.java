/*
 * Drives the synth in a headless emulator. It plays and records a note, plays it back with an
 * offset, then records two notes and cancels their playback, checking the note flags and cleanup
 * each time.
 */
package com.dallador.synth;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import org.junit.Test;

public class SynthTest {
	@Test
	public void playsRecordsPlaysBackAndCancels() throws Exception {
		org.microemu.app.Headless.main(new String[] {"--usesystemclassloader", "com.dallador.synth.Synth"});
		Synth synth = new Synth();
		synth.startApp();
		Thread.sleep(300);
		SynthCanvas c = (SynthCanvas)Display.getDisplay(synth).getCurrent();
		c.keyPressed(Canvas.KEY_POUND);
		assertTrue(c.notes[71]);
		synth.pauseApp();
		assertFalse(c.notes[71]);
		// DOWN sets the offset to 12, so the recorded note 71 is expected to sound as 59.
		c.keyPressed(c.getKeyCode(Canvas.DOWN));
		c.keyPressed(c.getKeyCode(Canvas.FIRE));
		Thread.sleep(300);
		assertTrue(c.notes[59]);
		assertNull(c.events);
		assertFalse(c.playback.isAlive());
		c.keyPressed(Canvas.KEY_NUM1);
		Thread.sleep(1000);
		c.keyPressed(Canvas.KEY_NUM3);
		c.keyPressed(c.getKeyCode(Canvas.FIRE));
		Thread.sleep(300);
		c.keyPressed(c.getKeyCode(Canvas.FIRE));
		Thread.sleep(300);
		assertNull(c.events);
		for (int i = 0; i < 128; i++) {
			assertFalse(c.notes[i]);
		}
	}
}
