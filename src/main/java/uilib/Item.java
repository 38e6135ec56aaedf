/*
 * Represents one drawable list entry with a label, optional icon, size and selection flag, and
 * paints it on a Graphics. Its type decides the layout: menu entries take their row from number,
 * which List shifts while scrolling, and any other type is placed at its own dy.
 */
package uilib;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.AppConstant;

public class Item {
	Image icon;
	private int id;
	private String lable;
	private int dx;
	private int dy;
	private int width;
	private int height;
	private boolean selected;
	private int item_type=0;
	/**
	 * Row within the visible page for menu items; List raises or lowers every item's value by one
	 * on each scroll, so it can go negative or past the page.
	 */
	int number;
	
	public int getNumber(){
		return number;
	}
	public void setNumber(int number){
		this.number=number;
	}
	public Item(int item_type,int id,String lable,int x,int y,int width,int height,Image icon,int number){
		this.item_type=item_type;
		this.id=id;
		this.lable=lable;
		dx=x;
		dy=y;
		this.width=width;
		this.height=height;
		this.icon=icon;
		this.number=number;
	}
	
	
	
	/**
	 * Both branches add ResourceHandler.ITEM_STARTY to the position; for a menu item numbered 2
	 * with height 20, ty is 2*22+125 = 169.
	 */
	public void draw(Graphics g) {
		if (item_type == ResourceHandler.ITEM_MENU) {
			
			// menu items are laid out by their position within the visible page
			int ty=number*(height+2)+ResourceHandler.ITEM_STARTY;
			
			g.setColor(0);
			if (selected){
				g.setColor(255, 204, 204);
				// The pink fill is skipped while either banner flag in AppConstant is set,
				// although the item still counts as selected.
				if(!AppConstant.bannerSelectionFlag && !AppConstant.BannerActive){
					g.fillRect(0, ty, getWidth(), height-8);
				}
				g.setColor(0);
			}
			if (icon != null) {
				
				g.drawImage(icon, 0, ty, 0);
				// Moves the label down so its middle lines up with the icon's middle; a 30-pixel
				// icon with a 12-pixel font shifts it by 15-6 = 9.
				ty+=icon.getHeight()/2-ResourceHandler.MONOSPACE_BOLD_SMALL.getHeight()/2;
			}
			g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
			g.drawString(lable, dx, ty, Graphics.TOP|Graphics.LEFT);
		} else {
		    int ty=dy+ResourceHandler.ITEM_STARTY;
			g.setColor(0);
			if (selected){
				g.setColor(139, 247, 32);
				// Non-menu items fill the whole canvas width rather than their own width, and
				// their label sits 5 pixels lower.
				g.fillRect(0, ty, ResourceHandler.CANVAS_WIDTH, height);
				g.setColor(0);
			}
			if (icon != null) {
				g.drawImage(icon, 0, ty, 0);
				ty+=icon.getHeight()/2-ResourceHandler.MONOSPACE_BOLD_SMALL.getHeight()/2;
			}
			g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
			g.drawString(lable, dx, ty+5, Graphics.TOP|Graphics.LEFT);
		}
	}
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int getHeight() {
		return height;
	}
	
	public void setHeight(int height) {
		this.height = height;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLable() {
		return lable;
	}
	public void setLable(String lable) {
		this.lable = lable;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getDx() {
		return dx;
	}
	public void setDx(int dx) {
		this.dx = dx;
	}
	public int getDy() {
		return dy;
	}
	public void setDy(int dy) {
		this.dy = dy;
	}
	public Image getIcon() {
		return icon;
	}
	public void setIcon(Image icon) {
		this.icon = icon;
	}
	
	public int getItem_type() {
		return item_type;
	}
	public void setItem_type(int item_type) {
		this.item_type = item_type;
	}

}
