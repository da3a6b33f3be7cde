/*
 * Stand-in for the browser's Java plug-in, which no longer runs: it gives an applet its <param>
 * values, its code base and a window, starts it in the plug-in's order, and reads typed lines in
 * place of the page's script calling the applet's public methods.
 *
 * java -cp target/classes AppletViewer CLASS [NAME=value ...]
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppletViewer implements AppletStub, AppletContext {

	private final Map<String, String> parametri = new HashMap<String, String>();
	private final Frame okno = new Frame();
	private URL codeBase;

	public static void main(String[] args) throws Exception {
		Applet applet = open(args);
		BufferedReader vhod = new BufferedReader(new InputStreamReader(System.in));
		String vrstica;
		while ((vrstica = vhod.readLine()) != null) {
			if (!vrstica.isBlank()) {
				try {
					call(applet, vrstica);
				}
				catch (InvocationTargetException e) {
					System.err.println(e.getCause());
				}
				catch (Exception e) {
					System.err.println(e);
				}
			}
		}
	}

	/**
	 * Opens args[0] with the params NAME=value that follow; WIDTH and HEIGHT give its size.
	 */
	public static Applet open(String... args) throws Exception {
		Class<?> razred = Class.forName(args[0]);
		AppletViewer viewer = new AppletViewer();
		viewer.codeBase = new URL(razred.getResource(args[0] + ".class"), ".");
		for (int i = 1; i < args.length; i++) {
			int j = args[i].indexOf('=');
			viewer.parametri.put(args[i].substring(0, j).toUpperCase(), args[i].substring(j + 1));
		}
		int width = Integer.parseInt(viewer.parametri.getOrDefault("WIDTH", "730"));
		int height = Integer.parseInt(viewer.parametri.getOrDefault("HEIGHT", "460"));

		Applet applet = (Applet) razred.getDeclaredConstructor().newInstance();
		applet.setStub(viewer);
		applet.setVisible(false);
		viewer.okno.setTitle(args[0]);
		viewer.okno.add(applet);
		viewer.okno.addNotify();
		viewer.appletResize(width, height);
		applet.setSize(width, height);
		viewer.okno.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
		viewer.okno.setVisible(true);
		applet.init();
		applet.setVisible(true);
		viewer.okno.validate();
		applet.start();
		return applet;
	}

	/**
	 * Calls the applet's public method named by the first word, with the other words as its
	 * arguments, as the page's script did.
	 */
	public static void call(Applet applet, String vrstica) throws Exception {
		String[] besede = vrstica.trim().split("\\s+");
		for (Method metoda : applet.getClass().getMethods()) {
			Class<?>[] tipi = metoda.getParameterTypes();
			if (metoda.getName().equals(besede[0]) && tipi.length == besede.length - 1) {
				Object[] argumenti = new Object[tipi.length];
				for (int i = 0; i < tipi.length; i++) {
					String beseda = besede[i + 1];
					if (tipi[i] == int.class) argumenti[i] = Integer.valueOf(beseda);
					else if (tipi[i] == boolean.class) argumenti[i] = Boolean.valueOf(beseda);
					else argumenti[i] = beseda;
				}
				metoda.invoke(applet, argumenti);
				return;
			}
		}
		throw new NoSuchMethodException(besede[0] + " z " + (besede.length - 1) + " argumenti");
	}

	/**
	 * Always true in this stub, whereas in the applet API isActive is false before start and after
	 * stop.
	 */
	public boolean isActive() {
		return true;
	}

	/**
	 * Returns the code base here, whereas a browser returns the URL of the page holding the
	 * applet.
	 */
	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return parametri.get(name.toUpperCase());
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		Insets rob = okno.getInsets();
		okno.setSize(width + rob.left + rob.right, height + rob.top + rob.bottom);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public AudioClip getAudioClip(URL url) {
		// Always null here, whereas a browser returns a playable clip for the URL.
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		// Empty here, whereas a browser's enumeration includes this applet.
		return Collections.emptyEnumeration();
	}

	/**
	 * The showDocument and showStatus methods do nothing in this stub, whereas a browser opens the
	 * page or shows the status text.
	 */
	public void showDocument(URL url) {
	}

	public void showDocument(URL url, String target) {
	}

	public void showStatus(String status) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator<String> getStreamKeys() {
		return Collections.emptyIterator();
	}
}
