/*
 * Shows the OR, AND and XOR of two bits chosen in two drop-downs, in three text fields drawn
 * beside a gate diagram. handleEvent calls Compute on every event it receives. Compute reads the
 * selected items, parses them to bytes and writes one operation's result into each field.
 */
import java.applet.Applet;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.TextField;

public class Vrata extends Applet {
	//{{DECLARE_CONTROLS
	public TextField TextField1;
	public TextField TextField2;
	public TextField TextField3;
	public Choice Choice1;
	public Choice Choice2;
	public Label Label7;
	public Label Label8;
	public Image Image1;
	//}}

	public void init() {
		setForeground(Color.black);
		setBackground(Color.white);
		setFont(new Font("Dialog", Font.BOLD, 12));
		setLayout(null);
		//{{INIT_CONTROLS
		TextField1 = new TextField("");
			TextField1.setForeground(Color.black);
			TextField1.setBackground(Color.white);
			TextField1.setFont(new Font("Dialog", Font.BOLD, 12));
		TextField2 = new TextField("");
			TextField2.setForeground(Color.black);
			TextField2.setBackground(Color.white);
			TextField2.setFont(new Font("Dialog", Font.BOLD, 12));
		TextField3 = new TextField("");
			TextField3.setForeground(Color.black);
			TextField3.setBackground(Color.white);
			TextField3.setFont(new Font("Dialog", Font.BOLD, 12));
		Choice1 = new Choice();
			Choice1.addItem("0");
			Choice1.addItem("1");
			Choice1.setFont(new Font("Dialog", Font.BOLD, 12));
		Choice2 = new Choice();
			Choice2.addItem("0");
			Choice2.addItem("1");
			Choice2.setFont(new Font("Dialog", Font.BOLD, 12));
		Label7 = new Label("Vhod 1",Label.LEFT);
			Label7.setFont(new Font("Dialog", Font.BOLD, 12));
		Label8 = new Label("Vhod 2",Label.LEFT);
			Label8.setFont(new Font("Dialog", Font.BOLD, 12));
		Image1 = getImage(getCodeBase(),"vrata.gif");
		//}}

		add(Label8);
		add(Label7);
		add(Choice2);
		add(Choice1);
		add(TextField3);
		add(TextField2);
		add(TextField1);
		TextField1.reshape(215,103,33,25);
		TextField2.reshape(215,187,33,25);
		TextField3.reshape(215,255,33,25);
		Choice1.reshape(44,39,45,28);
		Choice2.reshape(100,39,44,28);
		Label7.reshape(45,11,62,27);
		Label8.reshape(100,11,53,27);
	}

	public void paint(Graphics g) {
		g.drawImage(Image1, 24, 64, 200, 260, this);
	}

	/**
	 * Every event, whatever its type, triggers a recompute and is reported as handled by returning
	 * true.
	 */
	public boolean handleEvent( Event event ) {
		Compute();
		return true;
	}

	public void Compute(){
		String A = Choice1.getSelectedItem();
		String B = Choice2.getSelectedItem();

		// Parsing cannot fail because each choice holds only the items "0" and "1".
		byte a = Byte.parseByte(A);
		byte b = Byte.parseByte(B);

		// On values 0 and 1, the bitwise operators act as logic gates. For example, a=1 and b=0
		// give OR 1, AND 0 and XOR 1.
		byte br1 = (byte)(a | b);
		byte br2 = (byte)(a & b);
		byte br3 = (byte)(a ^ b);

		// The fields are placed top to bottom in init, at y 103, 187 and 255, and receive OR, AND
		// and XOR in that order.
		TextField1.setText(""+br1);
		TextField2.setText(""+br2);
		TextField3.setText(""+br3);
	}

}
