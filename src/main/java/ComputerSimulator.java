/*
 * Simulates a small accumulator machine in an applet: twenty memory cells hold instruction text or
 * numbers, filled from a program file by loadProgram. A background thread from start() calls
 * nextCommand once per cpeSpeed milliseconds while running is set. nextCommand parses the mnemonic
 * in the cell at programCounter, changes akumulatorValue, memory, the return stack sklad or the
 * counter, and waits for paint to draw the step first. paint renders the CPU image, flags, memory
 * column and program-counter arrow into an off-screen image, as text, decimal opcodes or binary
 * words. A mouse press on the keyboard panel raises an interrupt that jumps to prekinitvenaRutina
 * while interrupts are enabled.
 */
import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Stack;
import java.util.StringTokenizer;

public class ComputerSimulator extends Applet implements Runnable {
	
	/**
	 * Parallel to opKoda: the mnemonic at index k has the numeric opcode opKoda[k], which paint
	 * shows in the numeric and binary views. The side numbers count indices, not opcodes. Both
	 * arrays hold 22 entries and must stay aligned.
	 */
	private String[] opMnemonik={"STOP",		"PODPROGRAM",	"PAST",			"POVRATEK",			// 0 1 2 3
								"VSTAVI",	"SHRANI_M", 	"NALOZI_M",    	// 4 5 6
								"VNOS",  	"IZPIS",     	"PRISTEJ",    	// 7 8 9
								"ODSTEJ",	"MNOZI",     	"DELI",      	// 10 11 12
								"PRISTEJ_M","ODSTEJ_M",  	"MNOZI_M",    	// 13 14 15
								"DELI_M",	"SKOK",     	"TEST_VECJE",  	// 16 17 18
								"TEST_ENAKO", "TEST_MANJSE","IE"};       	// 19 20 21

	/**
	 * Opcode for the mnemonic at the same index of opMnemonik, e.g. index 9 PRISTEJ gives 28.
	 * Values must fit in 5 bits (0 to 31) for the binary view, where they form the top 5 of 16
	 * bits.
	 */
	int opKoda[]={17,	22,  21,  19,  					// STOP PODPROGRAM PAST POVRATEK
				  18,	24,  25,							// VSTAVI	SHRANI_M	  NALOZI_M
				  26,	27,	 28,		 					// VNOS	  IZPIS		  PRISTEJ
				  29,   30,	31,								// ODSTEJ   MNOZI		 DELI
				  0,  	1,   3,   4,							// PRISTEJ_M	ODSTEJ_M  MNOZI_M  DELI_M
				  5,  	15,  8, 7,								// SKOK	    	TEST_VECJE TEST_ENAKO TEST_MANJSE
				  9};										// IE
					
	
	String programFile;

	Image imageCPE, imageArrow,imageKeyboard;
	int programCounter=0;
	Stack<Integer> sklad=new Stack<Integer>();
	/**
	 * Milliseconds run sleeps between instructions; setCPEspeed sets it to 1000 divided by the
	 * requested speed.
	 */
	int cpeSpeed=1000;  // default za hitrost je en ukaz na sekundo
	
	int akumulatorValue=0;
	/**
	 * Address an interrupt jumps to; initialised to 0.
	 */
	int prekinitvenaRutina=0;
	/**
	 * Shared with the event and painting threads; repainted is the handshake nextCommand spins on
	 * until paint has drawn the current instruction.
	 */
	volatile boolean interruptEnable=true, runProgram=false, repainted=false;
	boolean prikazTerminala = false;
	boolean prikazKomentarja = true;
	/**
	 * Memory view: 0 shows instruction text, 1 decimal opcodes, 2 a 16-bit binary word; any other
	 * value shows text, as the switch in paint has no case for it.
	 */
	int prikazKode = 0;

	/**
	 * Set by the mouse handler so the next paint draws the red interrupt arrow once; paint then
	 * clears it.
	 */
	boolean prekinitev=false;
	
	/**
	 * Address of the last cell loadProgram filled; -1 so the first instruction lands in cell 0.
	 */
	int stKod= -1;
	int memSize =20;
	/**
	 * Cells below this address are drawn light gray; with 0 no cell is.
	 */
	int osLimit=0;

	/**
	 * Memory: koda holds each cell's instruction or number as text, komentar the text after ';'
	 * from the program file, and lokacijaDefinirana whether the cell was loaded or written by
	 * SHRANI_M, which decides between dots and a value in the numeric views.
	 */
	String koda[] = new String[memSize];
	String komentar[] = new String[memSize];
	boolean lokacijaDefinirana[] = new boolean[memSize];

	String komentarCPE1="Kaj naj naredim?",
		komentarCPE2="";
	
	TextField akumulator;
	Checkbox rezultatNic, rezultatNegativen;
	TextArea zaslon;
	 
	Graphics bufferGr;
	Image offScreen;
	Dimension  dim;
	volatile Thread thread;
	boolean running=false;  
	Keyboard tipkovnica;
	
	/**
	 * Raises an interrupt on a press over the keyboard panel only while interruptEnable is set.
	 * Clearing it at once blocks nested interrupts until POVRATEK or IE 1 enables them again.
	 */
	MouseListener mouseListener= new MouseAdapter() { 
		public void mousePressed(MouseEvent e) {
			if(interruptEnable) {
				interruptEnable=false;
				prekinitev=true;
				komentarCPE1="Zaznal sem prekinitev:";
				komentarCPE2="Prekinjam program";
				// Pushes the address before the instruction not yet run, as the jumps store their
				// target minus one, so POVRATEK resumes with the interrupted instruction. The
				// handler at prekinitvenaRutina runs on the next tick without that minus one.
				sklad.push(programCounter-1);
				programCounter=prekinitvenaRutina;
				repaint();	
			}	
		}
	};
   
	/**
	 * Panel that only paints the keyboard image; the interrupt listener is attached to it.
	 */
	private class Keyboard extends Panel {
		public void paint(Graphics g) {
			g.drawImage(imageKeyboard,0,0,198,63,this);
		}
	}
   
	/**
	 * Clears memory, reads the applet parameters and loads the program, then places the widgets by
	 * absolute bounds (null layout) and creates the off-screen buffer that paint draws into.
	 */
	public void init() {	
		for(int i=0;i<memSize;i++) koda[i]="";
		for(int i=0;i<memSize;i++) komentar[i]="";
		for(int i=0;i<memSize;i++) lokacijaDefinirana[i]=false;

		String prikaz=getParameter("PRIKAZ_TERMINALA");
		if(prikaz!=null) {
			if(prikaz.equalsIgnoreCase("true")) 
				prikazTerminala=true;
		}

		prikaz=getParameter("PRIKAZ_KOMENTARJA");
		if(prikaz!=null) {
			if(prikaz.equalsIgnoreCase("false")) 
				prikazKomentarja=false;
		}

		// PRIKAZ_KODE must be an integer; a non-number throws NumberFormatException out of init.
		prikaz=getParameter("PRIKAZ_KODE");
		if(prikaz!=null) 
			prikazKode=Integer.parseInt(prikaz);
	
		programFile=getParameter("PROGRAM");
		if(programFile!=null) {
			loadProgram(programFile);
		}
		
		
		dim=this.getSize();
			
		setLayout(null);
		
		this.setBackground(Color.black);
		imageCPE=getImage(getCodeBase(),"cpe.gif");
		imageKeyboard=getImage(getCodeBase(),"keyboard.gif");  // tipkovnica je 198x63
		imageArrow=getImage(getCodeBase(),"arrow.gif");    // puscica je 51x24
		
		tipkovnica=new Keyboard();
		tipkovnica.setBounds(50,380,198,63);
		tipkovnica.addMouseListener(mouseListener);

		akumulator=new TextField();
		rezultatNic=new Checkbox("Nic");
		rezultatNegativen=new Checkbox("Neg");
		zaslon=new TextArea("Zaslon",5,20,TextArea.SCROLLBARS_NONE);

		akumulator.setBounds(90,240,90,20);
		rezultatNic.setBounds(90,270,40,20);
		rezultatNegativen.setBounds(140,270,40,20);
		rezultatNic.setBackground(new Color(189,222,222));
		rezultatNegativen.setBackground(new Color(189,222,222));
		zaslon.setBounds(50,310,200,60);
		zaslon.setBackground(Color.blue);
		zaslon.setForeground(Color.white);
		add(akumulator);
		add(rezultatNic);
		add(rezultatNegativen);
		add(zaslon);
		add(tipkovnica);
		tipkovnica.setVisible(prikazTerminala);
		zaslon.setVisible(prikazTerminala);
		
		// Sized once from the applet size at init; paint clears and draws only within this area.
		offScreen=this.createImage(dim.width,dim.height);
		bufferGr=offScreen.getGraphics();
   }
	
	public void start() {
		if (thread==null) {
			thread=new Thread(this);
			thread.start();
		}
	}

	/**
	 * Only drops the reference; run sees thread as null after its current sleep and returns.
	 */
	public void stop() {
		thread=null;
	}
	
	/**
	 * Exceptions from an instruction (a bad operand, an empty cell, an empty stack, division by
	 * zero) are swallowed here. Because they skip the final programCounter++ in nextCommand, the
	 * same instruction runs again on the next tick.
	 */
	public void run() {
		while (thread!=null) {
			try {  
				Thread.sleep(cpeSpeed); 
				if(running) {
					nextCommand();
				}	
			}  
			catch (Exception e) { }
 		}
	}
	
	
	/**
	 * Executes the cell at programCounter and advances the counter by one; a counter outside 0 to
	 * memSize-1 does nothing. Jumps store the target minus one so the final increment lands on the
	 * target, e.g. SKOK 5 sets 4 and then 5.
	 */
	public void nextCommand() {
	  if (programCounter >= 0 && programCounter < memSize) {
			String ukazStr=koda[programCounter];  
			komentarCPE1=" Izvajam ukaz:";
			komentarCPE2=ukazStr;
			repainted=false;
			repaint();
			while(!repainted);
			
			StringTokenizer st=new StringTokenizer(ukazStr);
			String kodaUkaza=st.nextToken();
			
			if(kodaUkaza.equalsIgnoreCase("VSTAVI")) {
		   		int value=Integer.parseInt(st.nextToken());   // jemlje cela stevila ali realna?
		   		akumulatorValue=value;  
		   	}
		   	else if(kodaUkaza.equalsIgnoreCase("PRISTEJ")) {
		   		int value=Integer.parseInt(st.nextToken());
		   		akumulatorValue+=value;
		   	}
		   	else if(kodaUkaza.equalsIgnoreCase("ODSTEJ")) {
		   		int value=Integer.parseInt(st.nextToken());
		   		akumulatorValue-=value;
		   	}
		   	else if(kodaUkaza.equalsIgnoreCase("MNOZI")) {
		   		int value=Integer.parseInt(st.nextToken());
		   		akumulatorValue*=value;
		   	}	
		   	else if(kodaUkaza.equalsIgnoreCase("DELI")) {
		   		int value=Integer.parseInt(st.nextToken());
		   		akumulatorValue/=value;
		   	}
			else if(kodaUkaza.equalsIgnoreCase("PRISTEJ_M")) {
				int value=Integer.parseInt(st.nextToken());  // jemlje cela stevila ali realna?
				akumulatorValue+= Integer.parseInt(koda[value]);
			}
			else if(kodaUkaza.equalsIgnoreCase("ODSTEJ_M")) {
				int value=Integer.parseInt(st.nextToken());
				akumulatorValue-= Integer.parseInt(koda[value]);
			}
			else if(kodaUkaza.equalsIgnoreCase("MNOZI_M")) {
				int value=Integer.parseInt(st.nextToken());
				akumulatorValue*= Integer.parseInt(koda[value]);
			}	
		   	else if(kodaUkaza.equalsIgnoreCase("DELI_M")) {
			   	int value=Integer.parseInt(st.nextToken());
				akumulatorValue/= Integer.parseInt(koda[value]);
			}
		   	else if(kodaUkaza.equalsIgnoreCase("SHRANI_M")) {
		   		int value=Integer.parseInt(st.nextToken());
		   		koda[value]=Integer.toString(akumulatorValue);
		   		lokacijaDefinirana[value]=true;
		   	}
		   	else if(kodaUkaza.equalsIgnoreCase("NALOZI_M")) {
		   		int value=Integer.parseInt(st.nextToken());
		   		akumulatorValue= Integer.parseInt(koda[value]);
		   	}	
		   	else if(kodaUkaza.equalsIgnoreCase("SKOK")) {
		   		programCounter=Integer.parseInt(st.nextToken())-1; // tako bomo v naslednjem ciklu narisali ukaz
		   	}	
		   	else if(kodaUkaza.equalsIgnoreCase("TEST_VECJE")) {
		   		if(akumulatorValue>0) programCounter=Integer.parseInt(st.nextToken())-1;
		   	}	
		   	else if(kodaUkaza.equalsIgnoreCase("TEST_MANJSE")) {
		   		if(akumulatorValue<0)  programCounter=Integer.parseInt(st.nextToken())-1;
		   	}	
		   	else if(kodaUkaza.equalsIgnoreCase("TEST_ENAKO")) {
		   	   	if(akumulatorValue==0) programCounter=Integer.parseInt(st.nextToken())-1;
		   	}
			else if(kodaUkaza.equalsIgnoreCase("PODPROGRAM")) {
				sklad.push(programCounter) ;
				// nastavitev programskega stevca na pravo lokacijo
		   		programCounter=Integer.parseInt(st.nextToken())-1;
			}
			else if(kodaUkaza.equalsIgnoreCase("PAST")) {
				sklad.push(programCounter) ; 
				// nastavitev programskega stevca na pravo lokacijo
		   		programCounter=Integer.parseInt(st.nextToken())-1;
			}
			else if(kodaUkaza.equalsIgnoreCase("IE")) {
					// Any operand other than "1" disables interrupts.
					if(st.nextToken().equals("1")) interruptEnable=true;
					else interruptEnable=false;
			}
			else if(kodaUkaza.equalsIgnoreCase("POVRATEK")) {
				programCounter=sklad.pop();
				interruptEnable=true;
			}	
			else if(kodaUkaza.equalsIgnoreCase("STOP"))	{
				komentarCPE1="Ustavil sem se ";
				komentarCPE2="";
				programCounter--;
				running=false;
				repaint();
			}
			else if(kodaUkaza.equalsIgnoreCase("IZPIS")) {
				zaslon.append("\n"+akumulatorValue);
			}
			programCounter++;
		} 
	}

	/**
	 * Returns the lowest places bits of a value, most significant first; e.g. 5 with 5 places
	 * gives "00101", and -3 with 5 places gives "11101". Higher bits are dropped.
	 */
	private String showBinCode(int value,int places) {
		String binCode="";
		int ostanek=0;
		for(int i=0;i<places;i++) {
			ostanek=value&1;
			if(ostanek==0) binCode="0"+binCode; else binCode=1+binCode;
			value=value>>1;
		}
		return binCode;
	}

	/**
	 * Draws everything into offScreen and copies it to the screen with one drawImage; setting
	 * repainted at the end releases nextCommand.
	 */
	public void paint(Graphics g) {
		bufferGr.clearRect(0,0,dim.width,dim.height);
		akumulator.setText(Integer.toString(akumulatorValue));
		if(akumulatorValue==0)
			rezultatNic.setState(true);
		else	 rezultatNic.setState(false);

		if(akumulatorValue<0)
			rezultatNegativen.setState(true);
		else	 rezultatNegativen.setState(false);

		int cellHeight=18;

		bufferGr.drawImage(imageCPE,50,40,146,256,this);
		// The arrow's y follows the memory rows, e.g. programCounter 3 gives 35+3*18 = 89, the top
		// of cell 3.
		bufferGr.drawImage(imageArrow,250,35+programCounter*cellHeight,51,24,this);
		
		bufferGr.setColor(Color.black);
		bufferGr.setFont(new Font("Helvetica",Font.BOLD,12));
		bufferGr.drawString(komentarCPE1,60,60);
		bufferGr.drawString(komentarCPE2,60,80);
		
	  	bufferGr.setColor(Color.yellow);
		bufferGr.drawString("Pomnilnik",300,30);
		int klicPodprograma = -1;
		// The top of sklad, the pending return address, is highlighted yellow, overriding the gray
		// or white fill.
		if(!sklad.empty()) klicPodprograma = sklad.peek();

		for(int i=0;i<memSize;i++) {
			if(i<osLimit)
				bufferGr.setColor(Color.lightGray);
			else
				bufferGr.setColor(Color.white);
			if(i==klicPodprograma)
				bufferGr.setColor(Color.yellow);
			bufferGr.fillRect(300,35+i*cellHeight,120,cellHeight);
			bufferGr.setColor(Color.blue);
			bufferGr.drawRect(300,35+i*cellHeight,120,cellHeight);
			StringTokenizer st=new StringTokenizer(koda[i]);
			String kodaUkaza="";
			if(st.hasMoreTokens()) kodaUkaza=st.nextToken();
			kodaUkaza=kodaUkaza.trim();
			String operand="";
			if(st.hasMoreTokens()) operand=st.nextToken();
			operand=operand.trim();

			int k=0;
			boolean found=false;
			while(!found && k<opMnemonik.length) {
				if(kodaUkaza.equalsIgnoreCase(opMnemonik[k]))
					found=true;
				else
					k++;
			}
			System.out.println("koda ukaza = "+kodaUkaza);
				
			switch(prikazKode) {
				// Decimal view, e.g. PRISTEJ 3 becomes "28" and " 3"; number cells keep their
				// text, and undefined cells show dots.
				case 1:
					if(found) {
						kodaUkaza=Integer.toString(opKoda[k]);
					}
					else
						if(!lokacijaDefinirana[i]) kodaUkaza=".....";
	
					if(kodaUkaza.length()<2) kodaUkaza=" "+kodaUkaza;
					if(operand.length()<2) operand=" "+operand;
					break;
				// Binary view: 5 opcode bits then 11 operand bits, e.g. PRISTEJ 3 gives 11100
				// 00000000011. A defined data cell shows as 16 bits, and text that is not a number
				// stays as text.
				case 2:
					if(found) {
						kodaUkaza=showBinCode(opKoda[k],5);
						if(!operand.equals("")) operand=showBinCode(Integer.parseInt(operand),11);
					}
					else if(lokacijaDefinirana[i]) {	
						try {
							kodaUkaza=showBinCode(Integer.parseInt(kodaUkaza),16);
						}
						catch (NumberFormatException e) {
						}
					}
					else
						kodaUkaza="................";
	
					break;
			}	
			bufferGr.drawString(kodaUkaza+" "+operand,305,50+i*cellHeight);
	
		  	bufferGr.setColor(Color.yellow);
			bufferGr.drawString(Integer.toString(i),425,50+i*cellHeight);
			if(prikazKomentarja) {
				bufferGr.setColor(Color.lightGray);
				bufferGr.drawString(komentar[i],450,50+i*cellHeight);
			}
		}
		
		// Red arrow from the keyboard to the CPU, drawn for one frame after an interrupt.
		if(prekinitev) {
			prekinitev=false;
			bufferGr.setColor(Color.red);
			int numpoints=11;
			int xpoints[] = new int[numpoints+1];
			int ypoints[] = new int[numpoints+1];
			xpoints[0]=48;   ypoints[0]=410;
			xpoints[1]=10;   ypoints[1]=410;
			xpoints[2]=10;   ypoints[2]=237;
			xpoints[3]=46;   ypoints[3]=237;
			xpoints[4]=46;   ypoints[4]=230;
			xpoints[5]=66;   ypoints[5]=240;
			xpoints[6]=46;   ypoints[6]=250;
			xpoints[7]=46;   ypoints[7]=243;
			xpoints[8]=16;   ypoints[8]=243;
			xpoints[9]=16;   ypoints[9]=404;
			xpoints[10]=48;   ypoints[10]=404;
			xpoints[numpoints]=48;   ypoints[numpoints]=410;
			bufferGr.fillPolygon(xpoints,ypoints,numpoints);
		}

		g.drawImage(offScreen,0,0,this);
		repainted=true;
	}

	public void setTerminalVisible(boolean b) {
		prikazTerminala=b;
		tipkovnica.setVisible(prikazTerminala);
		zaslon.setVisible(prikazTerminala);
	}
	public void setKomentarVisible(boolean b) {
		prikazKomentarja=b;
		repaint();
	}

	public void setCPErunning(boolean b) {
		running=b;
	}

	public void setEnableInterrupt(boolean b) {
		interruptEnable=b;
	}

	/**
	 * s is instructions per second, e.g. 4 gives 250 ms.
	 */
	public void setCPEspeed(int s) {
		cpeSpeed=1000/s;
	}

	public void setPrikazKode(int c) {
		prikazKode=c;
		repaint();
	}

	/**
	 * Executes the instruction at pc right away rather than only moving the counter.
	 */
	public void setProgramCounter(int pc) {
		programCounter=pc;
		nextCommand();
	}

	public void naslednjiUkaz() {
		nextCommand();
	}

	/**
	 * Empties memory and the stack, then reads the file relative to the code base line by line.
	 * Blank lines and lines starting with ';' are skipped, and text after ';' becomes the cell
	 * comment. LOKACIJA n sends the next instruction to cell n, START n sets the counter, and each
	 * other line fills the next cell. Any failure, including a missing file or more lines than
	 * cells, shows "Ne najdem programa" and keeps what was loaded so far.
	 */
	public void loadProgram(String fileName) {
		for(int i=0;i<memSize;i++) koda[i]="";
		for(int i=0;i<memSize;i++) komentar[i]="";
		for(int i=0;i<memSize;i++) lokacijaDefinirana[i]=false;
		while(!sklad.empty()) sklad.pop();

		if(fileName!=null) {
			try {
				stKod= -1;
				String str="";
				URL url;
				url=new URL(getCodeBase(),fileName);
				BufferedReader  bf=
					new BufferedReader(new InputStreamReader(url.openStream()));
				while ((str=bf.readLine())!=null){
					if(!str.equals("") && str.charAt(0)!=';') {
						StringTokenizer st=new StringTokenizer(str,";");
						String ukaz=st.nextToken();
						StringTokenizer st1=new StringTokenizer(ukaz);
						String mnemonik=st1.nextToken();
						if(mnemonik.equalsIgnoreCase("LOKACIJA")) {
							String lokacija=st1.nextToken();
							// Minus one because stKod is incremented before each store.
							stKod=Integer.parseInt(lokacija)-1;
						}
						else if(mnemonik.equalsIgnoreCase("START")) {
							String lokacija=st1.nextToken();
							programCounter=Integer.parseInt(lokacija);
						}
						else {
							String koment="";
							if(st.hasMoreTokens()) koment=st.nextToken();
							stKod++;
							koda[stKod]=ukaz;
							lokacijaDefinirana[stKod]=true;
							komentar[stKod]=koment.trim();
						}
					}	
				}
				bf.close();
			}
			catch (Exception e) {
				komentarCPE1="Ne najdem programa";
				komentarCPE2="";
			}
		}	
		repaint();
	}	
}
