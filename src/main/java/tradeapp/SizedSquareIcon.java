/*
 * Square Swing icon, always 11 pixels per side, that outlines itself in its color; with a null
 * color, as the public constructor gives, it draws nothing but still reserves its space in
 * layouts.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

final class SizedSquareIcon implements Icon {
	
	public SizedSquareIcon(){
		this(null, DEF_SIZE);
	}
	
	// The size is always DEF_SIZE; the size argument is not used.
	private SizedSquareIcon(Color color, int size){
		this.color = color;
		this.size = DEF_SIZE;
	}
	
	@Override
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		if(color != null){
            g.setColor(color);
			// drawRect spans width plus one pixels, so size - 1 keeps the outline exactly size
			// pixels wide and high.
			g.drawRect(x, y, size - 1, size - 1);
		}
	}
	
	
	@Override
	public final int getIconWidth() {
			return size;
	}

	@Override
	public final int getIconHeight() {
			return size;
	}
        
	private Color color;
	private int size;
	private static final int DEF_SIZE = 11;
}
