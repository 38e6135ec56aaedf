/*
 * Keeps a scrolling list of Item rows and a separate set of command Items, and turns key codes
 * into selection changes. draw paints only the window mincounter..maxcounter and marks the entry
 * at item_sel as selected. handle sends keys to the command selection while menuSelected is true.
 * Otherwise it moves item_sel, and when the selection leaves the window it shifts the window and
 * every item's number by one, so Item.draw keeps laying out the window from row 0.
 */
package uilib;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import ui.AppConstant;

public class List {
	/**
	 * addItem accepts any Object, but draw and getItem cast each element to Item, so only Items
	 * may be added.
	 */
	private Vector h_items;
	private int item_sel;
	private int num_items;
	private boolean menuSelected;
	private int cmd_sel = 0;
	private int cmd_items;
	private Vector h_cmd;
	/**
	 * Indices of the first and last visible items, inclusive; draw walks exactly this range.
	 */
	private int mincounter;
	private int maxcounter;
	/**
	 * Rows per page, derived from the screen height; a height of 320 gives 3.
	 */
	public int maxPageCounter=AppConstant.height/100;
	
	public List(){
		h_items = new Vector();
		h_cmd = new Vector();
	}
	
	public void draw(Graphics g){
		if (h_items.size() == 0)
			return;
		// Selection flags are rewritten on every paint, so item_sel alone decides which item looks
		// selected.
		for (int i=mincounter; i<=maxcounter; i++){
			Item item = (Item) h_items.elementAt(i);
			if (i == item_sel) {	
				item.setSelected(true);
			}
			else
				item.setSelected(false);
			item.draw(g);
		}
	}
	
	public void handle(int keyCode){
		if (menuSelected) {
			switch (keyCode) {
			case ResourceHandler.LEFT_SOFTKEY:
					break;
			case ResourceHandler.RIGHT_SOFTKEY:
					break;
			case ResourceHandler.DOWNKEY:
				// In command mode DOWNKEY moves to the lower index and UPKEY to the higher one,
				// each stopping at the ends of 0..cmd_items-1; the soft keys do nothing.
				if ((cmd_sel  - 1) > -1)
					cmd_sel--;
				for (int i = 0; i < h_cmd.size(); i++) {
					Item item = (Item) h_cmd.elementAt(i);
					if (i == cmd_sel) 
						item.setSelected(true);
					else
						item.setSelected(false);
				}
				break;
			case ResourceHandler.UPKEY:
				if ((cmd_sel + 1) < cmd_items)
					cmd_sel++;
				for (int i = 0; i < h_cmd.size(); i++) {
					Item item = (Item) h_cmd.elementAt(i);
					if (i == cmd_sel) 
						item.setSelected(true);
					else
						item.setSelected(false);
				}
				break;
			}
		}
		else {
			switch (keyCode) {
			case ResourceHandler.DOWNKEY:
				if (item_sel < h_items.size() - 1)
					item_sel++;
				Item current=(Item)h_items.elementAt(item_sel);
				// scroll the visible page down one item when the selection passes its end
				if(current.getNumber()==maxPageCounter && (mincounter+maxPageCounter < h_items.size())){
					mincounter=mincounter+1;
					maxcounter=maxcounter+1;
					for(int i=0;i<h_items.size();i++){
						Item item1=(Item)h_items.elementAt(i);
						item1.setNumber(item1.getNumber()-1);	
					}
				}
				break;
			case ResourceHandler.UPKEY:
				// The window scrolls back before item_sel moves, and only when the selection is
				// already its top row and earlier items exist.
				if (mincounter > 0) {
					if(item_sel == mincounter){
						mincounter=mincounter-1;
						maxcounter=maxcounter-1;
						for(int i=0;i<h_items.size();i++){
							Item item1=(Item)h_items.elementAt(i);
							item1.setNumber(item1.getNumber()+1);	
						}
					}
				}
				
				if (item_sel > 0)
					item_sel--;
				break;
			}
		}
	}
	
	public void addItem(Object value){
		h_items.addElement(value);
		num_items++;

		// maxcounter becomes min(size, maxPageCounter)-1; with a page of 3 the first three adds
		// give 0, 1 and 2, and later adds keep it at 2.
		if(h_items.size()<=maxPageCounter)
			maxcounter=h_items.size()-1;
		else
			maxcounter=maxPageCounter-1;
	}
	
	public void addCommand(Object value){
		h_cmd.addElement(value);
		cmd_items++;
	}
	
	/**
	 * Commands and maxcounter are left as they are; the next addItem recomputes maxcounter.
	 */
	public void clear() {
		h_items.removeAllElements();
		item_sel = 0;
		mincounter = 0;
		num_items = 0;
	}
	
	public Item getItem(int index){
		return (Item) h_items.elementAt(index);
	}
	
	public int getSelectedIndex() {
		return item_sel;
	}
	
	public Item getCommand(int index){
		return (Item) h_cmd.elementAt(index);
	}
	
	public int getCmdSelectedIndex() {
		return cmd_sel;
	}

	public void setCmdSelectedIndex(int cmdSelectedIndex) {
		this.cmd_sel = cmdSelectedIndex;
	}

	public boolean isMenuSelected() {
		return menuSelected;
	}

	public void setMenuSelected(boolean menuSelected) {
		this.menuSelected = menuSelected;
	}

	public boolean isCommandAvialble() {
		if (h_cmd.size() > 0)
			return true;
		else
			return false;
	}
	
	public void clearCommands() {
		h_cmd.removeAllElements();
		cmd_sel = 0;
		cmd_items = 0;
	}

	public int getNumCommands() {
		return h_cmd.size();
	}

	/**
	 * Counts addItem calls since the last clear, whereas getNumCommands reads the Vector size.
	 */
	public int getNumItems() {
		return num_items;
	}
}
