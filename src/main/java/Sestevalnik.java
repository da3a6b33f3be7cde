/*
 * Steps a user through a four-bit ripple-carry adder one stage per button press, showing each
 * gate's output as a label over a circuit image. The Reset button sets the step counter korak to 0
 * and clears the display. The Naprej button advances korak, up to 15, and each press calls akcija
 * to run exactly one step. Step 1 copies all eight input bits into fields, and each later step
 * reads gate results that earlier steps stored in the per-bit arrays. The steps therefore only
 * give a correct sum when run in order from Reset. Each bit takes four steps, and step 15 also
 * produces the final carry and a decimal summary.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

public class Sestevalnik extends Applet implements ActionListener {
	
	/**
	 * Current step, 0 to 15. Naprej stops at 15, so pressing it again repeats step 15 with the
	 * stored values.
	 */
	int korak = 0;
	boolean izvajaj = false;
	/**
	 * Input bits are frozen at step 1; index 1 is the least significant bit and index 4 the most
	 * significant.
	 */
	int A1=0, A2=0, A3=0, A4=0, B1=0, B2=0, B3=0, B4=0;
	
//	vhodi logicnih vrat
	int xor1_input[] = new int[4];
	/**
	 * Gate outputs per bit, where array index 0 is bit 1. They are written in one step and read in
	 * a later one.
	 */
	int and1_input[] = new int[4];
	int xor2_input[] = new int[4];
	int and2_input[] = new int[4];
	
// vhodi v interni cout
	int cout_input[] = new int[4];


	//{{DECLARE_CONTROLS
	public Image Image2;
	public Button zacni;
	public Button naprej;
	public Label Label1;
	public Label Label2;
	public Choice a4;
	public Choice a3;
	public Choice a2;
	public Choice a1;
	public Choice b4;
	public Choice b3;
	public Choice b2;
	public Choice b1;
	public Label sum4;
	public Label sum3;
	public Label sum2;
	public Label sum1;
	public Label sum0;
	public Image Image1;
	public Label labela1;
	public Label labela2;
	public Label labela3;
	public Label labela4;
	public Label labelb1;
	public Label labelb2;
	public Label labelb3;
	public Label labelb4;
	public Label Label3;
	public Label Label4;
	public Label cout0;
	public Label cout1;
	public Label cout2;
	public Label cout3;
	public Label Label7;
	public Label Label8;
	public Label Label11;
	public Label Label12;
	public Label and24;
	public Label and23;
	public Label and22;
	public Label and21;
	public Label Label15;
	public Label Label16;
	//}}
	public Label Label5;

	/**
	 * The null layout makes every component keep the absolute bounds set in InitialPositionSet.
	 * That method must run after every component has been created, because it calls resetLabels,
	 * which touches every label.
	 */
	public void init() {
		setForeground(Color.orange);
		setBackground(Color.black);
		setFont(new Font("Dialog", Font.BOLD, 12));
			setLayout(null);
		//{{INIT_CONTROLS
		zacni = new Button("Reset");
			zacni.setBackground(Color.green);
			zacni.setForeground(Color.black);
			zacni.addActionListener(this);
		naprej = new Button("Naprej");
			naprej.setBackground(Color.gray);
			naprej.setForeground(Color.black);
			naprej.addActionListener(this);
		Label1 = new Label("Vhod A",Label.LEFT);
			Label1.setFont(new Font("Dialog", Font.BOLD, 12));
		Label2 = new Label("Vhod B",Label.LEFT);
			Label2.setFont(new Font("Dialog", Font.BOLD, 12));
		// The items are added as "0" then "1", so getSelectedIndex equals the bit value. Step 1
		// relies on this.
		a4 = new Choice();
			a4.setForeground(Color.red);
			a4.addItem("0");
			a4.addItem("1");
			a4.setFont(new Font("Dialog", Font.BOLD, 12));
		a3 = new Choice();
			a3.setForeground(Color.red);
			a3.addItem("0");
			a3.addItem("1");
			a3.setFont(new Font("Dialog", Font.BOLD, 12));
		a2 = new Choice();
			a2.setForeground(Color.red);
			a2.addItem("0");
			a2.addItem("1");
			a2.setFont(new Font("Dialog", Font.BOLD, 12));
		a1 = new Choice();
			a1.setForeground(Color.red);
			a1.addItem("0");
			a1.addItem("1");
			a1.setFont(new Font("Dialog", Font.BOLD, 12));
		b4 = new Choice();
			b4.setForeground(Color.blue);
			b4.addItem("0");
			b4.addItem("1");
			b4.setFont(new Font("Dialog", Font.BOLD, 12));
		b3 = new Choice();
			b3.setForeground(Color.blue);
			b3.addItem("0");
			b3.addItem("1");
			b3.setFont(new Font("Dialog", Font.BOLD, 12));
		b2 = new Choice();
			b2.setForeground(Color.blue);
			b2.addItem("0");
			b2.addItem("1");
			b2.setFont(new Font("Dialog", Font.BOLD, 12));
		b1 = new Choice();
			b1.setForeground(Color.blue);
			b1.addItem("0");
			b1.addItem("1");
			b1.setFont(new Font("Dialog", Font.BOLD, 12));
		sum4 = new Label("0",Label.LEFT);
			sum4.setFont(new Font("Dialog", Font.BOLD, 12));
		sum3 = new Label("0",Label.LEFT);
			sum3.setFont(new Font("Dialog", Font.BOLD, 12));
		sum2 = new Label("0",Label.LEFT);
			sum2.setFont(new Font("Dialog", Font.BOLD, 12));
		sum1 = new Label("0",Label.LEFT);
			sum1.setFont(new Font("Dialog", Font.BOLD, 12));
		sum0 = new Label("0",Label.LEFT);
			sum0.setFont(new Font("Dialog", Font.BOLD, 12));
		// Loads the circuit diagram from the applet's code base; paint draws it behind the labels.
		Image1 = getImage(getCodeBase(),"sestevalnik.gif");
		labela1 = new Label("",Label.LEFT);
				labela1.setFont(new Font("Dialog", Font.BOLD, 12));
		labela2 = new Label("",Label.LEFT);
				labela2.setFont(new Font("Dialog", Font.BOLD, 12));
		labela3 = new Label("",Label.LEFT);
				labela3.setFont(new Font("Dialog", Font.BOLD, 12));
		labela4 = new Label("",Label.LEFT);
				labela4.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb1 = new Label("",Label.LEFT);
				labelb1.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb2 = new Label("",Label.LEFT);
				labelb2.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb3 = new Label("",Label.LEFT);
				labelb3.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb4 = new Label("",Label.LEFT);
				labelb4.setFont(new Font("Dialog", Font.BOLD, 12));
		Label3 = new Label("0",Label.LEFT);
			Label3.setFont(new Font("Dialog", Font.BOLD, 12));
		Label4 = new Label("0",Label.LEFT);
			Label4.setFont(new Font("Dialog", Font.BOLD, 12));
		cout0 = new Label("0",Label.LEFT);
			cout0.setFont(new Font("Dialog", Font.BOLD, 12));
		cout1 = new Label("0",Label.LEFT);
			cout1.setFont(new Font("Dialog", Font.BOLD, 12));
		Label7 = new Label("0",Label.LEFT);
			Label7.setFont(new Font("Dialog", Font.BOLD, 12));
		Label8 = new Label("0",Label.LEFT);
			Label8.setFont(new Font("Dialog", Font.BOLD, 12));
		cout2 = new Label("0",Label.LEFT);
			cout2.setFont(new Font("Dialog", Font.BOLD, 12));
		cout3 = new Label("0",Label.LEFT);
			cout3.setFont(new Font("Dialog", Font.BOLD, 12));
		Label11 = new Label("0",Label.LEFT);
			Label11.setFont(new Font("Dialog", Font.BOLD, 12));
		Label12 = new Label("0",Label.LEFT);
			Label12.setFont(new Font("Dialog", Font.BOLD, 12));
		and24 = new Label("0",Label.LEFT);
			and24.setFont(new Font("Dialog", Font.BOLD, 12));
		and23 = new Label("0",Label.LEFT);
			and23.setFont(new Font("Dialog", Font.BOLD, 12));
		Label15 = new Label("0",Label.LEFT);
			Label15.setFont(new Font("Dialog", Font.BOLD, 12));
		Label16 = new Label("0",Label.LEFT);
			Label16.setFont(new Font("Dialog", Font.BOLD, 12));
		and22 = new Label("0",Label.LEFT);
			and22.setFont(new Font("Dialog", Font.BOLD, 12));
		and21 = new Label("0",Label.LEFT);
			and21.setFont(new Font("Dialog", Font.BOLD, 12));
			Label5 = new Label("Label5", Label.CENTER);
			Label5.setFont(new Font("Dialog", Font.BOLD, 12));
			// The summary label stays hidden until step 15 makes it visible.
			Label5.show(false);
		//}}
		add(Label5);
		add(and21);
		add(and22);
		add(Label16);
		add(Label15);
		add(and23);
		add(and24);
		add(Label12);
		add(Label11);
		add(cout3);
		add(cout2);
		add(Label8);
		add(Label7);
		add(cout1);
		add(cout0);
		add(Label4);
		add(Label3);
		add(labelb4);
		add(labelb3);
		add(labelb2);
		add(labelb1);
		add(labela4);
		add(labela3);
		add(labela2);
		add(labela1);
		add(sum0);
		add(sum1);
		add(sum2);
		add(sum3);
		add(sum4);
		add(b1);
		add(b2);
		add(b3);
		add(b4);
		add(a1);
		add(a2);
		add(a3);
		add(a4);
		add(Label2);
		add(Label1);
		add(zacni);
		add(naprej);

			InitialPositionSet();
	}

	/**
	 * Scales the diagram into a 598 by 204 box at (124, 74). The label coordinates in
	 * InitialPositionSet are chosen to sit over the drawn gates.
	 */
	public void paint(Graphics g) {
		g.drawImage(Image1, 124, 74, 598, 204, this);
	}

	public void InitialPositionSet(){
		// Fixes the applet size so the absolute coordinates below stay in range.
		resize(724,357);
		zacni.reshape(2,300,95,33);
		naprej.reshape(102,300,95,33);
		Label1.reshape(36,63,65,19);
		Label2.reshape(33,152,66,19);
		a4.reshape(3,89,30,27);
		a3.reshape(32,89,30,27);
		a2.reshape(60,89,30,27);
		a1.reshape(87,89,30,27);
		b4.reshape(3,179,30,27);
		b3.reshape(32,179,30,27);
		b2.reshape(61,179,30,27);
		b1.reshape(89,179,30,27);
		sum4.reshape(126,274,10,17);
		sum3.reshape(240,274,10,17);
		sum2.reshape(384,274,10,17);
		sum1.reshape(540,274,10,17);
		sum0.reshape(686,274,10,17);
		labela1.reshape(624,58,10,17);
		labela2.reshape(477,57,10,17);
		labela3.reshape(323,59,10,17);
		labela4.reshape(178,58,10,17);
		labela1.setForeground(Color.red);
		labela2.setForeground(Color.red);
		labela3.setForeground(Color.red);
		labela4.setForeground(Color.red);
		labelb1.reshape(686,58,10,17);
		labelb2.reshape(541,58,10,17);
		labelb3.reshape(385,58,10,16);
		labelb4.reshape(240,58,10,17);
		labelb1.setForeground(Color.cyan);
		labelb2.setForeground(Color.cyan);
		labelb3.setForeground(Color.cyan);
		labelb4.setForeground(Color.cyan);
		Label3.reshape(184,152,10,17);
		Label4.reshape(235,152,10,17);
		cout0.reshape(709,190,10,17);
		cout1.reshape(564,189,10,17);
		Label7.reshape(328,152,10,17);
		Label8.reshape(379,152,10,17);
		cout2.reshape(414,189,10,17);
		cout3.reshape(260,189,10,17);
		Label11.reshape(483,152,10,17);
		Label12.reshape(536,152,10,17);
		and24.reshape(184,183,10,17);
		and23.reshape(328,183,10,17);
		Label15.reshape(630,152,10,17);
		Label16.reshape(681,152,10,17);
		and22.reshape(483,184,10,17);
		and21.reshape(627,184,10,17);
		Label5.reshape(225,316,367,19);
		resetLabels();
	}

	/**
	 * Busy-waits on the wall clock until ms milliseconds have passed, writing the current time
	 * into Label5 on each pass. It runs on the event thread, so the interface does not respond
	 * during the wait.
	 */
	public void pause(int ms){
		long start_time = new Date().getTime();
		while(start_time + ms > new Date().getTime()){
			Label5.setText(""+new Date().getTime());
		}
	}

	/**
	 * Both buttons dispatch to akcija after setting korak. Reset always goes to step 0. Naprej
	 * increments korak only while it is below 15.
	 */
	public void actionPerformed( ActionEvent event ) {
		Object object = event.getSource();
		if ( object == zacni ) {
			izvajaj = true;
			korak = 0;
			akcija();
		} else if ( object == naprej ) {
				izvajaj = true;
				if (korak < 15) korak++;
				akcija();
		}
	}
	
	/**
	 * Clears only the displayed text and hides the summary. The stored bits and gate arrays keep
	 * their values, and the steps overwrite them when they are run again in order.
	 */
	public void resetLabels(){
			labela4.setText("");
			labela3.setText("");
			labela2.setText("");
			labela1.setText("");
			labelb4.setText("");
			labelb3.setText("");
			labelb2.setText("");
			labelb1.setText("");
			Label3.setText("");
			Label4.setText("");
			Label5.setText("");
			Label5.setVisible(false);
			Label7.setText("");
			Label8.setText("");
			Label11.setText("");
			Label12.setText("");
			Label15.setText("");
			Label16.setText("");
			and21.setText("");
			and22.setText("");
			and23.setText("");
			and24.setText("");
			cout1.setText("");
			cout2.setText("");
			cout3.setText("");
			sum0.setText("");
			sum1.setText("");
			sum2.setText("");
			sum3.setText("");
			sum4.setText("");
	}
	
	/**
	 * Runs the single step selected by korak. Steps 1, 5, 9 and 13 show one bit pair, and steps 2,
	 * 6, 10 and 14 run the first AND and XOR for that bit. Steps 3, 7, 11 and 15 give the sum bit
	 * and the second AND, and steps 4, 8 and 12 give the carry out. A choice changed after step 1
	 * has no effect until Reset and step 1 run again.
	 */
	public void akcija(){
		switch(korak){
			case 0:
				resetLabels();
				break;
			case 1:	
// izbere v choice komponentah vhodne signale
				A1 = a1.getSelectedIndex();
				A2 = a2.getSelectedIndex();
				A3 = a3.getSelectedIndex();
				A4 = a4.getSelectedIndex();
				B1 = b1.getSelectedIndex();
				B2 = b2.getSelectedIndex();
				B3 = b3.getSelectedIndex();
				B4 = b4.getSelectedIndex();
//		izpiše vrednosti vhodov na labele v strojni kodi
				labela1.setText("" + A1);
				// Only bit 1's inputs are shown here. The other bits are shown at steps 5, 9 and
				// 13.
				labelb1.setText("" + B1);
				break;
			case 2:
// izračuna vrednosti and in xor vrat glede na vhodne signale
				if  ( A1 == 1 && B1 == 1 ) {
					Label15.setText("1");
					and1_input[0] = 1;
				}
				else {
					Label15.setText("0");
					and1_input[0] = 0;
				}
				if ( (A1 == 1 && B1 == 0) || (A1 == 0 && B1 == 1) ) {
					Label16.setText("1");
					xor1_input[0] = 1;
				}
				else {
					Label16.setText("0");
					xor1_input[0] = 0;
				}
				break;
			case 3:
// izracuna sum glede na stanje cout[n-1]
				if ( xor1_input[0] == 1 ){
					sum0.setText("1");
					and21.setText("0");
					and2_input[0] = 0;
				}
				else {
					sum0.setText("0");
					and21.setText("0");
					and2_input[0] = 0;
				}
				break;
			case 4:
// i izracuna out iz rezultatov prejšnjih operacij
				if ( and2_input[0] == 1|| and1_input[0] == 1 ) {
					cout1.setText("1");
					cout_input[0] = 1;
				}
				else {
					cout1.setText("0");
					cout_input[0] = 0;
				}
				break;
			case 5:
				// Shows bit 2 using the values captured at step 1, not the current choices.
				labela2.setText("" + A2);
				labelb2.setText("" + B2);
				break;
			case 6:
				if  ( A2 == 1 && B2 == 1 ) {
					Label11.setText("1");
					and1_input[1] = 1;
				}
				else {
					Label11.setText("0");
					and1_input[1] = 0;
				}
				if ( (A2 == 1 && B2 == 0) || (A2 == 0 && B2 == 1) ) {
					Label12.setText("1");
					xor1_input[1] = 1;
				}
				else {
					Label12.setText("0");
					xor1_input[1] = 0;
				}
				break;
			case 7:
				// The sum is XOR of the partial sum and the carry in. The else branch covers equal
				// inputs, where the second AND is 1 only if both are 1. For example,
				// xor1_input[1]=1 with cout_input[0]=1 gives sum1=0 and and2_input[1]=1.
				if ( (xor1_input[1] == 1 && cout_input[0] == 0) || (xor1_input[1] == 0 && cout_input[0] == 1) ){
					sum1.setText("1");
					and22.setText("0");
					and2_input[1] = 0;
				}
				else {
					if ( xor1_input[1] == 1 && cout_input[0] == 1 ) {
						and22.setText("1");
						and2_input[1] = 1;
					}
					else {
						and22.setText("0");
						and2_input[1] = 0;
					}
					sum1.setText("0");
				}
				break;
			case 8:
// i izracuna out iz rezultatov prejšnjih operacij
				if ( and2_input[1] == 1|| and1_input[1] == 1 ) {
					cout2.setText("1");
					cout_input[1] = 1;
				}
				else {
					cout2.setText("0");
					cout_input[1] = 0;
				}
				break;
			case 9:
				labela3.setText("" + A3);
				labelb3.setText("" + B3);
				break;
			case 10:
				if  ( A3 == 1 && B3 == 1 ) {
					Label7.setText("1");
					and1_input[2] = 1;
				}
				else {
					Label7.setText("0");
					and1_input[2] = 0;
				}
				if ( (A3 == 1 && B3 == 0) || (A3 == 0 && B3 == 1) ) {
					Label8.setText("1");
					xor1_input[2] = 1;
				}
				else {
					Label8.setText("0");
					xor1_input[2] = 0;
				}
				break;
			case 11:
				// Same as step 7 for bit 3, with carry in cout_input[1] from step 8.
				if ( (xor1_input[2] == 1 && cout_input[1] == 0) || (xor1_input[2] == 0 && cout_input[1] == 1) ){
					sum2.setText("1");
					and23.setText("0");
					and2_input[2] = 0;
				}
				else {
					if ( xor1_input[2] == 1 && cout_input[1] == 1 ) {
						and23.setText("1");
						and2_input[2] = 1;
					}
					else {
						and23.setText("0");
						and2_input[2] = 0;
					}
					sum2.setText("0");
				}
				break;
			case 12:
// i izracuna out iz rezultatov prejšnjih operacij
				if ( and2_input[2] == 1|| and1_input[2] == 1 ) {
					cout3.setText("1");
					cout_input[2] = 1;
				}
				else {
					cout3.setText("0");
					cout_input[2] = 0;
				}
				break;
			case 13:
				labela4.setText("" + A4);
				labelb4.setText("" + B4);
				break;
			case 14:
				if  ( A4 == 1 && B4 == 1 ) {
					Label3.setText("1");
					and1_input[3] = 1;
				}
				else {
					Label3.setText("0");
					and1_input[3] = 0;
				}
				if ( (A4 == 1 && B4 == 0) || (A4 == 0 && B4 == 1) ) {
					Label4.setText("1");
					xor1_input[3] = 1;
				}
				else {
					Label4.setText("0");
					xor1_input[3] = 0;
				}
				break;
			case 15:
				// Same as step 7 for bit 4, with carry in cout_input[2] from step 12.
				if ( (xor1_input[3] == 1 && cout_input[2] == 0) || (xor1_input[3] == 0 && cout_input[2] == 1) ){
					sum3.setText("1");
					and24.setText("0");
					and2_input[3] = 0;
				}
				else {
					if ( xor1_input[3] == 1 && cout_input[2] == 1 ) {
						and24.setText("1");
						and2_input[3] = 1;
					}
					else {
						and24.setText("0");
						and2_input[3] = 0;
					}
					sum3.setText("0");
				}

				pause(1);

				// The carry out of bit 4 becomes the fifth sum bit, sum4, instead of a carry
				// label. For example, A=1111 and B=0001 give sum4=1.
				if ( and2_input[3] == 1|| and1_input[3] == 1 ) sum4.setText("1");
				else  sum4.setText("0");
			
				// Uses the bits read at step 1, as the bit labels do. Weights are A1=1, A2=2, A3=4,
				// A4=8, e.g. A=1011 gives 11.
				int a=0, b=0;
					if ( A1 == 1 ) a++;
					if ( A2 == 1 ) a+=2;
					if ( A3 == 1 ) a+=4;
					if ( A4 == 1 ) a+=8;
					if ( B1 == 1 ) b++;
					if ( B2 == 1 ) b+=2;
					if ( B3 == 1 ) b+=4;
					if ( B4 == 1 ) b+=8;
				// The decimal sum ranges from 0 to 30 and lets the user check the bit labels. For
				// example, 15 + 1 = 16 matches the bits 10000.
				int sum = a + b;
				// Overwrites the timestamps that pause wrote into Label5 and makes the label
				// visible.
				Label5.setVisible(true);
				Label5.setText("Vhod A = "+a+"    "+"Vhod B = "+b+"  "+"  Vsota A + B =   "+sum);
				
				break;
		}
	}

}
