/*
 * Opens Sestevalnik at the default 730×460 and sets four-bit A and B. It presses zacni, then
 * Naprej a given number of times, and reads the labels sum4 to sum0 as one bit string. The tests
 * check the finished sums, the step counter, the partial display and resetting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Choice;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SestevalnikTest {

	private Sestevalnik sestevalnik;

	@Before
	public void odpri() throws Exception {
		sestevalnik = (Sestevalnik) AppletViewer.open("Sestevalnik");
	}

	@After
	public void zapri() {
		Pomoc.zapri(sestevalnik);
	}

	/** Sets A and B, most significant bit first, then Reset and n presses of Naprej. */
	private void sestej(String a, String b, int n) throws Exception {
		Choice[] vhodi = {sestevalnik.a4, sestevalnik.a3, sestevalnik.a2, sestevalnik.a1,
			sestevalnik.b4, sestevalnik.b3, sestevalnik.b2, sestevalnik.b1};
		String biti = a + b;
		// The first four characters go to a4 to a1 and the last four to b4 to b1, most significant
		// bit first.
		for (int i = 0; i < 8; i++) Pomoc.izberi(vhodi[i], biti.charAt(i) - '0');
		Pomoc.klikni(sestevalnik.zacni);
		for (int i = 0; i < n; i++) Pomoc.klikni(sestevalnik.naprej);
	}

	private String vsota() {
		return sestevalnik.sum4.getText() + sestevalnik.sum3.getText() + sestevalnik.sum2.getText()
			+ sestevalnik.sum1.getText() + sestevalnik.sum0.getText();
	}

	@Test
	public void petnajstKorakovSesteje() throws Exception {
		// After 15 presses the sum is done: 1011 + 0110 = 17, shown as 10001.
		sestej("1011", "0110", 15);
		assertEquals("10001", vsota());
		assertEquals("Vhod A = 11    Vhod B = 6    Vsota A + B =   17", sestevalnik.Label5.getText());

		// A sixteenth press leaves korak at 15 and the sum unchanged.
		Pomoc.klikni(sestevalnik.naprej);
		assertEquals(15, sestevalnik.korak);
		assertEquals("10001", vsota());

		// Pressing zacni again empties the sum labels and labela1 and hides Label5.
		Pomoc.klikni(sestevalnik.zacni);
		assertEquals("", vsota());
		assertEquals("", sestevalnik.labela1.getText());
		assertFalse(sestevalnik.Label5.isVisible());
	}

	@Test
	public void prenosTeceSkoziVseStopnje() throws Exception {
		// The cases give 1111+1111=30 (11110), 1000+1000=16, 0101+1010=15 (01111, no carry) and
		// 0111+0001=8 (carry through three bits).
		String[][] primeri = {{"1111", "1111", "11110"}, {"1000", "1000", "10000"},
			{"0101", "1010", "01111"}, {"0111", "0001", "01000"}};
		for (String[] primer : primeri) {
			sestej(primer[0], primer[1], 15);
			// The message names the pair that failed.
			assertEquals(primer[0] + " + " + primer[1], primer[2], vsota());
		}
	}

	@Test
	public void korakiPokazejoBiteEnegaZaDrugim() throws Exception {
		// After four presses only the lowest bit is shown: 1+1 gives sum0 0 and cout1 1, while
		// sum1 and labela2 stay empty.
		sestej("0001", "0001", 4);
		assertEquals("1", sestevalnik.labela1.getText());
		assertEquals("0", sestevalnik.sum0.getText());
		assertEquals("1", sestevalnik.cout1.getText());
		assertEquals("", sestevalnik.sum1.getText());
		assertEquals("", sestevalnik.labela2.getText());
	}
}
