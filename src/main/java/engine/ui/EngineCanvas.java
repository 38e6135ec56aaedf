package engine.ui;

import engine.utils.EngineDataBase;
import engine.utils.SmsReceive;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import ui.AppConstant;
import ui.InfoMidlet;
import ui.ResourceManager;

/**
 * The engine menu: "Continue..." when record 1 holds a licence, otherwise "Create License" and
 * "SMS". The app's screens come back here.
 */
public class EngineCanvas extends Canvas {

	public static EngineCanvas engineCanvas;

	private final EngineMidlet midlet;
	private final List list;

	public EngineCanvas(EngineMidlet midlet) {
		engineCanvas = this;
		this.midlet = midlet;
		setFullScreenMode(true);
		// Item, List and the tiled layers read these sizes, so they are set before anything is built.
		AppConstant.width = ResourceHandler.CANVAS_WIDTH = getWidth();
		AppConstant.height = ResourceHandler.CANVAS_HEIGHT = ResourceManager.CANVAS_HEIGHT = getHeight();
		new ResourceHandler();
		list = new List();
		if (EngineDataBase.instance.getRecord(1).length() > 0) {
			addRow(ResourceHandler.CONTINUE_ID, ResourceHandler.CONTINUE_LABLE, ResourceHandler.img_continue);
		} else {
			addRow(ResourceHandler.REGISTER_ID, ResourceHandler.REGISTER_LABLE, ResourceHandler.img_register);
			addRow(ResourceHandler.GETACTIVATION_ID, ResourceHandler.VIA_SMS_LABE, null);
		}
	}

	private void addRow(int id, String label, Image icon) {
		int number = list.getNumItems();
		list.addItem(new Item(ResourceHandler.ITEM_MENU, id, label, 40, 0, getWidth(), 40, icon, number));
	}

	protected void paint(Graphics g) {
		ResourceHandler.drawBackground(g);
		list.draw(g);
	}

	protected void keyPressed(int keyCode) {
		switch (keyCode) {
		case ResourceHandler.UPKEY:
		case ResourceHandler.DOWNKEY:
			list.handle(keyCode);
			break;
		case ResourceHandler.FIREKEY:
		case ResourceHandler.LEFT_SOFTKEY:
			select(list.getItem(list.getSelectedIndex()).getId());
			break;
		case ResourceHandler.RIGHT_SOFTKEY:
			midlet.exitApp();
			break;
		}
		repaint();
	}

	private void select(int id) {
		switch (id) {
		case ResourceHandler.CONTINUE_ID:
			new InfoMidlet(midlet);
			break;
		case ResourceHandler.GETACTIVATION_ID:
			// SmsReceive sends the key typed in the Create License form, so that form comes first.
			if (RegisterForm.key != null) {
				try {
					new SmsReceive();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
		case ResourceHandler.REGISTER_ID:
			RegisterForm form = new RegisterForm(midlet);
			form.init(!"ERROR".equals(RegisterForm.getBluetoothAddress()), ResourceHandler.OFFSET_ID);
			Display.getDisplay(midlet).setCurrent(form);
			break;
		}
	}
}
