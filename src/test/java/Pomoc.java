/*
 * Sends choice selections and button presses to an applet on the AWT event thread, waiting until
 * its listeners return, and closes an applet together with its window.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import javax.swing.SwingUtilities;

/**
 * Gives the applets their input as the AWT does, as events on its event thread.
 */
class Pomoc {

	static void izberi(Choice choice, int i) throws Exception {
		EventQueue.invokeAndWait(() -> {
			choice.select(i);
			// Choice.select fires no ItemEvent by itself, so the event a user's pick would raise
			// is dispatched by hand.
			choice.dispatchEvent(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, choice.getItem(i), ItemEvent.SELECTED));
		});
	}

	static void klikni(Button gumb) throws Exception {
		EventQueue.invokeAndWait(() -> gumb.dispatchEvent(new ActionEvent(gumb, ActionEvent.ACTION_PERFORMED, gumb.getLabel())));
	}

	static void zapri(Applet applet) {
		applet.stop();
		applet.destroy();
		// The window ancestor is the Frame that AppletViewer.open placed the applet in.
		SwingUtilities.getWindowAncestor(applet).dispose();
	}
}
