/*
 * Opens SestejOdstej at 700×425 and sets its four-bit A and B choices, its operation and its
 * buttons. The tests check the decimal and binary answer labels, conversion between the bit
 * choices and the decimal choices conA and conB, and clearing. Each test gets a fresh applet.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Choice;
import java.awt.Component;
import java.awt.Label;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SestejOdstejTest {

	private SestejOdstej applet;
	private Choice[] a, b;

	@Before
	public void odpri() throws Exception {
		applet = (SestejOdstej) AppletViewer.open("SestejOdstej", "WIDTH=700", "HEIGHT=425");
		// The arrays run from a4 to a1, so index 0 holds the most significant bit, matching the
		// order of characters in the bit strings.
		a = new Choice[] {applet.a4, applet.a3, applet.a2, applet.a1};
		b = new Choice[] {applet.b4, applet.b3, applet.b2, applet.b1};
	}

	@After
	public void zapri() {
		Pomoc.zapri(applet);
	}

	/** Sets the bits, most significant first, chooses the operation and presses Izvajaj. */
	private void izvajaj(String bitiA, int operacija, String bitiB) throws Exception {
		for (int i = 0; i < 4; i++) {
			// charAt(i) - '0' turns '1' into item index 1, so each choice's items 0 and 1 are the
			// bits that biti reads back.
			Pomoc.izberi(a[i], bitiA.charAt(i) - '0');
			Pomoc.izberi(b[i], bitiB.charAt(i) - '0');
		}
		Pomoc.izberi(applet.operationList, operacija);
		Pomoc.klikni(applet.Execute);
	}

	private String biti(Choice[] vhodi) {
		String biti = "";
		for (Choice vhod : vhodi) biti += vhod.getSelectedItem();
		return biti;
	}

	@Test
	public void sestejeInOdsteje() throws Exception {
		// 1011 (11) + 0110 (6) = 17, shown as 10001; 0011 (3) − 0101 (5) = −2, shown as the five
		// bits 11110.
		izvajaj("1011", 0, "0110");
		assertEquals("Desetiški odgovor = 17", applet.decimalAnswer.getText());
		assertEquals("Dvojiški odgovor = 10001", applet.binarAnswer.getText());

		izvajaj("0011", 1, "0101");
		assertEquals("Desetiški odgovor = -2", applet.decimalAnswer.getText());
		assertEquals("Dvojiški odgovor = 11110", applet.binarAnswer.getText());
		assertEquals("1", applet.label21.getText());
	}

	@Test
	public void odstevanjeBrezIzposoje() throws Exception {
		// 5 − 3 = 2 is padded to five binary digits, 00010.
		izvajaj("0101", 1, "0011");
		assertEquals("Desetiški odgovor = 2", applet.decimalAnswer.getText());
		assertEquals("Dvojiški odgovor = 00010", applet.binarAnswer.getText());
	}

	@Test
	public void pretvorbaVDesetiskoInNazaj() throws Exception {
		izvajaj("1101", 0, "0110");
		// conBin turns the bits into decimal choices: 1101 gives 13 and 0110 gives 6.
		Pomoc.klikni(applet.conBin);
		assertEquals("13", applet.conA.getSelectedItem());
		assertEquals("6", applet.conB.getSelectedItem());

		// A gets n and B gets 15 − n, so both sweep 0 to 15. The expected bits are padded to four
		// places: n = 5 gives "101", then " 101", then "0101".
		for (int n = 0; n < 16; n++) {
			Pomoc.izberi(applet.conA, n);
			Pomoc.izberi(applet.conB, 15 - n);
			Pomoc.klikni(applet.conDec);
			assertEquals(String.format("%4s", Integer.toBinaryString(n)).replace(' ', '0'), biti(a));
			assertEquals(String.format("%4s", Integer.toBinaryString(15 - n)).replace(' ', '0'), biti(b));
		}
	}

	@Test
	public void brisanjeVrneVseNaNic() throws Exception {
		izvajaj("1111", 0, "1111");
		Pomoc.izberi(applet.conA, 9);
		// call matches a method by name and argument count, so the placeholder word reaches the
		// one-parameter clear_Action.
		AppletViewer.call(applet, "clear_Action x");
		assertEquals("0000", biti(a));
		assertEquals("0000", biti(b));
		assertEquals("0", applet.conA.getSelectedItem());
		// Every label whose text is a single digit must read 0 after clearing.
		for (Component c : applet.getComponents()) {
			if (c instanceof Label && ((Label) c).getText().matches("\\d")) assertEquals("0", ((Label) c).getText());
		}
		assertEquals("Desetiški odgovor = ", applet.decimalAnswer.getText());
	}
}
