package engine.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.AppConstant;
import ui.Res;
import ui.ResourceManager;

/**
*
* This class represents the item. Based on the item_type user
* can choose the item.
*
*/

public class Item{

	/**
	 * Items of type 1 are menu rows and any other type is drawn as a command;
	 * ResourceHandler.ITEM_MENU is 1. Menu rows are placed by number and height, not by dy.
	 */
	Image icon;
	private int id, width, height,dx, dy, item_type = 0;
	int number;
	private String lable;
	 private boolean selected;
	

	 /**
	 * @return item index
	 */
	 public int getNumber() {
		return number;
	}
	/**
	 * Set item index
	 */
	public void setNumber(int number) {
		this.number = number;
	}
	/**
	 * Constructor
	 * @param item_type
	 * @param id
	 * @param lable
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @param icon
	 * @param number
	 */
	public Item(int item_type, int id, String lable, int x, int y, int width, int height, Image icon,int number) {
		this.item_type = item_type;
		this.id = id;
		this.lable = lable;
		this.dx = x;
		this.dy = y;
		this.width = width;
		this.height = height;
		this.icon = icon;
		this.number = number;
	}
	/**
	 * Draw item on canvas.
	 * @param g
	 */

	public void draw(Graphics g){
		int ty;
		if(item_type == ResourceHandler.ITEM_MENU){// For ITEMS
			// Row n sits n rows below ITEM_STARTY; with height 40 and number 2 the row top is
			// ITEM_STARTY + 80.
			ty = number * height + ResourceHandler.ITEM_STARTY;
			g.setColor(0);
			if(selected){
				g.setColor(0xFFCCCC);
				// The highlight is 10 pixels shorter than the row, which leaves a gap between
				// rows.
				g.fillRect(0, ty, getWidth(), height-10);
				g.setColor(0xFFFFFF);
			}
			if (icon != null){
				g.drawImage(icon, 0, ty, 0);
				// This centres the label on the icon using the bold font it is drawn in; a 32-pixel
				// icon and a 12-pixel font move the text down 10.
				ty += icon.getHeight() / 2 - ResourceHandler.MONOSPACE_BOLD_SMALL.getHeight() / 2;
			}
			g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
			g.drawString(lable, dx, ty+5, Graphics.TOP|Graphics.LEFT);
			g.setFont(ResourceHandler.MONOSPACE_PLAIN_SMALL);	
			g.setColor(255,102,153);
			// Every drawn item repaints the soft-key labels on the bottom font-height strip, so
			// they show even when the selected row is off the page.
			g.drawString("Select", 0, (ResourceManager.CANVAS_HEIGHT-Res.MONOSPACE_PLAIN_SMALL.getHeight()),Graphics.TOP|Graphics.LEFT);//left
			g.drawString("Exit", AppConstant.width -Res.MONOSPACE_PLAIN_SMALL.stringWidth("Exit"),(ResourceManager.CANVAS_HEIGHT-Res.MONOSPACE_PLAIN_SMALL.getHeight()),Graphics.TOP|Graphics.LEFT);//right
		}else {// FOR COMMANDS
			
			
			g.setColor(0xFFCCCC);
			g.fillRect(0, ResourceManager.CANVAS_HEIGHT-Res.MONOSPACE_PLAIN_SMALL.getHeight(), AppConstant.width, Res.MONOSPACE_PLAIN_SMALL.getHeight());
			// The command row sits two font heights above the canvas bottom, directly over the
			// strip filled just above.
			ty = ResourceManager.CANVAS_HEIGHT-2*Res.MONOSPACE_PLAIN_SMALL.getHeight();
			g.setColor(0);
			if (selected){
				g.setColor(0xFF6317);
				g.fillRect(0, ty, AppConstant.width , Res.MONOSPACE_PLAIN_SMALL.getHeight());
				
				g.setColor(0xFFFFFF);
			}
			if (icon != null){
				g.drawImage(icon, 0, ty, 0);
				ty += icon.getHeight() / 2 - ResourceHandler.MONOSPACE_BOLD_SMALL.getHeight() / 2;
			}
			g.setFont(ResourceHandler.MONOSPACE_BOLD_SMALL);
			g.drawString(lable, dx, ty, Graphics.TOP|Graphics.LEFT);
			g.setFont(ResourceHandler.MONOSPACE_PLAIN_SMALL);	
			g.setColor(255,102,153);
			g.drawString("Select", 0, (ResourceManager.CANVAS_HEIGHT-Res.MONOSPACE_PLAIN_SMALL.getHeight()),Graphics.TOP|Graphics.LEFT);//left
			// Commands label the right soft key "Cancel" where menu rows show "Exit".
			g.drawString("Cancel", AppConstant.width- Res.MONOSPACE_PLAIN_SMALL.stringWidth("Cancel"),(ResourceManager.CANVAS_HEIGHT-Res.MONOSPACE_PLAIN_SMALL.getHeight()),Graphics.TOP|Graphics.LEFT);//right
			}
	}
	/**
	 * Check weather current item is selected or not.
	 * @return status
	 */
	public boolean isSelected() {
		return selected;
	}
	/**
	 * Set item at sepecified state
	 * @param select
	 */
	public void setSelected(boolean select) {
		this.selected = select;
	}
	/**
	 * @return item hieght
	 */
	public int getHeight() {
		return height;
	}
	/**
	 * Set item height
	 * @param height
	 */

	public void setHeight(int height) {
		this.height = height;
	}
	/**
	 * @return item id
	 */

	public int getId() {
		return id;
	}
	/**
	 * Set item id
	 * @param id
	 */

	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return item lable
	 */

	public String getLable() {
		return lable;
	}
	/**
	 * Set item lable
	 * @param lable
	 */
	public void setLable(String lable) {
		this.lable = lable;
	}
	/**
	 * @return item width
	 */
	public int getWidth() {
		return width;
	}
	/**
	 * Set item width
	 * @param width
	 */
	public void setWidth(int width) {
		this.width = width;
	}
	/**
	 * @return item dx position
	 */
	public int getDx() {
		return dx;
	}
	/**
	 * Set item dx position
	 * @param dx
	 */
	public void setDx(int dx) {
		this.dx = dx;
	}
	/**
	 * @return item dy position
	 */
	public int getDy() {
		return dy;
	}
	/**
	 * Set item dy
	 * @param dy
	 */
	public void setDy(int dy) {
		this.dy = dy;
	}
	/**
	 * @return item icon
	 */
	public Image getIcon() {
		return icon;
	}
	/**
	 * Set item icon
	 * @param icon
	 */
	public void setIcon(Image icon) {
		this.icon = icon;
	}
	/**
	 * @return item type
	 */
	public int getItem_type() {
		return item_type;
	}
	/**
	 * Set item type
	 * @param item_type
	 */
	public void setItem_type(int item_type) {

		this.item_type = item_type;
	}


}
