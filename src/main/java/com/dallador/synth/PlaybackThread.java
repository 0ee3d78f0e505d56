/*
 * Plays the canvas event list on its own thread, waiting each event's delay before switching that
 * note on or off. A cancel flag checked after every wait turns off all 128 notes and stops early.
 * Every exit clears the canvas event list and repaints.
 */
package com.dallador.synth;

final class PlaybackThread extends Thread {
	private SynthCanvas canvas;
	boolean cancelled = false;

	public PlaybackThread(SynthCanvas owner, SynthCanvas canvas) {
		this.canvas = canvas;
	}

	public synchronized final void run() {
		if (canvas.events == null) {
			finish();
			return;
		}
		final int count = canvas.events.size();
		for (int i = 0; i < count; ++i) {
			final NoteEvent event = (NoteEvent)canvas.events.elementAt(i);
			try {
				if (event.time > 0)
                    wait(event.time);
			} catch (InterruptedException e) {

			}
			// A cancel, even one that interrupts the wait, stops playback before the event.
			if (cancelled) {
				for (int j = 0; j < 128; j++) {
					canvas.setNote(j, false);
				}
				finish();
				return;
			}
    		// Recorded note numbers are shifted down by the canvas playback offset; nonzero noteOn
    		// means on.
    		canvas.setNote(event.note - SynthCanvas.getPlaybackOffset(canvas), event.noteOn != 0);
		}
		finish();
	}

	private void finish() {
                SynthCanvas.setEvents(canvas, null);
                canvas.repaint();
	}
}
