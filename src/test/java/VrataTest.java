/*
 * Opens Vrata at 300×330, selects item 1 in Choice1 and then in Choice2, and reads the three text
 * fields as one string: "101", then "110". The finally block closes the applet because the class
 * has no @After.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class VrataTest {

	@Test
	public void izbiraVhodovIzpiseOrAndXor() throws Exception {
		Vrata vrata = (Vrata) AppletViewer.open("Vrata", "WIDTH=300", "HEIGHT=330");
		try {
			Pomoc.izberi(vrata.Choice1, 1);
			assertEquals("101", vrata.TextField1.getText() + vrata.TextField2.getText() + vrata.TextField3.getText());
			Pomoc.izberi(vrata.Choice2, 1);
			assertEquals("110", vrata.TextField1.getText() + vrata.TextField2.getText() + vrata.TextField3.getText());
		}
		finally {
			Pomoc.zapri(vrata);
		}
	}
}
