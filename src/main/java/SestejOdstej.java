/*
 * Implements an applet that adds or subtracts two 4-bit binary numbers, each chosen bit by bit
 * from 0/1 drop-downs, and shows every stage of a ripple-carry calculation on labels placed over a
 * background image. init builds and styles all components, and InitialPositionSet gives them fixed
 * coordinates. handleEvent routes button presses to Execute_Action, which runs the bit-wise add
 * (subtraction uses two's complement), or to conBin_Action and conDec_Action, which copy values
 * between the bit drop-downs and the 0–15 decimal drop-downs. The Choice widgets are the only
 * shared state: every action reads its inputs from them and writes its results straight back to
 * them or to labels.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;

public class SestejOdstej extends Applet {
	
	public Label operationLabel;
	public Choice operationList;
	public Label Label2;
	/**
	 * Bits of operand A. a1 is the least significant bit (weight 1) and a4 the most significant
	 * (weight 8); the items are "0" and "1" in that order, so a selected index equals the bit
	 * value.
	 */
	public Choice a1;
	public Choice a2;
	public Choice a3;
	public Choice a4;
	/**
	 * Bits of operand B, using the same order and weights as a1–a4.
	 */
	public Choice b1;
	public Choice b2;
	public Choice b3;
	public Choice b4;
	public Label Label1;
	public Label Label3;
	public Image Image1;
	/**
	 * Echo the A and B bit values on the diagram; Execute_Action refreshes them from the
	 * drop-downs on every run.
	 */
	public Label labela1;
	public Label labelb1;
	public Label labela2;
	public Label labelb2;
	public Label labela3;
	public Label labela4;
	public Label labelb4;
	public Label labelb3;
	/**
	 * Carry out of each adder stage. cout4 holds the final carry after it is XORed with the
	 * subtract flag, and it also serves as the leading fifth digit of the binary answer.
	 */
	public Label cout1;
	public Label cout2;
	public Label cout3;
	public Label cout4;
	/**
	 * B bit that reaches each adder stage after conditional inversion: unchanged for addition,
	 * flipped for subtraction.
	 */
	public Label xor1;
	public Label xor2;
	public Label xor3;
	public Label xor4;
	/**
	 * Sum bit of each stage, from out1 (weight 1) up to out4 (weight 8).
	 */
	public Label out1;
	public Label out2;
	public Label out3;
	public Label out4;
	/**
	 * Shows the raw selected index of operationList, 0 or 1.
	 */
	public Label label21;
	public Button Execute;
	public Label Label4;
	public Label xorlabel;
	public Label binarAnswer;
	public Label decimalAnswer;
	public Button conBin;
	public Button conDec;
	/**
	 * Decimal equivalents of A and B. The items run "0" to "15" in order, so a selected index
	 * equals the number it shows, and the conversion methods rely on that.
	 */
	public Choice conA;
	public Choice conB;
	public Label Label7;
	public Label Label8;
	public Label Label9;
	public Label Label10;
	
	/**
	 * Creates, colours and adds every component, then positions them. Fields are assigned here, so
	 * other methods must not run before init.
	 */
	public void init() {
		setForeground(Color.white);
		setBackground(Color.black);
		setFont(new Font("Dialog", Font.BOLD, 12));
		// With a null layout, components get no size or position from a layout manager;
		// InitialPositionSet must give each one explicit bounds, or it stays invisible.
		setLayout(null);
		operationLabel = new Label("Izberi operacijo :", Label.LEFT);
		operationLabel.setFont(new Font("Dialog", Font.BOLD, 10));
		operationList = new Choice();
		operationList.setForeground(Color.black);
		operationList.setBackground(Color.lightGray);
		operationList.addItem("Seštevanje");
		operationList.addItem("Odštevanje");
		operationList.setFont(new Font("Dialog", Font.BOLD, 12));
		Label2 = new Label("Podaj dvojiške vhode:", Label.LEFT);
		Label2.setFont(new Font("Dialog", Font.BOLD, 10));
		a1 = new Choice();
		a1.setForeground(Color.red);
		a1.addItem("0");
		a1.addItem("1");
		a1.setFont(new Font("Dialog", Font.BOLD, 12));
		a2 = new Choice();
		a2.addItem("0");
		a2.addItem("1");
		a2.setForeground(Color.red);
		a2.setFont(new Font("Dialog", Font.BOLD, 12));
		a3 = new Choice();
		a3.setForeground(Color.red);
		a3.addItem("0");
		a3.addItem("1");
		a3.setFont(new Font("Dialog", Font.BOLD, 12));
		a4 = new Choice();
		a4.setForeground(Color.red);
		a4.addItem("0");
		a4.addItem("1");
		a4.setFont(new Font("Dialog", Font.BOLD, 12));
		b1 = new Choice();
		b1.setForeground(Color.blue);
		b1.addItem("0");
		b1.addItem("1");
		b1.setFont(new Font("Dialog", Font.BOLD, 12));
		b2 = new Choice();
		b2.setForeground(Color.blue);
		b2.addItem("0");
		b2.addItem("1");
		b2.setFont(new Font("Dialog", Font.BOLD, 12));
		b3 = new Choice();
		b3.setForeground(Color.blue);
		b3.addItem("0");
		b3.addItem("1");
		b3.setFont(new Font("Dialog", Font.BOLD, 12));
		b4 = new Choice();
		b4.setForeground(Color.blue);
		b4.addItem("0");
		b4.addItem("1");
		b4.setFont(new Font("Dialog", Font.BOLD, 12));
		Label1 = new Label("Vhod A:", Label.LEFT);
		Label1.setFont(new Font("Dialog", Font.BOLD, 12));
		Label3 = new Label("Izhod B:", Label.LEFT);
		Label3.setFont(new Font("Dialog", Font.BOLD, 12));
		// getImage returns at once and loads the picture in the background; paint may run before
		// the image is ready.
		Image1 = getImage(getCodeBase(),"sestejOdstej.gif");
		labela1 = new Label("0", Label.LEFT);
		labela1.setFont(new Font("Dialog", Font.BOLD, 12));
		labela1.setForeground(Color.red);
		labelb1 = new Label("0", Label.LEFT);
		labelb1.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb1.setForeground(Color.cyan);
		labela2 = new Label("0", Label.LEFT);
		labela2.setFont(new Font("Dialog", Font.BOLD, 12));
		labela2.setForeground(Color.red);
		labelb2 = new Label("0", Label.LEFT);
		labelb2.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb2.setForeground(Color.cyan);
		labela3 = new Label("0", Label.LEFT);
		labela3.setFont(new Font("Dialog", Font.BOLD, 12));
		labela3.setForeground(Color.red);
		labela4 = new Label("0", Label.LEFT);
		labela4.setFont(new Font("Dialog", Font.BOLD, 12));
		labela4.setForeground(Color.red);
		labelb4 = new Label("0", Label.LEFT);
		labelb4.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb4.setForeground(Color.cyan);
		labelb3 = new Label("0", Label.LEFT);
		labelb3.setFont(new Font("Dialog", Font.BOLD, 12));
		labelb3.setForeground(Color.cyan);
		cout1 = new Label("0", Label.LEFT);
		cout1.setFont(new Font("Dialog", Font.BOLD, 12));
		cout2 = new Label("0", Label.LEFT);
		cout2.setFont(new Font("Dialog", Font.BOLD, 12));
		cout3 = new Label("0", Label.LEFT);
		cout3.setFont(new Font("Dialog", Font.BOLD, 12));
		cout4 = new Label("0", Label.LEFT);
		cout4.setFont(new Font("Dialog", Font.BOLD, 12));
		xor1 = new Label("0", Label.LEFT);
		xor1.setFont(new Font("Dialog", Font.BOLD, 12));
		xor2 = new Label("0", Label.LEFT);
		xor2.setFont(new Font("Dialog", Font.BOLD, 12));
		xor3 = new Label("0", Label.LEFT);
		xor3.setFont(new Font("Dialog", Font.BOLD, 12));
		xor4 = new Label("0", Label.LEFT);
		xor4.setFont(new Font("Dialog", Font.BOLD, 12));
		out1 = new Label("0", Label.LEFT);
		out1.setFont(new Font("Dialog", Font.BOLD, 12));
		out2 = new Label("0", Label.LEFT);
		out2.setFont(new Font("Dialog", Font.BOLD, 12));
		out3 = new Label("0", Label.LEFT);
		out3.setFont(new Font("Dialog", Font.BOLD, 12));
		out4 = new Label("0", Label.LEFT);
		out4.setFont(new Font("Dialog", Font.BOLD, 12));
		label21 = new Label("0", Label.LEFT);
		label21.setFont(new Font("Dialog", Font.BOLD, 12));
		Execute = new Button("Izvajaj");
		Execute.setForeground(Color.black);
		Execute.setBackground(Color.green);
		Execute.setFont(new Font("Dialog", Font.BOLD, 12));
		xorlabel = new Label("0", Label.LEFT);
		xorlabel.setFont(new Font("Dialog", Font.BOLD, 12));
		binarAnswer = new Label("Dvojiški odgovor =  ", Label.LEFT);
		binarAnswer.setForeground(Color.orange);
		binarAnswer.setFont(new Font("Dialog", Font.BOLD, 12));
		decimalAnswer = new Label("Desetiški  odgovor =", Label.LEFT);
		decimalAnswer.setFont(new Font("Dialog", Font.BOLD, 12));
		
		decimalAnswer.setForeground(Color.orange);
		conBin = new Button("Pretvorba >>");
		conBin.setForeground(Color.black);
		conBin.setBackground(Color.lightGray);
		conBin.setFont(new Font("Dialog", Font.BOLD, 12));
		conDec = new Button("<<Pretvorba");
		conDec.setForeground(Color.black);
		conDec.setBackground(Color.lightGray);
		conDec.setFont(new Font("Dialog", Font.BOLD, 12));
		conA = new Choice();
		conA.setForeground(Color.red);
		conA.addItem("0");
		conA.addItem("1");
		conA.addItem("2");
		conA.addItem("3");
		conA.addItem("4");
		conA.addItem("5");
		conA.addItem("6");
		conA.addItem("7");
		conA.addItem("8");
		conA.addItem("9");
		conA.addItem("10");
		conA.addItem("11");
		conA.addItem("12");
		conA.addItem("13");
		conA.addItem("14");
		conA.addItem("15");
		conA.setFont(new Font("Dialog", Font.BOLD, 12));
		conB = new Choice();
		conB.setForeground(Color.blue);
		conB.addItem("0");
		conB.addItem("1");
		conB.addItem("2");
		conB.addItem("3");
		conB.addItem("4");
		conB.addItem("5");
		conB.addItem("6");
		conB.addItem("7");
		conB.addItem("8");
		conB.addItem("9");
		conB.addItem("10");
		conB.addItem("11");
		conB.addItem("12");
		conB.addItem("13");
		conB.addItem("14");
		conB.addItem("15");
		
		conB.setFont(new Font("Dialog", Font.BOLD, 12));
		Label4 = new Label("P.S.",Label.LEFT);
		Label4.setFont(new Font("Dialog", Font.BOLD, 12));
		Label4.setForeground(Color.black);
		Label4.setBackground(Color.lightGray);
		Label7 = new Label("P.S.", Label.LEFT);
		Label7.setFont(new Font("Dialog", Font.BOLD, 12));
		Label7.setForeground(Color.black);
		Label7.setBackground(Color.lightGray);
		Label8 = new Label("P.S.", Label.LEFT);
		Label8.setFont(new Font("Dialog", Font.BOLD, 12));
		Label8.setForeground(Color.black);
		Label8.setBackground(Color.lightGray);
		
		Label9 = new Label("P.S.",Label.LEFT);
		Label9.setFont(new Font("Dialog", Font.BOLD, 12));
		Label9.setForeground(Color.black);
		Label9.setBackground(Color.lightGray);
		Label10 = new Label("Vhodi Desetiško",Label.LEFT);
		Label10.setFont(new Font("Dialog", Font.BOLD, 10));
		
		add(Label10);
		add(Label9);
		add(Label8);
		add(Label7);
		add(conB);
		add(conA);
		add(decimalAnswer);
		add(binarAnswer);
		add(conDec);
		add(conBin);
		add(xorlabel);
		add(Label4);
		add(Execute);
		add(label21);
		add(out4);
		add(out3);
		add(out2);
		add(out1);
		add(xor4);
		add(xor3);
		add(xor2);
		add(xor1);
		add(cout4);
		add(cout3);
		add(cout2);
		add(cout1);
		add(labelb3);
		add(labelb4);
		add(labela4);
		add(labela3);
		add(labelb2);
		add(labela2);
		add(labelb1);
		add(labela1);
		add(Label3);
		add(Label1);
		add(b4);
		add(b3);
		add(b2);
		add(b1);
		add(a4);
		add(a3);
		add(a2);
		add(a1);
		add(Label2);
		add(operationList);
		add(operationLabel);
		// Runs last, because reshape on any component that is still null would throw.
		InitialPositionSet();
	}
	
	public void paint(Graphics g) {
		// Scales the image into a 621x250 rectangle at (63,119). Because this applet is the
		// observer, it repaints as more image data arrives; most result labels are positioned
		// inside this rectangle.
		g.drawImage(Image1,63,119,621,250,this);
	}
	
	/**
	 * Sets absolute bounds for every component. The bit columns run right to left: bit 1 sits at
	 * the largest x (for example, a1 at 420) and bit 4 at the smallest (a4 at 240), so the number
	 * reads in normal binary order.
	 */
	public void InitialPositionSet() {
		operationLabel.reshape(3,3,189,19);
		operationList.reshape(11,22,120,27);
		Label2.reshape(324,8,189,19);
		a1.reshape(420,35,48,27);
		a2.reshape(360,35,48,27);
		a3.reshape(300,35,48,27);
		a4.reshape(240,35,48,27);
		b1.reshape(420,69,48,27);
		b2.reshape(360,69,48,27);
		b3.reshape(300,70,48,27);
		b4.reshape(240,69,48,27);
		Label1.reshape(168,33,70,19);
		Label3.reshape(170,73,69,19);
		labela1.reshape(574,106,14,19);
		labelb1.reshape(608,106,14,19);
		labela2.reshape(435,106,14,19);
		labelb2.reshape(468,106,14,19);
		labela3.reshape(298,106,14,19);
		labela4.reshape(156,106,14,19);
		labelb4.reshape(190,106,14,19);
		labelb3.reshape(331,106,14,19);
		cout1.reshape(551,309,14,19);
		cout2.reshape(409,309,14,19);
		cout3.reshape(270,309,17,19);
		cout4.reshape(126,309,14,19);
		xor1.reshape(625,234,14,19);
		xor2.reshape(483,234,14,19);
		xor3.reshape(346,234,14,19);
		xor4.reshape(206,234,14,19);
		out1.reshape(592,370,14,19);
		out2.reshape(452,370,14,19);
		out3.reshape(315,370,14,19);
		out4.reshape(174,370,14,19);
		label21.reshape(94,293,14,19);
		Execute.reshape(10,52,120,27);
		Label4.reshape(588,284,23,19);
		xorlabel.reshape(100,370,14,19);
		binarAnswer.reshape(137,403,203,19);
		conBin.reshape(480,66,111,27);
		conDec.reshape(480,35,111,27);
		decimalAnswer.reshape(410,403,195,19);
		conA.reshape(601,35,50,27);
		conB.reshape(601,69,50,27);
		Label7.reshape(446,284,27,19);
		Label8.reshape(309,284,26,19);
		Label9.reshape(167,284,26,19);
		Label10.reshape(600,7,100,19);
	}
	
	/**
	 * Uses the AWT 1.0 event model: only ACTION_EVENTs from the three buttons are dispatched, and
	 * every event, handled or not, is then passed to the superclass.
	 */
	public boolean handleEvent(Event evt) {
		if (evt.id==Event.ACTION_EVENT && evt.target==Execute) {
			Execute_Action(evt.target);
		}
		else if (evt.id==Event.ACTION_EVENT && evt.target==conBin) {
			conBin_Action(evt.target);
		}
		else if (evt.id==Event.ACTION_EVENT && evt.target==conDec) {
			conDec_Action(evt.target);
		}
		
		
		// The superclass result is returned even after one of the handlers has run.
		return super.handleEvent(evt);
	}
	
	/**
	 * Runs four chained full-adder stages from bit 1 to bit 4, and updates labels as it goes. For
	 * subtraction (selected index 1), each B bit is inverted and the first carry-in is 1, which
	 * adds the two's complement of B; the result is then read as a signed 5-bit value.
	 */
	public void Execute_Action(Object target) {

		int operation_type;
		int[] inputA;
		int[] inputB;
		int xor;
		int sum;
		int out;
		int cout;
		int totalSum;
	
		
		/* Avtomatsko prištevanje ali odštevanje stikal B-----*/
		/*Odštevanje v dvojiškem komplementu*/
		
		int subtract=operationList.getSelectedIndex();
		
		
		/* Branje vhodnih podatkov----------------------------------------*/
		
		operation_type=operationList.getSelectedIndex();
		// Shows the operation index, so 0 or 1 appears on the diagram.
		label21.setText(""+operation_type);
		inputA=new int[4];
		// The index is used directly as the bit value, and the item text is copied to the matching
		// echo label.
		inputA[0]=a1.getSelectedIndex();
		labela1.setText(a1.getSelectedItem());
		inputA[1]=a2.getSelectedIndex();
		labela2.setText(a2.getSelectedItem());
		inputA[2]=a3.getSelectedIndex();
		labela3.setText(a3.getSelectedItem());
		inputA[3]=a4.getSelectedIndex();
		labela4.setText(a4.getSelectedItem());
		
		
		inputB=new int[4];
		inputB[0]=b1.getSelectedIndex();
		
		labelb1.setText(b1.getSelectedItem());
		inputB[1]=b2.getSelectedIndex();
		labelb2.setText(b2.getSelectedItem());
		inputB[2]=b3.getSelectedIndex();
		labelb3.setText(b3.getSelectedItem());
		inputB[3]=b4.getSelectedIndex();
		labelb4.setText(b4.getSelectedItem());
		
		/* Seštevanje po bitih s prenosom---------------------------------*/
		
		xor=inputB[0]^=subtract;
		xor1.setText(String.valueOf(xor));
	
		totalSum=0;
		// For the first stage, subtract serves as the carry-in. In subtraction it supplies the +1
		// of the two's complement; in addition it is 0.
		sum=inputA[0]+xor+subtract;
		// sum is at most 1+1+1 = 3, so bit 1 of sum is the carry and bit 0 is the sum bit.
		cout=(sum & 0x2)>>1;
		cout1.setText(String.valueOf(cout));
		out=sum & 0x1;
		out1.setText(String.valueOf(out));
		totalSum=out;
		xor=inputB[1]^=subtract;
		xor2.setText(String.valueOf(xor));
		sum=inputA[1]+xor+cout;
		cout=(sum & 0x2)>>1;
		cout2.setText(String.valueOf(cout));
		out=sum & 0x1;
		out2.setText(String.valueOf(out));
		totalSum=totalSum+out*2;
		xor=inputB[2]^=subtract;
		xor3.setText(String.valueOf(xor));
		sum=inputA[2]+xor+cout;
		cout=(sum & 0x2)>>1;
		cout3.setText(String.valueOf(cout));
		out=sum & 0x1;
		out3.setText(String.valueOf(out));
		totalSum=totalSum+out*4;
		xor=inputB[3]^=subtract;
		xor4.setText(String.valueOf(xor));
		sum=inputA[3]+xor+cout;
		cout=(sum & 0x2)>>1;
		// In subtraction, a final carry of 1 means no borrow. Flipping it makes cout4 show 1 only
		// for a negative result. Example: for 5−3 the raw carry is 1, and this line shows 0.
		cout^=subtract;
		cout4.setText(String.valueOf(cout));
		out=sum & 0x1;
		out4.setText(String.valueOf(out));
		totalSum=totalSum+out*8;
		// The final carry weighs 16, which gives a 5-bit total from 0 to 31.
		totalSum=totalSum+cout*16;
		
		// For subtraction, a total above 15 is read as negative 5-bit two's complement. Example:
		// for 3−5, B 0101 becomes 1010 and the stages give 11110 = 30, so 30−32 = −2.
		if(subtract>0) {
			if(totalSum>15)
			totalSum=totalSum-32;
		}
		decimalAnswer.setText("Desetiški odgovor = " + totalSum);
		// Builds the binary answer from the label texts set above, in order from the most
		// significant digit, cout4, to out1.
		binarAnswer.setText("Dvojiški odgovor = " + cout4.getText() + out4.getText() + out3.getText() + out2.getText() + out1.getText());

		

	}
	
	/**
	 * Converts the A and B bit choices to decimal by adding weight 1, 2, 4 or 8 for each bit set.
	 * It then selects that index in conA or conB; for example, bits a4..a1 = 1010 give 10.
	 */
	public void conBin_Action(Object target) {
		
		int totalA=0;
		int totalB=0;
		int value=a1.getSelectedIndex();
		if(value==1)
			totalA=1;
		value=a2.getSelectedIndex();
		if(value==1)
			totalA=totalA+2;
		value=a3.getSelectedIndex();
		if(value==1)
			totalA=totalA+4;
		value=a4.getSelectedIndex();
		if(value==1)
			totalA=totalA+8;
		
	
		// Works because conA's index equals the value it shows.
		conA.select(totalA);
		
		
		
		
		
		value=b1.getSelectedIndex();
		if(value==1)
			totalB=1;
		value=b2.getSelectedIndex();
		if(value==1)
			totalB=totalB+2;
		value=b3.getSelectedIndex();
		if(value==1)
			totalB=totalB+4;
		value=b4.getSelectedIndex();
		if(value==1)
			totalB=totalB+8;
		
	
		conB.select(totalB);
		

}
	
	
	/**
	 * Converts the decimal choices back into bits by repeated division, largest weight first.
	 * Example: 13/8 = 1 sets a4 and leaves 5; 5/4 = 1 sets a3 and leaves 1; 1/2 = 0 clears a2; the
	 * remainder 1 sets a1, giving 1101.
	 */
	public void conDec_Action(Object target) {
		int totalA=conA.getSelectedIndex();
		int value=0;
		// Since the largest index is 15, each quotient here and below is 0 or 1; subtracting the
		// weight keeps the remainder under the next weight.
		value=totalA/8;
		if(value==1){
			a4.select(1);
			totalA=totalA-8;
		}
		else {
			a4.select(0);
		}
		value=totalA/4;
		if(value==1){
			a3.select(1);
			totalA=totalA-4;
		}
		
		else {
			a3.select(0);
		}
		
		value=totalA/2;
		
		if(value==1){
			a2.select(1);
			totalA=totalA-2;
		}
		else{
		a2.select(0);
	}
		// After the 8, 4 and 2 steps, totalA is 0 or 1, which becomes bit 1.
		if(totalA==1){
			a1.select(1);
		}
	else{
		a1.select(0);
		
		}
	
		
	

// Repeats the same steps for operand B with conB and b1–b4.
int totalB=conB.getSelectedIndex();
		value=totalB/8;
		if(value==1){
			b4.select(1);
			totalB=totalB-8;
		}
		else {
			b4.select(0);
		}
		value=totalB/4;
		if(value==1){
			b3.select(1);
			totalB=totalB-4;
		}
		
		else {
			b3.select(0);
		}
		
		value=totalB/2;
		
		if(value==1){
			b2.select(1);
			totalB=totalB-2;
		}
		else{
		b2.select(0);
	}
		if(totalB==1){
			b1.select(1);
		}
	else{
		b1.select(0);
		
		}
	
	
	
	}
	
	/**
	 * Resets every bit choice, decimal choice and diagram label to 0, and resets the answer texts
	 * to their bare captions. operationList keeps its current selection.
	 */
	public void clear_Action(Object target) {
		a4.select(0);
		a3.select(0);
		a2.select(0);
		a1.select(0);
		b4.select(0);
		b3.select(0);
		b2.select(0);
		b1.select(0);
		conA.select(0);
		conB.select(0);
		labela4.setText("0");
		labelb4.setText("0");
		labela3.setText("0");
		labelb3.setText("0");
		labela2.setText("0");
		labelb2.setText("0");
		labela1.setText("0");
		labelb1.setText("0");
		xor1.setText("0");
		xor2.setText("0");
		xor3.setText("0");
		xor4.setText("0");
		label21.setText("0");
		cout1.setText("0");
		cout2.setText("0");
		cout3.setText("0");
		xorlabel.setText("0");
		out1.setText("0");
		out2.setText("0");
		out3.setText("0");
		out4.setText("0");
		cout4.setText("0");
		// The captions are reset without a value, the same as after init.
		decimalAnswer.setText("Desetiški odgovor = ");
		binarAnswer.setText("Dvojiški odgovor = ");
		
		
	}
}
