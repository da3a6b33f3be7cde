/*
 * Runs the ComputerSimulator applet through AppletViewer with the terminal shown at 700×460. The
 * tests load either the bundled program.txt or programs written to temporary files, step
 * instructions one at a time and check the program counter, accumulator, stack, memory cells and
 * screen text. Each test opens a fresh applet, and zapri closes it after the test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class ComputerSimulatorTest {

	/**
	 * Fails any test that runs past 20 seconds, which also bounds the polling loop in
	 * programTeceDoUkazaStop.
	 */
	@Rule
	public Timeout cas = Timeout.seconds(20);

	private ComputerSimulator cpe;

	private void odpri(String... parametri) throws Exception {
		String[] args = {"ComputerSimulator", "PRIKAZ_TERMINALA=true", "WIDTH=700", "HEIGHT=460"};
		// The extra params go after the fixed ones, and open keys params by uppercase name, so a
		// repeated name replaces the fixed value: odpri("WIDTH=800") gives width 800.
		String[] vsi = Arrays.copyOf(args, args.length + parametri.length);
		System.arraycopy(parametri, 0, vsi, args.length, parametri.length);
		cpe = (ComputerSimulator) AppletViewer.open(vsi);
	}

	@After
	public void zapri() {
		Pomoc.zapri(cpe);
	}

	/** Loads a program file with these lines. */
	private void program(String... vrstice) throws Exception {
		// One line is written per argument, and the file's file: URI string goes to loadProgram;
		// deleteOnExit removes the file when the JVM ends.
		File datoteka = File.createTempFile("program", ".txt");
		datoteka.deleteOnExit();
		Files.write(datoteka.toPath(), Arrays.asList(vrstice));
		cpe.loadProgram(datoteka.toURI().toString());
	}

	/** Steps once for each value and checks the counter after each step. */
	private void koraki(int... stevci) {
		// Each value is the counter expected after one more naslednjiUkaz, so koraki(3, 4) makes
		// two steps.
		for (int stevec : stevci) {
			cpe.naslednjiUkaz();
			assertEquals(stevec, cpe.programCounter);
		}
	}

	private void klikNaTipkovnico() throws Exception {
		Component tipkovnica = cpe.tipkovnica;
		// invokeAndWait returns only after the press at (10,10) has been handled on the event
		// thread, so the next assertion sees its effect.
		EventQueue.invokeAndWait(() -> tipkovnica.dispatchEvent(new MouseEvent(tipkovnica,
			MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 10, 10, 1, false, MouseEvent.BUTTON1)));
	}

	@Test
	public void nalozenProgramStojiNaLokacijah() throws Exception {
		odpri("PROGRAM=program.txt");
		assertEquals("IZPIS", cpe.koda[0].trim());
		assertEquals("VSTAVI 3", cpe.koda[2].trim());
		assertEquals("zacetna vrednost", cpe.komentar[2]);
		assertEquals("IZPIS", cpe.koda[10].trim());
		assertEquals("podprogram: izpise akumulator", cpe.komentar[10]);
		assertFalse(cpe.lokacijaDefinirana[9]);
		// After loading, the counter stands at 2 and cell 9 is undefined.
		assertEquals(2, cpe.programCounter);

		// A missing file gives the "Ne najdem programa" message and empties cell 2, so the old
		// program does not stay loaded.
		cpe.loadProgram("ni.txt");
		assertEquals("Ne najdem programa", cpe.komentarCPE1);
		assertEquals("", cpe.koda[2]);
	}

	@Test
	public void programTeceDoUkazaStop() throws Exception {
		odpri("PROGRAM=program.txt");
		AppletViewer.call(cpe, "setCPEspeed 100");
		AppletViewer.call(cpe, "setCPErunning true");
		while (cpe.running) Thread.sleep(20);
		assertEquals("Zaslon\n3\n2\n1", cpe.zaslon.getText());
		assertEquals(8, cpe.programCounter);
		assertEquals("Ustavil sem se ", cpe.komentarCPE1);
	}

	@Test
	public void enKorak() throws Exception {
		odpri("PROGRAM=program.txt");
		cpe.naslednjiUkaz();
		assertEquals(3, cpe.akumulatorValue);
		assertEquals(3, cpe.programCounter);
	}

	@Test
	public void prekinitevIzvedeRutinoInSeVrne() throws Exception {
		odpri();
		// Cells 0 and 1 hold the routine and the loop occupies 2 to 5; the first press jumps to 0,
		// and a second press during the routine leaves one return address. Then IZPIS→1,
		// POVRATEK→5, SKOK→3 print 1 twice.
		program("IZPIS", "POVRATEK", "LOKACIJA 2", "START 2", "VSTAVI 0", "PRISTEJ 1", "IZPIS", "SKOK 3");
		koraki(3, 4, 5);
		klikNaTipkovnico();
		assertEquals(0, cpe.programCounter);
		klikNaTipkovnico();
		assertEquals(1, cpe.sklad.size());
		koraki(1, 5, 3);
		assertEquals("Zaslon\n1\n1", cpe.zaslon.getText());
		assertTrue(cpe.interruptEnable);

		AppletViewer.call(cpe, "setEnableInterrupt false");
		klikNaTipkovnico();
		assertEquals(3, cpe.programCounter);
		assertTrue(cpe.sklad.empty());
	}

	@Test
	public void korakiVPrikazihKode1In2() throws Exception {
		// Code view 1 is switched to 2 through the public setter, and stepping goes on from 11
		// without a reload.
		odpri("PROGRAM=program.txt", "PRIKAZ_KODE=1");
		koraki(3, 4, 10, 11);
		AppletViewer.call(cpe, "setPrikazKode 2");
		koraki(5, 6, 7, 3, 4);
		assertEquals("2", cpe.koda[12]);
	}

	@Test
	public void aritmetikaInPomnilnik() throws Exception {
		odpri();
		program("START 0", "VSTAVI 7", "PRISTEJ 5", "ODSTEJ 2", "MNOZI 3", "DELI 4", "PRISTEJ_M 15", "ODSTEJ_M 15",
			"MNOZI_M 15", "DELI_M 15", "NALOZI_M 16", "SHRANI_M 17", "LOKACIJA 15", "5", "-4");
		// Trace: 7, +5=12, −2=10, ×3=30, /4=7 (integer division), then cell 15 (5) gives 12, 7,
		// 35, 7; NALOZI_M 16 gives −4, and SHRANI_M copies it to cell 17.
		int[] akumulator = {7, 12, 10, 30, 7, 12, 7, 35, 7, -4, -4};
		for (int vrednost : akumulator) {
			cpe.naslednjiUkaz();
			assertEquals(vrednost, cpe.akumulatorValue);
		}
		assertEquals("-4", cpe.koda[17]);
		assertTrue(cpe.lokacijaDefinirana[17]);
	}

	@Test
	public void testiInSkoki() throws Exception {
		odpri();
		program("START 0", "VSTAVI 1", "TEST_VECJE 4", "STOP", "STOP", "TEST_ENAKO 9", "TEST_MANJSE 9", "ODSTEJ 2",
			"TEST_MANJSE 10", "STOP", "STOP", "PRISTEJ 1", "TEST_VECJE 2", "TEST_ENAKO 14", "STOP", "SKOK 0");
		// Jumps compare the accumulator with zero: TEST_VECJE jumps at 1 but not at 0, TEST_MANJSE
		// jumps at −1 but not at 1, and TEST_ENAKO jumps at 0 but not at 1.
		koraki(1, 4, 5, 6, 7, 10, 11, 12, 14, 0);
	}

	@Test
	public void podprogramInPastSeVrneta() throws Exception {
		odpri();
		// IE 0 clears interrupts, and returning from PAST 9 to 7 sets them again. The last
		// POVRATEK goes back to 1 and empties the stack.
		program("START 0", "PODPROGRAM 5", "STOP", "LOKACIJA 5", "IE 0", "PAST 9", "POVRATEK", "LOKACIJA 9", "POVRATEK");
		koraki(5, 6);
		assertFalse(cpe.interruptEnable);
		koraki(9, 7);
		assertTrue(cpe.interruptEnable);
		koraki(1);
		assertTrue(cpe.sklad.empty());
	}
}
