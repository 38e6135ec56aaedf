package engine.ui;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import ui.AppConstant;

/**
*
* This class implements the list.
*
*/

public class List{

	/**
	 * Menu rows and commands are kept apart; menuSelected decides which of the two the keys move
	 * through.
	 */
	private Vector h_items;

	private int num_items ;

	private boolean menuSelected;

	private int cmd_items;

	private Vector h_cmd;
	/**
	 * Current index of item.
	 */
	private int item_sel, cmd_sel = 0,mincounter,maxcounter;
	
	/**
	 * A page holds one row per 50 pixels of height, so a height of 320 gives 6 rows.
	 */
	private int maxPageCounter = AppConstant.height/50;
	

	/**
	 * Constructor of class List 
	 */

	public List(){

		h_items = new Vector();
		h_cmd = new Vector();

	}
	/**
	 * 
	 * @param g Graphics object
	 * drawing items of list box.
	 */

	public void draw(Graphics g){

		// An empty item list also skips drawing the commands.
		if (h_items.size() == 0)
			return;
		for (int i=mincounter;i<=maxcounter;i++){
			Item item = (Item)h_items.elementAt(i);
			if (i == item_sel)
				item.setSelected(true);
			else
				item.setSelected(false);
			item.draw(g);
		}
		drawCommand(g);

	}
	/**
	 * @param g object of graphics
	 * It is used to draw the commands on canvas.
	 */
	public void drawCommand(Graphics g) {
		// Commands are drawn after the items, so they paint over any row beneath them.
		if(menuSelected == true){
			Enumeration e = h_cmd.elements();
			while(e.hasMoreElements()) {
				Item item =(Item)e.nextElement();
				item.draw(g);
			}
		}
	}


	/**
	 * @param keyinput
	 * Handle all the key inputs.
	 */
	public void handle(int keyinput) {
		if(menuSelected) {
			// handle commands
			switch(keyinput) {
			// Here down moves cmd_sel toward 0 and up moves it toward cmd_items - 1, stopping at
			// each end.
			case ResourceHandler.DOWNKEY:
				if(cmd_sel-1 > -1) {
					cmd_sel --;
				}
				for (int i= 0; i < h_cmd.size(); i++) {
					Item item = (Item)h_cmd.elementAt(i);
					if (i == cmd_sel) {
						item.setSelected(true);
					}else {
						item.setSelected(false);
					}
				}
				break;
			case ResourceHandler.UPKEY:
				if(cmd_sel+1 < cmd_items) {
					cmd_sel++;
				}
				for (int i= 0 ; i < h_cmd.size(); i++) {
					Item item = (Item)h_cmd.elementAt(i);
					if (i == cmd_sel) {
						item.setSelected(true);
					}else {
						item.setSelected(false);
					}
				}
				break;
			}
		}else {
			// handle Items
			switch(keyinput) {
			case ResourceHandler.DOWNKEY:
				if(item_sel < h_items.size()-1) {
				item_sel++;
				}
				Item current =(Item) h_items.elementAt(item_sel);
				// Row number maxPageCounter is one past the last visible row; reaching it slides
				// the window down one item and renumbers every row one higher on screen.
				if(current.getNumber() == maxPageCounter) 
				{
					// The window stops sliding once it already reaches the last item.
					if(mincounter+maxPageCounter < h_items.size()){
						mincounter ++;
						maxcounter ++;
						for (int j= 0 ; j < h_items.size(); j++) {

							Item item = (Item)h_items.elementAt(j);
							item.setNumber(item.getNumber()-1);
							
							
						}
					}
				}
				break;
			case ResourceHandler.UPKEY:
			// Moving up from the top visible row first slides the window back one item, then moves
			// the selection.
			if(mincounter > 0 && (item_sel == mincounter)){
          		
				mincounter --;
				maxcounter --;
				for (int j= 0 ; j < h_items.size(); j++) {
			
    				 Item item = (Item)h_items.elementAt(j);
					 item.setNumber(item.getNumber()+1);
					
				}
			
				
			}
				if(item_sel>0) 
					item_sel--;
				break;
			}
		}

	}
	
	
	/**
	 * @param obj object of Item.
	 * It is used to add items in list.
	 */

	public void addItem(Object obj){

		h_items.addElement(obj);
		// getNumItems returns this count, which clear sets back to 0.
		num_items++;
		// The window grows with the list until it holds maxPageCounter items, then stays on the
		// first page.
		if(h_items.size()<=maxPageCounter)
		maxcounter = h_items.size()-1;
		else
		{	maxcounter = maxPageCounter-1;
		}
		
		
		

	}
	/**
	 * It is used to add command items in list.
	 * @param obj object of Item.
	 */

	public void addCommand(Object obj){

		h_cmd.addElement(obj);
		cmd_items ++;

	}

	/**
	 * This method removes all the list items 
	 * from list.
	 */
	public void clear(){
		h_items.removeAllElements();
		item_sel = 0;
		mincounter = 0;
		num_items = 0;
	}
	/**
	 * It is used to get item at specified index position.
	 * @param item_index index of the item.
	 * @return Item 
	 */

	public Item getItem(int item_index){

		return (Item)h_items.elementAt(item_index);

	}
	/**
	 * @return index of selected item.
	 */
	public int getSelectedIndex(){

		return item_sel;

	}

	/**
	 *@param cmd_index index of the selected commmand.
	 * @return current command. 
	 */
	public Item getCommand(int cmd_index){

		return (Item)h_cmd.elementAt(cmd_index);
	}


	/**
	 * @return index of selected command.
	 */

	public int getCmdSelectedIndex(){

		return cmd_sel;	

	}
	/**
	 * Set the index of selected command.
	 * @param sel_index index of command.
	 */

	public void setCmdSelectedIndex(int sel_index){

		cmd_sel = sel_index;

	}


	/**
	 * @return status whether menu is selected or not.
	 */

	public boolean isMenuSelected() {

		return menuSelected;

	}
	/**
	 * Set the status of menu item.
	 * @param menu_toggle status of menu item.
	 */
	public void setMenuSelected(boolean menu_toggle) {

		this.menuSelected = menu_toggle;

	}
	/**
	 * @return status whether any command has been added to the list.
	 */

	public boolean isCommandAvialble() {


		if(h_cmd.size() > 0) {

			return true;

		}

		return false;

	}
	/**
	 * Called to clear all the list commands.
	 */

	public void clearCommands() {

		h_cmd.removeAllElements();
		cmd_sel = 0;
		cmd_items = 0;

	}


	/**
	 * @return number of commands added with the list.
	 */

	public int getNumCommands(){
		return h_cmd.size();	
	}
	/**
	 * @return number of items added with the list.
	 */

	public int getNumItems(){
		return num_items;	
	}

}
