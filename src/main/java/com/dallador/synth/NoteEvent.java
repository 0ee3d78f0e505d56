/*
 * Holds one timed note change: a millisecond delay, note number and on flag.
 */
package com.dallador.synth;

final class NoteEvent {
	long time;
	int note;
	int noteOn;

	public NoteEvent(SynthCanvas canvas, long time, int note, int noteOn)
	{
		this.time = time;
		this.note = note;
		this.noteOn = noteOn;
	}
}
