/*
 * Maps the keys 1–9, *, 0 and # to notes 60–71, sounding and marking each one and recording it
 * into a take with its gap since the previous key. FIRE hands the take to a PlaybackThread through
 * events, and a second FIRE cancels it. UP and DOWN shift an octave offset that is read through
 * getPlaybackOffset.
 */
package com.dallador.synth;

import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;

final class SynthCanvas extends Canvas {
	private static final String KEYS = "123456789*0#";
	Vector events;
	boolean[] notes = new boolean[128];
	private Vector take = new Vector();
	private long last;
	private int offset;
	PlaybackThread playback;

	public SynthCanvas(Synth synth) {
	}

	static int getPlaybackOffset(SynthCanvas canvas) {
		return canvas.offset;
	}

	static void setEvents(SynthCanvas canvas, Vector events) {
		canvas.events = events;
	}

	void setNote(int note, boolean on) {
		// The note must be 0–127. A MediaException is ignored, so the flag and the repaint still
		// happen.
		notes[note] = on;
		if (on) {
			try {
				Manager.playTone(note, 200, 100);
			} catch (MediaException e) {
			}
		}
		repaint();
	}

	protected void keyPressed(int keyCode) {
		key(keyCode, true);
	}

	protected void keyReleased(int keyCode) {
		key(keyCode, false);
	}

	private void key(int keyCode, boolean on) {
		// MIDP number key codes equal their characters' codes, so KEY_POUND finds index 11, which
		// is note 71.
		final int i = KEYS.indexOf(keyCode);
		if (i >= 0) {
			final long now = System.currentTimeMillis();
			take.addElement(new NoteEvent(this, take.isEmpty() ? 0 : now - last, 60 + i, on ? 1 : 0));
			last = now;
			setNote(60 + i, on);
			return;
		}
		// Game actions are read only on press, so releasing FIRE or an arrow just repaints.
		final int action = on ? getGameAction(keyCode) : 0;
		if (action == FIRE && events == null) {
			events = take;
			take = new Vector();
			playback = new PlaybackThread(this, this);
			playback.start();
		} else if (action == FIRE) {
			playback.cancelled = true;
			playback.interrupt();
		} else if (action == UP && offset > -48) {
			offset -= 12;
		} else if (action == DOWN && offset < 60) {
			offset += 12;
		}
		repaint();
	}

	protected void paint(Graphics g) {
		final int w = getWidth() / 12;
		final int h = getHeight() / 2;
		g.setColor(0xffffff);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0);
		for (int i = 0; i < 12; i++) {
			g.drawRect(i * w, 0, w, h);
			// Column i is filled if any note of that pitch class is on; for example, note 71 fills
			// column 11.
			for (int n = i; n < 128; n += 12) {
				if (notes[n]) {
					g.fillRect(i * w, 0, w, h);
				}
			}
		}
		g.drawString(events != null ? "Playing" : "Offset " + offset, 0, h, Graphics.TOP | Graphics.LEFT);
	}
}
