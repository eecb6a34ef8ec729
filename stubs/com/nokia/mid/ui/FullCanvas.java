/*
 * Stand-in for the handset library class com.nokia.mid.ui.FullCanvas, which no package
 * registry serves. It holds only what this program uses: a Canvas that covers the whole
 * screen, soft key areas included.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}
}
