/*
 * A window that shows text output in a read-only scrolling area, starting with "Running....".
 * Callers add lines through putLine. Closing the window from its title bar calls destroy on the
 * cThread passed in, if it is not null, before disposing. The CLOSE button only disposes the
 * window.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

class Msg_Display_Win extends JFrame implements ActionListener
{
	JTextArea msgTxtA;
	/**
	 * May be null; the close handler checks for that before calling destroy.
	 */
	cThread elem;
	JButton closeButton;
	
	Msg_Display_Win(String title, cThread element)
	{
		this.setTitle(title);
			
		msgTxtA = new JTextArea("Running....\n");
		msgTxtA.setEditable(false);
		JScrollPane scrollPane = new JScrollPane(msgTxtA);
		scrollPane.setPreferredSize(new Dimension(500, 300));

		this.elem = element;
		closeButton = new JButton("CLOSE");
		closeButton.setMnemonic(KeyEvent.VK_C);
		closeButton.setFont(Constant.BUTTON_FONT); 
		closeButton.setAlignmentX(Component.RIGHT_ALIGNMENT);
		closeButton.setPreferredSize(Constant.MED_DIM);
	
		Container buttonP = new JPanel();
		buttonP.setLayout(new BoxLayout(buttonP, BoxLayout.X_AXIS));
		buttonP.add(Box.createHorizontalGlue());
		buttonP.add(closeButton);

		JPanel pane = new JPanel();
		pane.setBorder(BorderFactory.createEmptyBorder(20, 10, 20, 10));
		pane.setLayout(new BoxLayout(pane, BoxLayout.Y_AXIS));
		pane.add(scrollPane);
		pane.add(Box.createVerticalStrut(20));
		pane.add(buttonP);
		pane.setPreferredSize(new Dimension(600,600));
	
		this.setContentPane(pane);
		closeButton.addActionListener(this);
		
		this.addWindowListener(new WindowAdapter()
		{
			// Only this title-bar path calls elem.destroy; actionPerformed's CLOSE path does not.
			public void windowClosing(WindowEvent e)
			{
				if(elem != null) // An execution is running
					elem.destroy();
				dispose();
			}
		} ); 
		
		this.pack();
		this.show();
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == closeButton)
			dispose();
	}
	
	// Put text to TextArea
	public void putLine(String line)
	{
		// A newline is added after each line, so callers pass text without a trailing newline.
		msgTxtA.append(line+"\n");
	}
}
