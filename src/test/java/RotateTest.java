/*
 * Opens Rotate at 300×200 with slika1.gif on a green background, 50 steps and speed 1. The tests
 * check the colours that paint draws in the middle row, both at first and after loading another
 * image. Each test gets a fresh applet that is closed afterwards.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RotateTest {

	private static final int RDECA = 0xff0000, MODRA = 0x0000ff, ZELENA = 0x00ff00;

	private Rotate rotate;

	@Before
	public void odpri() throws Exception {
		rotate = (Rotate) AppletViewer.open("Rotate", "firstImage=slika1.gif", "BackGround=00FF00", "Steps=50", "Speed=1",
			"WIDTH=300", "HEIGHT=200");
	}

	@After
	public void zapri() {
		Pomoc.zapri(rotate);
	}

	/** The colour that paint draws at x in the middle row, painted on the AWT's thread as a repaint is. */
	private int barva(int x) throws Exception {
		// The off-screen image matches the applet's 300×200 size, and its background is the
		// applet's own, so a pixel paint leaves clear reads green.
		BufferedImage slika = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = slika.createGraphics();
		g.setBackground(rotate.getBackground());
		g.setClip(0, 0, 300, 200);
		EventQueue.invokeAndWait(() -> rotate.paint(g));
		// The mask drops the alpha byte so the value compares with the RGB constants.
		return slika.getRGB(x, 100) & 0xffffff;
	}

	@Test
	public void prvaSlikaNaBarviOzadja() throws Exception {
		assertEquals(new Color(ZELENA), rotate.getBackground());
		assertEquals(RDECA, barva(150));
		assertEquals(RDECA, barva(0));
	}

	@Test
	public void novaSlikaZamenjaStaro() throws Exception {
		AppletViewer.call(rotate, "loadImage slika2.gif");
		// Waits at most 10 seconds for changePicture to clear; the assertFalse below fails if it
		// never did.
		long konec = System.currentTimeMillis() + 10000;
		while (rotate.changePicture && System.currentTimeMillis() < konec) Thread.sleep(10);
		assertFalse(rotate.changePicture);
		assertEquals(MODRA, barva(150));
		assertEquals(MODRA, barva(0));
	}

	@Test
	public void slikeBrezImenaNeZamenja() throws Exception {
		// Here loadImage is called directly on the test thread; with no such image, changePicture
		// stays false and the middle stays green.
		rotate.loadImage("ni.gif");
		assertFalse(rotate.changePicture);
		assertEquals(ZELENA, barva(150));
	}
}
